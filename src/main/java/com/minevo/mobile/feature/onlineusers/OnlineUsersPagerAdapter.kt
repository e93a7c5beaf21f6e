/*
 * Feeds the dialog's prebuilt page fragments to a ViewPager2 through a FragmentStateAdapter bound
 * to the given activity. createFragment returns the stored instance at each position instead of
 * building a new one, and the item count follows the list's size. All other overrides only call
 * the superclass.
 */
package com.minevo.mobile.feature.onlineusers

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter

internal class OnlineUsersPagerAdapter(
    private val pageViews: ArrayList<Fragment>,
    requireActivity: FragmentActivity
) :
    FragmentStateAdapter(requireActivity) {

    override fun containsItem(itemId: Long): Boolean {
        return super.containsItem(itemId)
    }

    override fun createFragment(position: Int): Fragment {
        return pageViews[position]
    }

    override fun getItemCount(): Int {
        return pageViews.size
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
    }

}
