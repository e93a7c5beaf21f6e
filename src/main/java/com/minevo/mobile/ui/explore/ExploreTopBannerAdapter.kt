/*
 * Supplies pages for the explore banner: each page is a CellExploreTopBannerBinding wrapped in
 * ExploreTopBannerImageHolder and filled from an ExploreBannerUIModel.
 */
package com.minevo.mobile.ui.explore

import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelridor.erban.databinding.CellExploreTopBannerBinding
import com.youth.banner.adapter.BannerAdapter
import uimodel.ExploreBannerUIModel

class ExploreTopBannerAdapter :
    BannerAdapter<ExploreBannerUIModel, ExploreTopBannerImageHolder>(null) {
    override fun onBindView(
        holder: ExploreTopBannerImageHolder,
        data: ExploreBannerUIModel?,
        position: Int,
        size: Int
    ) {
        // A null item is skipped, so the holder keeps whatever it showed before.
        data?.let {
            holder.bind(it)
        }
    }

    override fun onCreateHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExploreTopBannerImageHolder {
        return ExploreTopBannerImageHolder(
            CellExploreTopBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
