/*
 * Binds medal images into a list of wear slots, loading each medal's picture at the shared medium
 * medal size.
 */
package com.minevo.mobile.feature.usermedal

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.SIZE_MEDIUM_MEDAL
import com.pelridor.xchat_core.bean.Medal
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R

class WearMedalAdapter : BaseQuickAdapter<Medal, BaseViewHolder>(R.layout.fragment_main_medals_wear_list_item) {
    private val iconSize = SIZE_MEDIUM_MEDAL

    override fun convert(helper: BaseViewHolder, item: Medal?) {
        // A null item returns before any image is loaded. A medal with a null url falls back to
        // the choice-box drawable.
        if (item == null) return
        val view = helper.getView<AppCompatImageView>(R.id.iv_medal)
        view.loadPicture(
            mContext,
            item.url
                ?: R.drawable.medal_choice_box, iconSize, iconSize)
    }

    /**
     * Reports 20 rows whatever the data list holds.
     */
    override fun getItemCount(): Int {
        return 20
    }
}
