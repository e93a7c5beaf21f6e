package com.minevo.mobile.feature.elralin.models

import com.airbnb.epoxy.EpoxyAttribute
import com.pelridor.erban.databinding.ItemMallDressPreviewHeadwearBinding
import com.minevo.mobile.R
import com.minevo.mobile.component.epoxy.EpoxyBindingModel

/**
 * Preview of the avatar together with the headwear loaded from vggUrl.
 */
abstract class MallDressPreviewHeadwear() :
    EpoxyBindingModel<ItemMallDressPreviewHeadwearBinding>() {

    @EpoxyAttribute
    lateinit var avatar: String

    @EpoxyAttribute
    lateinit var vggUrl: String

    @EpoxyAttribute
    var headwear = false

    override val layoutTypeId: Int
        get() = R.layout.item_mall_dress_preview_headwear

    override fun bind(binding: ItemMallDressPreviewHeadwearBinding) {
        binding.avatarHeadWearView.loadAvatar(avatar)
        // The headwear flag is passed through unchanged, and the view decides how to use it.
        binding.avatarHeadWearView.loadHeadWear(vggUrl, headwear)
    }
}
