/*
 * Supplies ViewPager2 pages whose content is built by reflection. Each holder is a bare full-size
 * FrameLayout. Binding creates the wrapper class paired with that position in the preload list,
 * passing the frame and userId to the class's first constructor. Each wrapper is cached by
 * position so getPageView can reach it later, and rebinding a position replaces the cached wrapper
 * with a new one.
 */
package com.minevo.mobile.ui.me.user.fragment

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.minevo.mobile.ui.me.user.fragment.museum.BaseMuseumWrapper

class MuseumViewPager2Adapter(
    val userId: Long,
    val preloadModel: MuseumViewPager2PreloadModel
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // 缓存ViewPager2的页面View
    var pageView = mutableMapOf<Int, BaseMuseumWrapper>()

    override fun getItemCount() = preloadModel.pageViewWrapperList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PagerViewHolder).bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val frameLayout = FrameLayout(parent.context)
        frameLayout.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return PagerViewHolder(frameLayout)
    }

    fun getPageView(position: Int): BaseMuseumWrapper? {
        // Returns null when the position is outside 0 until the cache size, or when that position
        // has no cached entry.
        return if (position in 0..pageView.size - 1) {
            pageView[position]
        } else null
    }

    inner class PagerViewHolder(val parent: FrameLayout) : RecyclerView.ViewHolder(parent) {

        fun bind(position: Int) {
            try {
                val view = preloadModel.pageViewWrapperList[position].let { pageView ->
                    pageView.second.constructors.first().call(parent, userId) as BaseMuseumWrapper
                }
                this@MuseumViewPager2Adapter.pageView[position] = view
            } catch (e: AssertionError) {
                // Only AssertionError is caught and logged here; any other failure from the
                // reflective call propagates.
                e.printStackTrace()
            }
        }
    }
}
