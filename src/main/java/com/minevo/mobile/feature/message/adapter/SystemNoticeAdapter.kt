/*
 * Binds one system-notice IMMessage into a recycled row. Custom messages with a NoticeAttachment
 * show a title, a description, an optional picture and, when a web URL is present, a tap-through
 * to a web page. Any other custom attachment shows a "version does not support" text. Text
 * messages show their content. Each branch sets visibility in both directions, and the last row
 * gets extra bottom padding.
 */
package com.minevo.mobile.feature.message.adapter

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.pelridor.erban.databinding.RecyclerviewSystemNoticeBinding
import com.pelridor.xchat_core.nim_attachment.NoticeAttachment
import com.pelridor.xchat_core.utils.dpToPx
import com.pelridor.xchat_core.utils.loadPicture
import com.pelridor.xchat_core.utils.TimeUtils
import com.minevo.mobile.R
import com.minevo.mobile.base.adapter.BaseBindingAdapter
import com.minevo.mobile.base.adapter.VBViewHolder
import com.minevo.mobile.feature.web.CommonWebViewActivity

class SystemNoticeAdapter : BaseBindingAdapter<RecyclerviewSystemNoticeBinding, IMMessage>() {

    override fun convert(helper: VBViewHolder<RecyclerviewSystemNoticeBinding>, item: IMMessage?) {
        // A null item falls back to time 0.
        helper.binding.timeText.text = TimeUtils.getTimeShowString(item?.time ?: 0, false)
        // Types other than custom and text set none of the content views or listeners below.
        if (item?.msgType == MsgTypeEnum.custom) {
            helper.binding.contentText.visibility = View.GONE
            helper.binding.containerLayout.visibility = View.VISIBLE
            val attachment = item.attachment
            if (attachment is NoticeAttachment) {
                helper.binding.titleText.text = attachment.title
                helper.binding.contentImageText.text = attachment.desc
                var showImage = false
                if (!attachment.picUrl.isNullOrEmpty()) {
                    showImage = true
                    helper.binding.photoImage.visibility = View.VISIBLE
                    helper.binding.photoImage.loadPicture(
                        mContext, attachment.picUrl,
                        320, 120, R.drawable.ic_common_banner_placeholder,
                        R.drawable.ic_common_banner_placeholder, 6.dpToPx(), false, false, true
                    )
                }
                // An explicit GONE is needed because a recycled row may still show a picture from
                // an earlier notice.
                if (!showImage) {
                    helper.binding.photoImage.visibility = View.GONE
                }
                // isNullOrBlank is used, so a URL made only of spaces also hides the link views.
                val showClick = !attachment.webUrl.isNullOrBlank()
                helper.binding.clickText.visibility = if (showClick) View.VISIBLE else View.GONE
                helper.binding.lineView.visibility = if (showClick) View.VISIBLE else View.GONE
                helper.binding.enterImage.visibility = if (showClick) View.VISIBLE else View.GONE
                // The listener is set even when showClick is false; the check inside then makes a
                // tap do nothing.
                helper.binding.root.setOnClickListener {
                    if (showClick)
                        CommonWebViewActivity.start(mContext, attachment.webUrl)
                }
            } else {
                helper.binding.contentText.visibility = View.VISIBLE
                helper.binding.containerLayout.visibility = View.GONE
                helper.binding.contentText.text = mContext.getString(R.string.s_1180_the_current_version_does_not_support_this_message)
                // An empty listener replaces any web-opening listener left on a recycled notice
                // row.
                helper.binding.root.setOnClickListener { }
            }
        } else if (item?.msgType == MsgTypeEnum.text) {
            helper.binding.contentText.visibility = View.VISIBLE
            helper.binding.containerLayout.visibility = View.GONE
            helper.binding.contentText.text = item.content
            helper.binding.root.setOnClickListener { }
        }
        // If mData is null, the size is taken as 0 and the target is -1, so no row matches. With 5
        // items, only position 4 gets padding.
        if (helper.layoutPosition == (mData?.size ?: 0) - 1) {
            // Converts 20dp with the system display metrics; at density 3.0 this gives 60px.
            helper.binding.root.setPadding(
                0, 0, 0, TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 20f, Resources
                        .getSystem().displayMetrics
                ).toInt()
            )
        } else {
            // Resets padding on rows that were last bound as the final row.
            helper.binding.root.setPadding(0, 0, 0, 0)
        }
    }
}
