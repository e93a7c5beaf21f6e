/*
 * Feeds explore banner items into the carousel's adapter base class. Each page gets a holder
 * inflated from CellExploreTopBannerBinding. Binding hands the item to that holder, and a null
 * item leaves the page as it was.
 */
package com.minevo.mobile.feature.explore

import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelridor.erban.databinding.CellExploreTopBannerBinding
import com.youth.banner.adapter.BannerAdapter
import uimodel.ExploreBannerItem

class ExploreTopBannerAdapter :
    BannerAdapter<ExploreBannerItem, ExploreTopBannerImageHolder>(null) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ExploreTopBannerImageHolder {
        val binding = CellExploreTopBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ExploreTopBannerImageHolder(binding)
    }

    override fun onBindView(
        holder: ExploreTopBannerImageHolder,
        item: ExploreBannerItem?,
        position: Int,
        size: Int
    ) {
        // The carousel base may pass a null item, so binding happens only for a non-null item.
        item?.let { holder.bind(it) }
    }
}
