/*
 * Pages a list of grid-item lists in a RecyclerView, one outer entry per page. Binding a page
 * gives that page's inner list to a new GridListAdapter on the inflated layout's list. Callers
 * replace the whole page list through setData, which redraws every page.
 */
package com.minevo.mobile.ui.me.user.fragment.museum

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.erban.databinding.WrapperBaseMuseumBinding

open class PagerAdapter(var mData: MutableList<List<GridListItemUIModel>> = ArrayList()) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PagerViewHolder).bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = WrapperBaseMuseumBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PagerViewHolder(binding)
    }

    /**
     * The old list is emptied in place before the reference is swapped, so any other holder of
     * that list also sees it emptied.
     */
    fun setData(newData: MutableList<List<GridListItemUIModel>>) {
        mData.clear()
        mData = newData
        notifyDataSetChanged()
    }


    inner class PagerViewHolder(val binding: WrapperBaseMuseumBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            // A fresh grid adapter is built on every bind, and position must stay below
            // mData.size.
            binding.a.adapter = GridListAdapter(mData[position])
        }
    }
}
