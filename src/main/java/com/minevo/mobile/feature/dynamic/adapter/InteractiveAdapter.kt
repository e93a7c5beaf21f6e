/*
 * Binds interaction records into list rows. Each row shows the sender's nickname, the message
 * text, a post-time string, a gender icon and the sender's avatar. It also shows a moment picture
 * when the record has one.
 */
package com.minevo.mobile.feature.dynamic.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.bean.MomentRecordInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.TimeUtils
import com.minevo.mobile.R
import app.storage.StringUtils

class InteractiveAdapter : BaseQuickAdapter<MomentRecordInfo, BaseViewHolder>(R.layout.interactive_list_item) {

    override fun convert(helper: BaseViewHolder, item: MomentRecordInfo?) {
        item ?: return
        // The picture view is visible only when pic is non-empty. Gender 2 selects the female
        // icon, and any other value selects the male icon.
        helper
            .setText(R.id.nickname_text_view, item.fromNick)
            .setText(R.id.tv_play_content, item.context)
            .setVisible(R.id.dynamic_pic, StringUtils.isNotEmpty(item.pic))
            .setText(R.id.tv_time, TimeUtils.getPostTimeString(mContext, item.createDate, true))
            .setImageResource(R.id.iv_gender, if (item.gender == 2) R.mipmap.icon_mic_female else R.mipmap.icon_mic_male)
        // Both images go through the same avatar loader, so the moment picture is loaded with the
        // same options as the avatar.
        ImageLoadUtils.loadAvatar(mContext, item.fromAvatar, helper.getView<ImageView>(R.id.iv_avatar), true)
        ImageLoadUtils.loadAvatar(mContext, item.pic, helper.getView<ImageView>(R.id.dynamic_pic), true)
    }
}
