/*
 * Shows one grid cell per GridListItemUIModel. Each cell loads its picture at 60dp square and
 * shows a count only when the count is above one.
 */
package com.minevo.mobile.ui.me.user.fragment.museum

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.erban.databinding.WrapperBaseMuseumItemBinding
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.utils.dpToPx

open class GridListAdapter(val data: List<GridListItemUIModel>) :
    RecyclerView.Adapter<GridListAdapter.ViewHolder>() {

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Both lines turn off clipping on the parent RecyclerView, so cell content may draw past
        // its own bounds.
        parent.setClipChildren(false)
        parent.clipChildren = false
        val itemBinding =
            WrapperBaseMuseumItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    inner class ViewHolder(val itemBinding: WrapperBaseMuseumItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Pixel size computed once per holder and used as both target width and height of the
         * picture load.
         */
        private val size = dpToPx(60)

        fun bind(position: Int) {
            val count = data[position].count
            // A count of 0 or 1 hides b, while 5 shows b and writes "5" into d. d is written only
            // when b is shown, so a hidden cell keeps its previous text.
            if (count > 1) {
                itemBinding.b.visibility = View.VISIBLE
                itemBinding.d.text = "${count}"
            } else {
                itemBinding.b.visibility = View.GONE
            }

            itemBinding.c.loadPicture(
                itemBinding.root.context, data[position].url,
                size, size, R.drawable.ic_room_cover_placeholder, R.drawable.ic_room_cover_placeholder
            )
        }
    }
}
