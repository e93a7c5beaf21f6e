/*
 * Binds each sound effect to a list row, showing its icon resource and its name. A null item
 * returns early and leaves the row with whatever it showed before.
 */
package com.minevo.mobile.room.avroom.adapter.effects

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.minevo.mobile.R
import effects.model.SoundEffectsInfo

class SoundEffectsAdapter : BaseQuickAdapter<SoundEffectsInfo, BaseViewHolder>(R.layout.dialog_sound_effects_list_item) {
    override fun convert(helper: BaseViewHolder, item: SoundEffectsInfo?) {
        item ?: return

        helper.setImageResource(
            R.id.iv_sound_effects,
            item.iconId
        )
        helper.setText(
            R.id.tv_sound_effects,
            item.name
        )
    }
}
