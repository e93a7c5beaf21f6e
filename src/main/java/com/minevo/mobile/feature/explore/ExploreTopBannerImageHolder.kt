/*
 * Holds one banner page's view binding and fills in its image. Every bound item gets the same
 * mipmap image, whatever its fields hold.
 */
package com.minevo.mobile.feature.explore

import androidx.recyclerview.widget.RecyclerView
import com.pelridor.erban.databinding.CellExploreTopBannerBinding
import com.minevo.mobile.R
import uimodel.ExploreBannerItem

class ExploreTopBannerImageHolder(val binding: CellExploreTopBannerBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(itemUIModel: ExploreBannerItem) {
        binding.bannerImage.setImageResource(R.mipmap.bg_matching_entry_notice2)
    }
}
