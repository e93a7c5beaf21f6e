/*
 * Adapts top banner models for the banner library, creating a plain image holder for item view
 * type 0 and an SVGA holder for every other type. The item view type comes from each model's
 * viewType, while the constructor's viewType is handed only to image holders.
 */
package com.minevo.mobile.feature.home.comeacross

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.erban.databinding.CellHotTopBannerBinding
import com.pelridor.erban.databinding.ItemHotTopBannerSvgaBinding
import com.youth.banner.adapter.BannerAdapter

/**
 * Passes null to the base adapter as the initial data.
 */
class TopBannerAdapter(private val viewType: Int) : BannerAdapter<TopBannerItemUIModel, RecyclerView.ViewHolder>(null) {
    override fun onBindView(
        holder: RecyclerView.ViewHolder,
        data: TopBannerItemUIModel,
        position: Int,
        size: Int
    ) {
        // 0 is a plain image, and any other type is an SVGA banner, as in onCreateHolder.
        when (holder.itemViewType) {
            0 -> {
                (holder as BannerImageViewHolder).bind(data)
            }
            else -> {
                (holder as BannerSvgaViewHolder).bindSvga(data)
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            BannerImageViewHolder(CellHotTopBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false), this.viewType)
        } else {
            BannerSvgaViewHolder(ItemHotTopBannerSvgaBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    /**
     * The position goes through getRealData before the model's viewType is read.
     */
    override fun getItemViewType(position: Int): Int {
        val realData = getRealData(position)
        return realData.viewType
    }

}
