/*
 * Renders a face message as a vertical stack inside the bubble, with one block for each receive
 * info that names a known face and has at least one result index. Each block holds a row with the
 * sender nickname and a row of face images, one for each result index, whose paths come from the
 * face's getFacePath. faceContainer is the single long-lived view: each bind clears it and
 * rebuilds the child views from scratch. Images are 30dp, except that face 17 with several results
 * uses smaller cropped 22dp icons and face 23 is aligned to the start with vertical margins.
 */
package com.minevo.mobile.room.avroom.adapter.message.holder.usermessage

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.netease.nim.uikit.common.util.string.StringUtil
import com.pelridor.xchat_core.bean.ChatRoomMessage
import com.pelridor.xchat_core.components.face.IFaceCore
import com.pelridor.xchat_core.im.attachment.FaceAttachment
import com.pelridor.xchat_core.utils.loadPicture
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.utils.Dimens

/**
 * 表情消息
 */
class FaceMessageViewHolder(private val container: ViewGroup) : UserMessageViewHolder(container) {
    /**
     * Used to create every child view and to resolve text colors.
     */
    private val parentContext: Context = container.context
    private val faceContainer = LinearLayoutCompat(parentContext).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_VERTICAL
    }

    init {
        bubbleLayout.addView(faceContainer)
    }

    override fun bindMessage(chatRoomMessage: ChatRoomMessage) {
        super.bindMessage(chatRoomMessage)
        // Attachments that are not FaceAttachment return here, before the container is cleared.
        val faceAttachment = chatRoomMessage.attachment as? FaceAttachment ?: return
        // Recycled holders keep their old children, so without this clear the faces of earlier
        // messages would stack up.
        faceContainer.removeAllViews()
        val faceReceiveInfos = faceAttachment.faceReceiveInfos
        faceReceiveInfos.forEach { faceReceiveInfo ->
            val faceInfo = CoreManager.getCore(IFaceCore::class.java).findFaceInfoById(faceReceiveInfo.faceId)
            // An entry whose face id is unknown to IFaceCore, or which has no result indexes, is
            // skipped and gets no block at all.
            if (faceReceiveInfo.resultIndexes.size <= 0 || faceInfo == null) return@forEach
            val layerLayout = LinearLayout(parentContext).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.CENTER_VERTICAL
                }
            }
            val numLayout = LinearLayout(parentContext).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            // This one LayoutParams instance is shared by the nick TextView and tvNum.
            val numLayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
            TextView(parentContext).apply {
                setTextColor(ContextCompat.getColor(parentContext, R.color.white))
                // A nick that StringUtil reports as empty is shown as an empty string.
                val nick = if (StringUtil.isEmpty(faceReceiveInfo.nick)) "" else faceReceiveInfo.nick
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                text = nick
                layoutParams = numLayoutParams
            }.also { numLayout.addView(it) }
            layerLayout.addView(numLayout)
            faceContainer.addView(layerLayout)
            // tvNum is created with empty text and placed first in the image row, before the
            // faces.
            val tvNum = TextView(parentContext).apply {
                setTextColor(ContextCompat.getColor(parentContext, R.color.white))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                text = ""
                layoutParams = numLayoutParams
            }
            val numBulletLayout = LinearLayout(parentContext).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    gravity = Gravity.CENTER_VERTICAL
                }
            }
            val faceParam = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
            numBulletLayout.addView(tvNum)
            val faceMargin = Dimens.dpToPx(5)
            // One ImageView is made for each result index. For example, resultIndexes [2, 5] gives
            // two images loaded from getFacePath(2) and getFacePath(5).
            faceReceiveInfo.resultIndexes.forEach { resultIndex ->
                val ivFace = ImageView(parentContext).apply {
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                    var ivParams = LinearLayout.LayoutParams(Dimens.dpToPx(30), Dimens.dpToPx(30)).apply {
                        gravity = Gravity.CENTER_VERTICAL
                    }
                    // For face 17 with more than one result, the params are replaced by 22dp ones
                    // with 5dp top, right and bottom margins and no center gravity. Face 23 keeps
                    // the centered 30dp params and only adds 5dp top and bottom margins.
                    if (faceInfo.id == 17 && faceReceiveInfo.resultIndexes.size > 1) {
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        ivParams = LinearLayout.LayoutParams(Dimens.dpToPx(22), Dimens.dpToPx(22)).apply {
                            setMargins(0, faceMargin, faceMargin, faceMargin)
                        }
                    } else if (faceInfo.id == 23) {
                        scaleType = ImageView.ScaleType.FIT_START
                        ivParams.setMargins(0, faceMargin, 0, faceMargin)
                    }
                    layoutParams = ivParams
                }
                numBulletLayout.addView(ivFace)
                ivFace.loadPicture(parentContext, faceInfo.getFacePath(resultIndex), 0, 0)
            }
            layerLayout.addView(numBulletLayout)
        }
    }
}
