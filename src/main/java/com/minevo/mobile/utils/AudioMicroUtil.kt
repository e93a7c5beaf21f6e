/*
 * Helpers for the microphone-seat views of an audio chat room. They map a member's vipId to badge,
 * level icon and wave colour, fill each seat's value label and hat image, reset SVGA animation
 * views and show owner or manager frames. Room state is read from the AvRoomDataManager singleton
 * on each call. The four heart and charm drawables are top-level vals, loaded once from
 * BasicConfig.INSTANCE.appContext when this file's properties are first touched, so that context
 * must already be set by then.
 */
package com.minevo.mobile.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible

import app.storage.StringUtils
import com.qualerix.androidx.widget.MicroWaveView
import com.opensource.svgaplayer.SVGAImageView
import com.pelridor.xchat_core.bean.IMChatRoomMember
import com.pelridor.xchat_core.bean.UserInfo
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.utils.loadPicture
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.minevo.mobile.R
import com.minevo.mobile.extend.clearDrawables
import com.minevo.mobile.extend.setDrawableLeft
import com.minevo.mobile.room.avroom.holder.RoomMemberMicrophoneSeatsItemViewHolder

import formatter.DistanceFormatter

/**
 * Each val holds one Drawable instance, and every seat label that gets it shares that same object
 * rather than a fresh copy.
 */
val _maleHeartDrawables = BasicConfig.INSTANCE.appContext.getDrawableRes(R.drawable.ic_audio_item_gift_male)
val _femaleHeartDrawables = BasicConfig.INSTANCE.appContext.getDrawableRes(R.drawable.ic_audio_item_gift_female)

val _maleCharmDrawables = BasicConfig.INSTANCE.appContext.getDrawableRes(R.mipmap.ic_audio_item_charm_male)
val _femaleCharmDrawables = BasicConfig.INSTANCE.appContext.getDrawableRes(R.mipmap.ic_audio_item_charm_female)

fun Context.getDrawableRes(id: Int): Drawable? {
    return ContextCompat.getDrawable(this, id)
}

/**
 * vipId 1 to 7 selects WaveVipN.levelBadge; any other value, such as 0, 8 or a negative, falls
 * through to WaveDefault.levelBadge.
 */
fun getVipBadgeDrawable(userInfo: UserInfo): Int {
    when (userInfo.vipId) {
        1 -> {
            return WaveColor.WaveVip1.levelBadge
        }
        2 -> {
            return WaveColor.WaveVip2.levelBadge
        }
        3 -> {
            return WaveColor.WaveVip3.levelBadge
        }
        4 -> {
            return WaveColor.WaveVip4.levelBadge
        }
        5 -> {
            return WaveColor.WaveVip5.levelBadge
        }
        6 -> {
            return WaveColor.WaveVip6.levelBadge
        }
        7 -> {
            return WaveColor.WaveVip7.levelBadge
        }
    }
    return WaveColor.WaveDefault.levelBadge
}

/**
 * Unlike the badge lookup, an unmatched vipId returns the level-1 icon, so vipId 0 yields
 * ic_vip_level1.
 */
fun getVipLevelDrawable(member: IMChatRoomMember): Int {
    return when (member.vipId) {
        1 -> {
            R.drawable.ic_vip_level1
        }
        2 -> {
            R.drawable.ic_vip_level2
        }
        3 -> {
            R.drawable.ic_vip_level3
        }
        4 -> {
            R.drawable.ic_vip_level4
        }
        5 -> {
            R.drawable.ic_vip_level5
        }
        6 -> {
            R.drawable.ic_vip_level6
        }
        7 -> {
            R.drawable.ic_vip_level7
        }
        else -> R.drawable.ic_vip_level1
    }
}

/**
 * The seat label has three modes, checked in order: PK score, then charm value with optional hat,
 * then gift value. A null member hides and clears both views.
 */
private fun doProcessRoomOwnerGiftValue(
    chatRoomMember: IMChatRoomMember? = null,
    charmValueTextView: AppCompatTextView,
    charmHatImageView: ImageView,
    campType: Int = 0
) {
    val roomInfo = AvRoomDataManager.get().currentRoomInfo
    // A null room counts as charm switch off, and because roomInfo is also null the PK branch is
    // skipped, so it ends in gift mode.
    val isCharmSwitch = roomInfo?.charmSwitch ?: false
    if (chatRoomMember == null) {
        charmValueTextView.isVisible = false
        charmValueTextView.clearDrawables()

        charmHatImageView.setImageDrawable(null)
        charmHatImageView.isVisible = false
    } else {
        val gender = chatRoomMember.gender
        val uid = chatRoomMember.account
        // PK is checked first, so during a PK the charm switch is ignored and the hat is always
        // hidden.
        if (roomInfo != null && roomInfo.isPking()) {
            charmHatImageView.setImageDrawable(null)
            charmHatImageView.isVisible = false

            charmValueTextView.setDrawableLeft(null)
            if (charmValueTextView.isGone) {
                charmValueTextView.isVisible=true
            }
            // campType 1 reads the red camp's score and any other value, including the default 0,
            // reads blue. A missing score shows as 0.0 passed through DistanceFormatter.
            val value = if (campType == 1) {
                AvRoomDataManager.get().getRedRoomPKValue(chatRoomMember.uid) ?: 0.0
            } else {
                AvRoomDataManager.get().getBlueRoomPKValue(chatRoomMember.uid) ?: 0.0
            }
            charmValueTextView.text = DistanceFormatter.format(value)
        } else if (isCharmSwitch) {
            // gender 2 selects the female icon; every other gender value gets the male one.
            charmValueTextView.setDrawableLeft(if (gender == 2) _femaleCharmDrawables else _maleCharmDrawables)
            if (!charmValueTextView.isVisible) {
                charmValueTextView.isVisible=true
            }
            // Charm data is looked up by account, while the PK scores above are looked up by uid.
            val item = AvRoomDataManager.get().getRoomCharmInfoItem(uid)
            if (item == null) {
                // With no charm item the label shows a literal "0" and the hat is hidden.
                charmValueTextView.text = "0"
                charmHatImageView.setImageDrawable(null)
                charmHatImageView.isVisible = false
            } else {
                charmValueTextView.text = StringUtils.formatCountFloor(item.value)
                val hatUrl = item.hatUrl
                if (!hatUrl.isNullOrEmpty()) {
                    charmHatImageView.isVisible = true
                    val context = charmHatImageView.context
                    // The hat is drawn as a circle, with the memory cache skipped and GIF decoding
                    // off.
                    charmHatImageView.loadPicture(context, hatUrl, 0, 0, circle = true, skipMemoryCache = true, isGif = false)
                } else {
                    charmHatImageView.setImageDrawable(null)
                    charmHatImageView.isVisible = false
                }
            }
        } else {
            // Gift mode never shows a hat and reads item.giftValue, whereas charm mode reads
            // item.value.
            charmValueTextView.setDrawableLeft(if (gender == 2) _femaleHeartDrawables else _maleHeartDrawables)
            if (!charmValueTextView.isVisible) {
                charmValueTextView.isVisible=true
            }

            charmHatImageView.setImageDrawable(null)
            charmHatImageView.isVisible = false

            val item = AvRoomDataManager.get().getRoomCharmInfoItem(uid)
            if (item == null) {
                charmValueTextView.text = "0"
            } else {
                charmValueTextView.text = StringUtils.formatCountFloor(item.giftValue)
            }
        }
    }
}


/**
 * Feeds this holder's charmValueView and charmHatImageView into the shared routine, keeping the
 * same defaults for member and camp.
 */
fun RoomMemberMicrophoneSeatsItemViewHolder.processRoomOwnerGiftValue(chatRoomMember: IMChatRoomMember?=null, campType:Int=0) {
    doProcessRoomOwnerGiftValue(chatRoomMember, charmValueView, charmHatImageView, campType)
}

/**
 * Stops with the clear flag set, drops videoItem, clears the view, resets tag to null and hides
 * it, so the view holds no animation and no stored tag when reused.
 */
fun SVGAImageView.reset() {
    clearsAfterDetached = true
    stopAnimation(true)
    videoItem = null
    clear()
    tag = null
    isVisible = false
}

/**
 * Uses the same vipId 1 to 7 table as the badge lookup; a null member or an unmatched vipId gets
 * WaveDefault.color.
 */
fun MicroWaveView.setColor(imChatRoomMember: IMChatRoomMember?=null){
    val wave = if (imChatRoomMember == null) {
        WaveColor.WaveDefault
    } else {
        when (imChatRoomMember.vipId) {
            1 -> {
                WaveColor.WaveVip1
            }
            2 -> {
                WaveColor.WaveVip2
            }
            3 -> {
                WaveColor.WaveVip3
            }
            4 -> {
                WaveColor.WaveVip4
            }
            5 -> {
                WaveColor.WaveVip5
            }
            6 -> {
                WaveColor.WaveVip6
            }
            7 -> {
                WaveColor.WaveVip7
            }
            else -> WaveColor.WaveDefault
        }
    }
    waveColor = wave.color
}

/**
 * The owner check runs before roomManager == 1, so a member who is both sees only the owner icon.
 * setImageResource(0) removes the image when no frame applies.
 */
fun ImageView.setIdentifyFrame(imChatRoomMember: IMChatRoomMember?=null){
    if (imChatRoomMember==null){
        isVisible=false
        setImageResource(0)
    }else{
        if (AvRoomDataManager.get().isRoomOwner(imChatRoomMember.uid)) {
            setImageResource(R.mipmap.ic_room_owner_micro_identify)
            isVisible = true
        } else if (imChatRoomMember.roomManager == 1) {
            setImageResource(R.mipmap.ic_room_manager_micro_identify)
            isVisible = true
        }else{
            isVisible=false
            setImageResource(0)
        }
    }
}

/**
 * Same table as the UserInfo overload, but it takes a bare level; values outside 1 to 7 return
 * WaveDefault.levelBadge.
 */
fun getVipBadgeDrawable(vipLv: Int): Int {
    when (vipLv) {
        1 -> {
            return WaveColor.WaveVip1.levelBadge
        }
        2 -> {
            return WaveColor.WaveVip2.levelBadge
        }
        3 -> {
            return WaveColor.WaveVip3.levelBadge
        }
        4 -> {
            return WaveColor.WaveVip4.levelBadge
        }
        5 -> {
            return WaveColor.WaveVip5.levelBadge
        }
        6 -> {
            return WaveColor.WaveVip6.levelBadge
        }
        7 -> {
            return WaveColor.WaveVip7.levelBadge
        }
    }
    return WaveColor.WaveDefault.levelBadge
}
