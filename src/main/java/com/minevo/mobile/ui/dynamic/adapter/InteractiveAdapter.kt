/*
 * Binds interaction records into rows. Each row shows the sender's nickname, text, post time, a
 * gender icon, the sender's avatar and an optional picture. Null items are skipped.
 */
package com.minevo.mobile.ui.dynamic.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.dynamic.MomentRecordInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.TimeUtils
import app.storage.StringUtils
import com.minevo.mobile.R

class InteractiveAdapter : BaseQuickAdapter<MomentRecordInfo, BaseViewHolder>(R.layout.interactive_list_item) {

    override fun convert(helper: BaseViewHolder, item: MomentRecordInfo?) {
        item?.run {
            // The picture view is visible only when pic is non-empty. A gender of 2 shows the
            // female icon, and any other value, 0 included, shows the male icon.
            helper.setText(R.id.nickname_text_view, item.fromNick)
                    .setText(R.id.tv_play_content, item.context)
                    .setVisible(R.id.dynamic_pic, StringUtils.isNotEmpty(item.pic))
                    .setText(R.id.tv_time, TimeUtils.getPostTimeString(mContext, item.createDate, true))
                    .setImageResource(R.id.iv_gender, if (item.gender == 2) R.mipmap.icon_mic_female else R.mipmap.icon_mic_male)

            //设置头像
            val avatarView = helper.getView<ImageView>(R.id.iv_avatar)
            // The avatar loader is called here with a last argument of true, while the topic
            // adapters pass false.
            ImageLoadUtils.loadAvatar(mContext, item.fromAvatar, avatarView, true)
            //设置动态图片
            val view: View = helper.getView(R.id.dynamic_pic)
            // The picture goes through the avatar loader without the trailing flag, and this call
            // runs even when pic is empty.
            ImageLoadUtils.loadAvatar(mContext, item.pic, view as ImageView)
        }
    }
}
