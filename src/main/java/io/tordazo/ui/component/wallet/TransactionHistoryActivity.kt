/*
 * Shows the transaction history as swipeable pages under a tab header.
 * TransactionHistoryPagerAdapter supplies the pages to the ViewPager, and TabLayoutMediator links
 * the pager to the tab row and names each tab by its position. Each tab then gets the item_tab
 * layout as its custom view.
 */
package io.tordazo.ui.component.wallet

import android.os.Bundle
import android.view.LayoutInflater
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import io.tordazo.R
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.databinding.ActivityTransactionHistoryBinding
import io.tordazo.ui.adapter.TransactionHistoryPagerAdapter
import javax.inject.Inject

@AndroidEntryPoint
class TransactionHistoryActivity : Hilt_TransactionHistoryActivity() {

    @Inject
    lateinit var localStorage: LocalStorage
    private lateinit var binding: ActivityTransactionHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransactionHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        initListener()
        initAdapter()
    }

    private fun initView() {
        binding.toolbar.toolbarTitle.text =
            getString(R.string.app_transaction_history_screen_title)
    }

    private fun initListener() {
        binding.toolbar.backButton.setOnClickListener {
            finish()
        }
    }

    private fun initAdapter() {
        val pagerAdapter = TransactionHistoryPagerAdapter(supportFragmentManager, lifecycle)
        binding.vpTransactionHistory.adapter = pagerAdapter

        // Positions 0 to 2 get the all, deposits and withdrawals titles; every later position
        // falls back to the challenges title, so a fourth page is labelled challenges.
        TabLayoutMediator(
            binding.tabHeaderTitle, binding.vpTransactionHistory
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text = when (position) {
                0 -> getString(R.string.app_all_title)
                1 -> getString(R.string.app_deposits_title)
                2 -> getString(R.string.app_withdrawals_title)
                else -> getString(R.string.app_notification_settings_challenges_title)
            }
        }.attach()

        // for tab appearance
        val count: Int = binding.tabHeaderTitle.tabCount
        // Runs after attach because the mediator creates the tabs from the pager's pages; before
        // that, tabCount would not reflect them.
        for (i in 0 until count) {
            val view = LayoutInflater.from(this).inflate(R.layout.item_tab, null)
            // getTabAt can return null, in which case that index is skipped.
            binding.tabHeaderTitle.getTabAt(i)?.customView = view
        }
    }
}
