/*
 * Shows a list of image cells. Each cell loads its URL at a per-item size and shows a count badge
 * only for counts above one. The adapter reads the list it was given directly at bind time, so
 * callers who change that list must notify the adapter themselves.
 */
package com.minevo.mobile.feature.me.user.fragment.museum

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.erban.databinding.WrapperBaseMuseumItemBinding
import com.pelridor.xchat_core.SIZE_DEFAULT_GIFT
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R

open class GridListAdapter(val data: List<GridListItemUIModel>) : RecyclerView.Adapter<GridListAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Turns off clipping on the RecyclerView itself, so item content can draw outside item
        // bounds.
        parent.clipChildren = false
        parent.clipChildren = false
        val binding = WrapperBaseMuseumItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val itemBinding: WrapperBaseMuseumItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        // 礼物默认尺寸
        private val size = SIZE_DEFAULT_GIFT

        fun bind(position: Int) {
            val count = data[position].count
            // A count of 0 or 1 hides the badge, and 2 shows "2".
            if (count > 1) { // 数量
                itemBinding.clNums.visibility = View.VISIBLE
                itemBinding.tvNums.text = count.toString()
            } else {
                itemBinding.clNums.visibility = View.GONE
            }

            var loadSize = data[position].loadSize // 加载尺寸
            // A zero or negative size falls back to the default gift size, and the model's default
            // is 0.
            if (loadSize <= 0) {
                loadSize = size
            }
            itemBinding.ivItem.loadPicture(itemBinding.root.context, data[position].url, loadSize, loadSize, R.drawable.ic_room_cover_placeholder, R.drawable.ic_room_cover_placeholder)
        }
    }
}
