/*
 * Outer pager adapter in which each position is one page holding a list of grid items. Binding a
 * page inflates the museum layout and gives that page's list to a new GridListAdapter on its inner
 * RecyclerView. setData swaps the whole page list and redraws every page.
 */
package com.minevo.mobile.feature.me.user.fragment.museum

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelridor.erban.databinding.WrapperBaseMuseumBinding

open class PagerAdapter(var mData: MutableList<MutableList<GridListItemUIModel>> = mutableListOf())
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = WrapperBaseMuseumBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false)
        return PagerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PagerViewHolder).bind(position)
    }

    inner class PagerViewHolder(val binding: WrapperBaseMuseumBinding)
        : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // A fresh inner adapter is made on every bind, so a recycled holder never keeps
            // another page's items.
            binding.recyclerView.adapter = GridListAdapter(mData[position])
        }
    }

    fun setData(newData: MutableList<MutableList<GridListItemUIModel>>) {
        mData.clear()
        // The caller's list becomes the backing store by reference, so later changes to it show
        // after a notify call.
        mData = newData
        notifyDataSetChanged()
    }
}
