/*
 * Renders room experience and stage-upgrade notices as compact tip rows. It reuses the system-tip
 * layout from SystemTipsMessageViewHolder but restyles its text view on every bind. bindMessage
 * builds a localized string from whichever of the two attachment types arrives. It then hands that
 * string and the entity's stage to setStageBadge, which picks a medal drawable and writes the HTML
 * text.
 */
package com.minevo.mobile.room.avroom.adapter.message.holder

import android.content.res.Resources
import android.util.TypedValue
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.blankj.utilcode.util.StringUtils
import com.pelridor.xchat_core.bean.ChatRoomMessage
import com.pelridor.xchat_core.im.attachment.RoomAdditionalEXPAttachment
import com.pelridor.xchat_core.im.attachment.RoomFullStageUpgradesAttachment
import com.minevo.mobile.R
import com.minevo.mobile.room.lv.medalIcons
import app.locale.LocaleUtils

class RoomInfoCardTipsMessageViewHolder(parent: ViewGroup) : SystemTipsMessageViewHolder(parent) {

    /**
     * These sizes come from the system display metrics once per holder; at density 2.0 they are
     * 70, 10 and 20 pixels.
     */
    private val iconSize2 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35f, Resources.getSystem().displayMetrics).toInt()
    private val verticalPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, Resources.getSystem().displayMetrics).toInt()
    private val horizontalPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt()

    /**
     * stage counts from 1 against medalIcons, so stage 1 maps to index 0; a stage of 0, or one
     * past the end of the list, falls back to ic_room_medal_none.
     */
    private fun setStageBadge(stage: Int, text: String) {
        val stageLevelIcons = medalIcons
        val stageLevelIconsSize = stageLevelIcons.size

        val stageIcon = if (stage - 1 in 0 until stageLevelIconsSize) {
            stageLevelIcons[stage - 1]
        } else {
            R.drawable.ic_room_medal_none
        }
        val icon = ContextCompat.getDrawable(binding.vipExclusiveTextView.context, stageIcon)
        // You need to take care of bounds of the drawable
        icon?.setBounds(0, 0, iconSize2, iconSize2)
        // Next, set the icon
        if (LocaleUtils.isArabic()) {
            // Arabic puts the badge on the left and every other locale puts it on the right; a
            // null drawable clears the compound drawables instead.
            binding.vipExclusiveTextView.setCompoundDrawables(icon, null, null, null)
        } else {
            binding.vipExclusiveTextView.setCompoundDrawables(null, null, icon, null)
        }
        binding.vipExclusiveTextView.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    override fun bindMessage(chatRoomMessage: ChatRoomMessage) {
        // Background, text size and padding are set again on every bind; textSize is in sp here,
        // and the padding is 10dp horizontally and 5dp vertically.
        binding.vipExclusiveTextView.setBackgroundResource(R.drawable.bg_message_info_card_tips)
        // adjust text style
        binding.vipExclusiveTextView.textSize = 10f
        binding.vipExclusiveTextView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

        val attachment = chatRoomMessage.attachment

        // Any attachment other than these two types gets only the styling above, with text and
        // badge left as they were.
        if (attachment is RoomAdditionalEXPAttachment) {
            val entity = attachment.roomAdditionalEXPEntity
            entity?.let { roomAdditionalEXPEntity ->
                val str = if (roomAdditionalEXPEntity.addType == 3) {
                    // addType 3 has its own wording that includes detonateLevel; the experience
                    // amount is shown as a whole number through toInt.
                    StringUtils.getString(
                            R.string.s_1601_user_,
                            roomAdditionalEXPEntity.nick,
                            roomAdditionalEXPEntity.detonateLevel.toString(),
                            roomAdditionalEXPEntity.addExpNum.toInt().toString()
                    );
                } else {
                    // Types 4, 5 and 6 name the source of the experience; any other addType yields
                    // an empty label, so the sentence is formatted with a blank slot.
                    val type = when (roomAdditionalEXPEntity.addType) {
                        4 -> StringUtils.getString(R.string.s_1601_lucky_gifts)
                        5 -> StringUtils.getString(R.string.s_1601_gifts)
                        6 -> StringUtils.getString(R.string.s_1601_red_packets)
                        else -> ""
                    }
                    StringUtils.getString(
                            R.string.empty_s_1601_user_1,
                            roomAdditionalEXPEntity.nick,
                            type,
                            roomAdditionalEXPEntity.addExpNum.toInt().toString()
                    )
                }
                setStageBadge(roomAdditionalEXPEntity.stage, str)
            }
        } else if (attachment is RoomFullStageUpgradesAttachment) {
            val entity = attachment.roomFullStageUpgradesEntity
            entity?.let { roomFullStageUpgradesEntity ->
                val str = StringUtils.getString(
                        R.string.s_1601_congratulations_to_,
                        roomFullStageUpgradesEntity.roomUserNick,
                        roomFullStageUpgradesEntity.roomUserEranNo.toString(),
                        roomFullStageUpgradesEntity.stage.toString(),
                        roomFullStageUpgradesEntity.stageName,
                        roomFullStageUpgradesEntity.level.toString()
                )
                // The same stage value fills both the message text and the badge lookup.
                setStageBadge(roomFullStageUpgradesEntity.stage, str)
            }
        }
    }

}
