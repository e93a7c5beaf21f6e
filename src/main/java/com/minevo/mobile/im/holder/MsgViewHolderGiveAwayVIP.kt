/*
 * Renders a chat message that carries a gifted VIP attachment. It shows a level medal beside a
 * description and, on received messages only, a button that opens the VIP detail page in a web
 * view. inflateContentView looks up the views once and stores the description's original text
 * colors. bindContentView runs on every bind and rebuilds the constraints from the container's
 * current state, so a reused holder switches cleanly between the incoming and outgoing layouts.
 */
package com.minevo.mobile.im.holder

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.blankj.utilcode.util.StringUtils
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.nim_attachment.GiveAwayVIPAttachment
import com.minevo.mobile.R
import com.minevo.mobile.feature.view.VipLevelMedalView
import com.minevo.mobile.feature.web.CommonWebViewActivity

class MsgViewHolderGiveAwayVIP(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : MsgViewHolderBase(adapter) {
    private lateinit var vipImage: VipLevelMedalView
    private lateinit var btnGo: TextView
    private lateinit var container: ConstraintLayout
    private lateinit var des: TextView
    /**
     * Read before any bind changes the color, so received messages can get the layout's own colors
     * back after this holder was used for a sent message.
     */
    private lateinit var desDefaultColors: ColorStateList

    override fun getContentResId(): Int {
        return R.layout.layout_msg_view_holder_give_away_vip
    }

    override fun inflateContentView() {
        vipImage = findViewById(R.id.tv_vip_image)
        btnGo = findViewById(R.id.btn_go)
        container = findViewById(R.id.container)
        des = findViewById(R.id.tv_vip_des)
        desDefaultColors = des.textColors
    }

    override fun bindContentView() {
        // Mirror the text and medal order depending on the message direction
        val constraintSet = ConstraintSet()
        // Cloning the live container starts from the last bind's constraints, so each branch
        // reconnects both sides of both views to leave nothing from the other direction.
        constraintSet.clone(container)
        if (isReceivedMessage()) {
            constraintSet.connect(des.id, ConstraintSet.START, container.id, ConstraintSet.START)
            constraintSet.connect(des.id, ConstraintSet.END, vipImage.id, ConstraintSet.START)
            constraintSet.connect(vipImage.id, ConstraintSet.START, des.id, ConstraintSet.END)
            constraintSet.connect(vipImage.id, ConstraintSet.END, container.id, ConstraintSet.END)
            des.setTextColor(desDefaultColors)
        } else {
            constraintSet.connect(vipImage.id, ConstraintSet.START, container.id, ConstraintSet.START)
            constraintSet.connect(des.id, ConstraintSet.START, vipImage.id, ConstraintSet.END)
            constraintSet.connect(des.id, ConstraintSet.END, container.id, ConstraintSet.END)
            constraintSet.connect(vipImage.id, ConstraintSet.END, des.id, ConstraintSet.START)
            // -0x1 is 0xFFFFFFFF as a signed Int, which is opaque white.
            des.setTextColor(-0x1)
        }
        constraintSet.applyTo(container)
        // This cast throws ClassCastException if the message holds any other attachment type.
        val attachment = message.attachment as GiveAwayVIPAttachment
        vipImage.showLevel(attachment.vipId)
        // The same vipId picks the medal and fills the format argument of the string.
        des.text = StringUtils.getString(R.string.s_1620_ive_thoughtfully_gifted_you_vip, attachment.vipId)

        // The sender sees no button. The listener below is set again on each bind and replaces the
        // previous one.
        btnGo.visibility = if (isReceivedMessage()) View.VISIBLE else View.GONE
        btnGo.setOnClickListener {
            CommonWebViewActivity.start(context, UriProvider.getVipDetailUrl())
        }
    }
}
