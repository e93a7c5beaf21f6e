/*
 * Creates one full-screen page for each entry in the preload model. Each page is an empty
 * FrameLayout. When the page is bound, a wrapper is built into that frame by reflection and stored
 * by position, so callers can reach the live wrapper through getPageView.
 */
package com.minevo.mobile.feature.me.user.fragment

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.minevo.mobile.feature.me.user.fragment.museum.BaseMuseumWrapper

class MuseumViewPager2Adapter(val userId: Long, val preloadModel: MuseumViewPager2PreloadModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keyed by adapter position; binding the same position again replaces the stored wrapper.
     */
    var pageView = mutableMapOf<Int, BaseMuseumWrapper>()

    override fun getItemCount(): Int {
        return preloadModel.pageViewWrapperList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PagerViewHolder).bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val frame = FrameLayout(parent.context)
        frame.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
        return PagerViewHolder(frame)
    }

    inner class PagerViewHolder(val parent: FrameLayout) : RecyclerView.ViewHolder(parent) {

        fun bind(position: Int) {
            try {
                // Calls the first constructor of the class at this position with the frame and
                // user id, so that constructor must accept exactly these two arguments and produce
                // a BaseMuseumWrapper. Only AssertionError is caught here.
                val instance = preloadModel.pageViewWrapperList[position].second.constructors.first().call(parent, userId)
                pageView[position] = instance as BaseMuseumWrapper
            } catch (e: AssertionError) {
                e.printStackTrace()
            }
        }
    }


    fun getPageView(position: Int): BaseMuseumWrapper? {
        // Returns null for any position outside 0 up to the map size minus one, and for a position
        // that has not been bound yet.
        return if (position in 0..pageView.size - 1) {
            pageView[position]
        } else {
            null
        }
    }
}
