/*
 * An Epoxy view holder that reports the gift item's image view as its only preloadable view, so
 * the preloader can fetch gift images early.
 */
package com.minevo.mobile.room.newgift.models

import androidx.appcompat.widget.AppCompatImageView
import com.airbnb.epoxy.preload.Preloadable
import com.pelridor.erban.databinding.ItemNewGiftBinding
import com.minevo.mobile.component.epoxy.ViewBindingHolder

class PreloadableNewGiftListHolder(epoxyModelClass: Class<*>) : ViewBindingHolder(epoxyModelClass),
    Preloadable {

    /**
     * The cast requires the binding to be an ItemNewGiftBinding.
     */
    override val viewsToPreload: List<AppCompatImageView> by lazy {
        listOf(
            (binding as ItemNewGiftBinding).giftImageView
        )
    }
}
