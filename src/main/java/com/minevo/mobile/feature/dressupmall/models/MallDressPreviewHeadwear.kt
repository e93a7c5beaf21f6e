/*
 * An Epoxy list item that shows an avatar with a headwear overlay. Every bind loads the avatar
 * first and then the headwear from vggUrl, passing the headwear flag along.
 */
package com.minevo.mobile.feature.dressupmall.models

import com.airbnb.epoxy.EpoxyAttribute
import com.pelridor.erban.databinding.ItemMallDressPreviewHeadwearBinding
import com.minevo.mobile.R
import com.minevo.mobile.component.epoxy.EpoxyBindingModel

abstract class MallDressPreviewHeadwear() :
    EpoxyBindingModel<ItemMallDressPreviewHeadwearBinding>() {

    /**
     * Both lateinit properties must be set before bind, or reading them throws
     * UninitializedPropertyAccessException.
     */
    @EpoxyAttribute
    @set:JvmName("setAvatar2")
    lateinit var avatar: String

    @EpoxyAttribute
    @set:JvmName("setVggUrl2")
    lateinit var vggUrl: String

    @EpoxyAttribute
    var headwear = false

    override fun getLayoutId(): Int = R.layout.item_mall_dress_preview_headwear

    override fun ItemMallDressPreviewHeadwearBinding.bind() {
        avatarHeadWearView.loadAvatar(avatar)
        avatarHeadWearView.loadHeadWear(vggUrl, headwear)
    }
}
