/*
 * Hosts two pages, inventory at position 0 and shop at position 1, in a ViewPager2 under a tab
 * header, with a balance header and a currency switch on top. onCreate binds the layout, registers
 * the local broadcast receiver, sets up the header and the switch, and then builds the pager. The
 * pager step also reads the launch extras to pick the first tab and, for the shop, a currency.
 * Other screens steer it later through broadcasts: refresh the balance, jump to a tab, or close.
 * Currency switch events are passed on to the shop fragment. The receiver is unregistered in
 * onDestroy.
 */
package io.tordazo.ui.component.cardshop

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayoutMediator

import dagger.hilt.android.AndroidEntryPoint

import io.tordazo.R
import io.tordazo.analytics.AnalyticsManager
import io.tordazo.data.database.localStorage.LocalStorage
import io.tordazo.databinding.ActivityCardShopBinding
import io.tordazo.extensions.makeGone
import io.tordazo.ui.custom.CurrencySwitchView
import io.tordazo.utils.DataManager
import io.tordazo.utils.FromScreen
import io.tordazo.utils.Utils
import io.tordazo.utils.model.Currency

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RewardsActivity : Hilt_RewardsActivity(), CurrencySwitchView.SwitchCurrencyListener {
    /**
     * Holds the pager adapter once createViewPagerAdapter has built it.
     */
    private var adapter: RecyclerView.Adapter<*>? = null
    lateinit var binding: ActivityCardShopBinding
    /**
     * Both fragment fields are filled by createViewPagerAdapter and stay null until initAdapter
     * runs.
     */
    var inventoryFragment: InventoryFragment? = null
    var shopFragment: ShopFragment? = null
    private var pageListener: ViewPager2.OnPageChangeCallback? = null
    private var broadcastManager: LocalBroadcastManager? = null

    @Inject
    lateinit var localStorage: LocalStorage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCardShopBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The receiver property is set when the activity is constructed, so it already exists here
        // even though it is declared further down.
        registerBroadcastReceiver()
        initView()
        initAdapter()
    }

    override fun onDestroy() {
        broadcastManager?.unregisterReceiver(receiver)
        super.onDestroy()
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            when (intent?.action) {
                "RELOAD_CARD_AND_BALANCE", "REFRESH_USER_BALANCE_VIEW" -> {
                    // The coroutine runs in lifecycleScope, so a pending refresh is dropped if the
                    // activity is destroyed during the delay.
                    lifecycleScope.launch {
                        // Waits half a second before reading the balance values in DataManager.
                        delay(500)
                        val isImAction = DataManager.isReservingBalance
                        // When a balance reservation is in progress, the header just refreshes.
                        // Otherwise it animates to the coins, INR total and card count, and any of
                        // these is null when DataManager.balanceCards is null.
                        if (isImAction) {
                            binding.topHeaderView.refreshBalanceView()
                        } else {
                            binding.topHeaderView.updateCoinsCardValueWithEffect(
                                DataManager.balanceCards?.coins,
                                DataManager.balanceCards?.inr?.totalBalance,
                                DataManager.balanceCards?.cards,
                            )
                        }
                    }
                }
                "TARGET_INVENTORY" -> {
                    // Tab indexes match createFragment: 0 is inventory and 1 is shop.
                    setActiveTab(0)
                }
                "TARGET_SHOP" -> {
                    setActiveTab(1)
                }
                "BACK" -> finish()
            }
        }
    }

    private fun registerBroadcastReceiver() {
        // An existing manager is reused, so repeated calls do not fetch a new instance.
        if (broadcastManager == null) {
            broadcastManager = LocalBroadcastManager.getInstance(this)
        }
        val intentFilter = IntentFilter().apply {
            addAction("RELOAD_CARD_AND_BALANCE")
            addAction("TARGET_INVENTORY")
            addAction("TARGET_SHOP")
            addAction("BACK")
            addAction("REFRESH_USER_BALANCE_VIEW")
        }
        broadcastManager?.registerReceiver(receiver, intentFilter)
    }

    private fun initView() {
        binding.topHeaderView.setParams(localStorage, FromScreen.SHOP)

        binding.layoutSwitchCurrency.initListener(this)
    }

    private fun initAdapter() {
        adapter = createViewPagerAdapter()
        binding.apply {
            vpCardShop.adapter = adapter
            // Swiping is off, so pages change only through tab taps, broadcasts or the launch
            // extras.
            vpCardShop.isUserInputEnabled = false

            pageListener = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    val screenName =
                        if (position == 0) {
                            layoutSwitchCurrency.makeGone()

                            // Inventory screen
                            "InventoryFragment"
                        } else {
                            layoutSwitchCurrency.visibility =
                                if (Utils.isRealMoneyVersion()) View.VISIBLE else View.GONE

                            // Shop screen
                            "ShopFragment"
                        }
                    // Logs a screen view on every page selection, including the first page shown.
                    AnalyticsManager.shared.logScreenViewEvent(
                        this@RewardsActivity.getActivity(),
                        screenName,
                    )
                }
            }
            vpCardShop.registerOnPageChangeCallback(pageListener as ViewPager2.OnPageChangeCallback)
            // Position 0 gets the inventory title, and every other position gets the shop title.
            TabLayoutMediator(binding.tabHeaderTitle, vpCardShop) { tab, position ->
                if (position == 0) {
                    tab.text = getString(R.string.app_rewards_inventory_title)
                } else {
                    tab.text = getString(R.string.app_rewards_shop_title)
                }
            }.attach()
            Utils.setupTabHeaderBigFont(this@RewardsActivity, binding.tabHeaderTitle)
        }

        // Without extras the pager stays on its default page 0. With extras, a shopType equal to
        // "INVENTORY" opens inventory. Any other value, including a missing key, opens the shop
        // and applies the shopCurrency extra if one is present. For example, shopType "SHOP" with
        // a currency opens page 1 and switches that currency.
        intent?.extras?.let { bundle ->
            if (bundle.getString(shopType) == ShopType.INVENTORY.name) {
                setActiveTab(0)
            } else {
                setActiveTab(1)
                bundle.getParcelable<Currency>(shopCurrency)?.let {
                    binding.layoutSwitchCurrency.switchToCurrency(
                        it,
                    )
                }
            }
        }
    }

    private fun setActiveTab(position: Int) {
        // Passing false jumps straight to the page without a smooth scroll.
        binding.vpCardShop.setCurrentItem(position, false)
    }

    private fun createViewPagerAdapter(): RecyclerView.Adapter<*> {
        // Both fragments are created once, or taken from the fragment manager after a restore,
        // and kept in fields so switchToCurrency can reach the shop page. createFragment hands
        // back these same instances.
        inventoryFragment =
            supportFragmentManager.fragments.filterIsInstance<InventoryFragment>().firstOrNull()
                ?: InventoryFragment()
        shopFragment =
            supportFragmentManager.fragments.filterIsInstance<ShopFragment>().firstOrNull()
                ?: ShopFragment()
        return object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment =
                when (position) {
                    0 -> inventoryFragment as Fragment
                    else -> shopFragment as Fragment
                }

            // The count is fixed at two, to match the two cases in createFragment.
            override fun getItemCount(): Int = 2
        }
    }

    /**
     * Only the name of INVENTORY is compared against the shopType extra. SHOP has no check of its
     * own and falls to the shop branch like any other value.
     */
    enum class ShopType {
        INVENTORY,
        SHOP,
    }

    companion object {
        /**
         * Keys for the launch intent extras read in initAdapter.
         */
        const val shopType = "shopType"
        const val shopCurrency = "shopCurrency"
    }

    override fun switchToCurrency(currency: Currency) {
        // Does nothing while shopFragment is still null.
        shopFragment?.switchShop(currency)
    }
}
