/*
 * Binds an existing view group to ItemGiftComboBannerBinding, typed as a function from ViewGroup
 * to ViewBinding.
 */
package com.minevo.mobile.room.avroom.widget.combo

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.pelridor.erban.databinding.ItemGiftComboBannerBinding

class GiftComboView2ViewBinder : (ViewGroup) -> ViewBinding {
    override fun invoke(viewGroup: ViewGroup): ViewBinding {
        return ItemGiftComboBannerBinding.bind(viewGroup)
    }
}
