/*
 * Holds one banner page's binding and shows an ExploreBannerUIModel by passing its imageUIModel to
 * the cornered image view's bind extension.
 */
package com.minevo.mobile.ui.explore

import androidx.recyclerview.widget.RecyclerView
import com.pelridor.erban.databinding.CellExploreTopBannerBinding
import com.minevo.mobile.utils.bind
import uimodel.ExploreBannerUIModel

class ExploreTopBannerImageHolder(val binding: CellExploreTopBannerBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(itemUIModel: ExploreBannerUIModel) {
        binding.corneredImageView.bind(itemUIModel.imageUIModel)
    }
}
