/*
 * An Epoxy model for one microphone member cell in the gift recipient list, or for the "All" cell
 * when showAll is set. bind takes the avatar and checked state either from the model's own flags
 * or from the member info. It then colours the avatar stroke, checkbox text and checkbox
 * background by the member's PK camp. The checkbox label comes from getIndexLabel.
 */
package com.minevo.mobile.room.newgift.models

import android.graphics.Color
import com.pelridor.erban.databinding.ItemNewGiftMicrophoneMemberBinding
import com.pelridor.xchat_core.SIZE_SMALL_HEAD_PORTRAIT
import com.pelridor.xchat_core.bean.MicMemberInfo
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.component.epoxy.EpoxyBindingModel
import com.minevo.mobile.extend.colorOf

abstract class NewGiftMicMemberModel : EpoxyBindingModel<ItemNewGiftMicrophoneMemberBinding>() {

    companion object {
        const val MAX_MEMBER_COUNT = 8
    }

    @get:JvmName("isShowAll")
    var showAll: Boolean = false
    @get:JvmName("isChecked")
    var checked: Boolean = false
    lateinit var microphoneMemberModel: MicMemberInfo
    private val avatarSize = SIZE_SMALL_HEAD_PORTRAIT
    lateinit var onClickListener: () -> Unit

    override fun getDefaultLayout(): Int = R.layout.item_new_gift_microphone_member

    /**
     * Precedence is showAll first, then host, then seat number. In a non-audio room the seat is
     * shown one-based, so realPosition 0 shows "1"; in an audio room the raw realPosition is
     * shown.
     */
    private fun getIndexLabel(): String {
        return when {
            showAll -> "All"
            microphoneMemberModel.isHost -> "H"
            !AvRoomDataManager.get().isAudioRoom -> (microphoneMemberModel.realPosition + 1).toString()
            else -> microphoneMemberModel.realPosition.toString()
        }
    }

    override fun ItemNewGiftMicrophoneMemberBinding.bind() {
        if (showAll) {
            avatarImageView.setImageResource(R.drawable.gift_all_mic_avatar)
            // For the All cell the check state comes from checked; for a member cell it comes from
            // the member's isSelect.
            checkBox.isChecked = checked
        } else {
            avatarImageView.loadPicture(
                avatarImageView.context,
                microphoneMemberModel.avatar,
                avatarSize,
                avatarSize,
                circle = true,
                crossFade = false
            )
            checkBox.isChecked = microphoneMemberModel.isSelect
        }

        // Camp 1 maps to red and camp 2 to blue; any other value uses the default colours. Camp 0
        // is used when no member info has been set.
        val pkCampType = if (this@NewGiftMicMemberModel::microphoneMemberModel.isInitialized) {
            microphoneMemberModel.pkCampType
        } else {
            0
        }
        avatarImageView.apply {
            setStrokeColorResource(when (pkCampType) {
                1 -> R.color.color_FE2F48
                2 -> R.color.color_2577FF
                else -> R.color.color_FF666798
            })
        }
        checkBox.apply {
            text = getIndexLabel()
            // A checked box hides its label by making the text transparent. An unchecked label is
            // white on PK camp backgrounds and the theme colour otherwise.
            setTextColor(if (this.isChecked) Color.TRANSPARENT else when (pkCampType) {
                1,2 -> Color.WHITE
                else -> colorOf(R.color.yy_theme)
            })
            setBackgroundResource(when (pkCampType) {
                1 -> R.drawable.selector_send_gift_people_pk_red
                2 -> R.drawable.selector_send_gift_people_pk_blue
                else -> R.drawable.selector_send_gift_people
            })
        }
        root.setOnClickListener { onClickListener() }
    }

    override fun ItemNewGiftMicrophoneMemberBinding.unbind() {
        root.setOnClickListener(null)
    }
}
