/*
 * Renders a message carrying a DressUpAttachment. inflateContentView looks the views up once.
 * bindContentView runs for each bound message: it rebuilds the horizontal constraints so the
 * description and background swap sides by direction, loads the attachment's image at 44dp square,
 * and shows the go button only on received messages, where a click opens UserDressUpActivity.
 */
package com.minevo.mobile.im.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase
import com.pelridor.xchat_core.nim_attachment.DressUpAttachment
import com.pelridor.xchat_core.utils.dpToPx
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.feature.dressupmall.user.UserDressUpActivity

class MsgViewHolderDressUp(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : MsgViewHolderBase(adapter) {

    /**
     * 44dp converted to pixels once per holder, used as both the width and height of the loaded
     * image.
     */
    private val size = 44.dpToPx()
    private lateinit var bgView: View
    private lateinit var dressUpImage: ImageView
    private lateinit var btnGo: TextView
    private lateinit var container: ConstraintLayout
    private lateinit var des: TextView
    override fun getContentResId(): Int {
        return R.layout.layout_msg_view_holder_dress_up
    }

    override fun inflateContentView() {
        dressUpImage = findViewById<ImageView>(R.id.tv_dress_up_image)
        btnGo = findViewById<TextView>(R.id.btn_go)
        container = findViewById<ConstraintLayout>(R.id.container)
        des = findViewById<TextView>(R.id.tv_dress_up_des)
        bgView = findViewById(R.id.view)
    }

    override fun bindContentView() {
        // Mirror the description and background depending on message direction
        val set = ConstraintSet()
        // Starts from the container's current constraints so only the sides reconnected below
        // change; because the holder is reused, both branches reset all four horizontal links on
        // every bind.
        set.clone(container)
        if (isReceivedMessage) {
            // Sides 6 and 7 are ConstraintSet.START and END. For a received message the order is
            // container start, description, background, container end, with the description and
            // background linked to each other both ways.
            set.connect(
                des.getId(),
                6,
                container.getId(),
                6,
            )
            set.connect(
                des.getId(),
                7,
                bgView.getId(),
                6,
            )

            set.connect(
                bgView.getId(),
                6,
                des.getId(),
                7,
            )
            set.connect(
                bgView.getId(),
                7,
                container.getId(),
                7,
            )
        } else {
            // For a sent message the order is mirrored: the background comes first and the
            // description sits against the container end.
            set.connect(
                bgView.getId(),
                6,
                container.getId(),
                6,
            )
            set.connect(
                des.getId(),
                6,
                bgView.getId(),
                7,
            )
            set.connect(
                des.getId(),
                7,
                container.getId(),
                7,
            )

            set.connect(
                bgView.getId(),
                7,
                des.getId(),
                6,
            )
        }
        set.applyTo(container)

        // The cast throws if the attachment is of any other type.
        val dressUpAttachment: DressUpAttachment = message.getAttachment() as DressUpAttachment

        dressUpImage.loadPicture(
            dressUpImage.context,
            dressUpAttachment.dressUpUrl,
            size,
            size
        )

        // Set in both cases because a reused holder may keep the previous message's visibility.
        btnGo.visibility = if (isReceivedMessage) View.VISIBLE else View.GONE

        btnGo.setOnClickListener {
            UserDressUpActivity.start(dressUpImage.context, "")
        }
    }

    override fun leftBackground(): Int {
        return 0
    }

    override fun rightBackground(): Int {
        return 0
    }
}
