package com.minevo.mobile.room.avroom.widget.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.pelridor.erban.databinding.LayoutVideoBottomViewBinding
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.minevo.mobile.R
import com.minevo.mobile.utils.SingleClickListener

/**
 * Bottom bar for video rooms (types 4 and 6): the message input, the room messages with their
 * unread mark, the mic, the function panel and the gift button. Each tap goes to wrapper and is
 * ignored while wrapper is null.
 */
open class VideoBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BottomViewBase(context, attrs, defStyleAttr) {

    private val binding = LayoutVideoBottomViewBinding.inflate(LayoutInflater.from(context), this, true)

    override val sendGiftButton: AppCompatImageView
        get() = binding.rightIconImage

    init {
        binding.messageCountText.setOnClickListener { wrapper?.onSendMsgClick() }
        binding.bottomContainer.setOnClickListener(object : SingleClickListener() {
            override fun singleClick(v: View?) {
                wrapper?.onRoomMsgClick()
            }
        })
        binding.leftIconImage.setOnClickListener(object : SingleClickListener() {
            override fun singleClick(v: View?) {
                wrapper?.onMicClick()
            }
        })
        binding.moreIconImage.setOnClickListener(object : SingleClickListener() {
            override fun singleClick(v: View?) {
                wrapper?.onFuncClick()
            }
        })
        binding.rightIconImage.setOnClickListener(object : SingleClickListener() {
            override fun singleClick(v: View?) {
                wrapper?.onSendGiftClick()
            }
        })
        setMicBtnEnable(false)
        setMicBtnOpen(false)
        AvRoomDataManager.get().currentRoomInfo?.let { setInputMsgBtnEnable(it.publicChatSwitch == 0) }
    }

    override fun refreshUnreadMark() {
        val msgService = NIMClient.getService(MsgService::class.java)
        binding.roomMsgMarkImage.visibility =
            if (msgService != null && msgService.totalUnreadCount > 0) View.VISIBLE else View.GONE
    }

    /** The mic shows only while the user holds a seat. */
    override fun updateMicButtons() {
        super.updateMicButtons()
        binding.leftIconImage.visibility = if (AvRoomDataManager.get().isOwnerOnMic) View.VISIBLE else View.GONE
    }

    override fun onRoomMsgClick() {
        binding.leftIconImage.visibility = View.GONE
    }

    override fun onBottomViewReset() {
        updateMicButtons()
    }

    override fun setInputMsgBtnEnable(enable: Boolean) {
        binding.messageCountText.isEnabled = enable
    }

    override fun setMicBtnEnable(enable: Boolean) {
        binding.leftIconImage.isClickable = enable
    }

    override fun setMicBtnOpen(isOpen: Boolean) {
        binding.leftIconImage.setImageResource(if (isOpen) R.mipmap.icon_room_open_mic else R.mipmap.icon_room_close_mic)
    }

    /** The video bar has no remote-mute button. */
    override fun setRemoteMuteOpen(isOpen: Boolean) = Unit

    /** The video bar shares from the function panel, so it has no share button. */
    override fun setShareBtnEnable(enable: Boolean) = Unit
}
