/*
 * Loads a top banner's image URL into the cell's image view through loadPicture, passing the
 * model's placeholder twice.
 */
package com.minevo.mobile.feature.home.comeacross

import androidx.recyclerview.widget.RecyclerView
import com.pelridor.erban.databinding.CellHotTopBannerBinding
import com.pelridor.xchat_core.utils.loadPicture

class BannerImageViewHolder(private val binding: CellHotTopBannerBinding, private val bannerType: Int) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(model: TopBannerItemUIModel) {
        // When bannerType is 1 the call passes 214; with any other value it passes 272.
        binding.bannerImage.loadPicture(
            binding.bannerImage.context,
            model.imageUIModel.imageUrl, 718,
            if (bannerType == 1) 214 else 272,
            model.imageUIModel.placeholder, model.imageUIModel.placeholder,
            0, false, false, true
        )
    }
}
