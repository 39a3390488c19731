/*
 * Supplies the pages of a ViewPager2 with four tabs. Each page is a new TransactionHistoryFragment
 * filtered by one TransactionHistoryType chosen from the page position.
 */
package io.tordazo.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import io.tordazo.data.enums.TransactionHistoryType
import io.tordazo.ui.component.wallet.TransactionHistoryFragment

class TransactionHistoryPagerAdapter(
    fm: FragmentManager, lifecycle: Lifecycle
) : FragmentStateAdapter(fm, lifecycle) {
    override fun createFragment(position: Int): Fragment {
        // Positions 0, 1 and 2 give ALL, DEPOSIT and WITHDRAWAL. Every other position, which is 3
        // with the count below, gives CHALLENGE.
        return when (position) {
            0 -> TransactionHistoryFragment.newInstance(TransactionHistoryType.ALL)
            1 -> TransactionHistoryFragment.newInstance(TransactionHistoryType.DEPOSIT)
            2 -> TransactionHistoryFragment.newInstance(TransactionHistoryType.WITHDRAWAL)
            else -> TransactionHistoryFragment.newInstance(TransactionHistoryType.CHALLENGE)
        }
    }

    /**
     * This count must match the branches above. A larger value would add extra CHALLENGE pages.
     */
    override fun getItemCount(): Int = 4
}
