/*
 * Feeds the pager straight from the activity's fragmentsList, returning the stored instances by
 * position. The item count follows the list size.
 */
package io.tordazo.ui.component.main

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

internal class TordaZoBaseActivityViewPagerAdapter(private val activity: TordaZoBaseActivity) :
    FragmentStateAdapter(activity) {
    override fun createFragment(position: Int): Fragment = activity.fragmentsList[position]

    override fun getItemCount(): Int = activity.fragmentsList.size
}
