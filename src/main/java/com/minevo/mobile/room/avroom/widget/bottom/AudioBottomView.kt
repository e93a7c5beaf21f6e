/*
 * Bottom bar for audio rooms that inflates its layout into itself and wires up the mic, message,
 * function, gift, share, remote-mute and room-message controls. Each tap is forwarded to the
 * wrapper inherited from BottomViewBase. The overridden BottomViewBase members redraw state: the
 * mic icon, remote-mute icon, share visibility, input enabling and unread mark. All forwarding
 * goes through wrapper?., so a tap made before a wrapper is set does nothing.
 */
package com.minevo.mobile.room.avroom.widget.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView

import com.qualerix.library_utils.log.LogUtil
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.minevo.mobile.R
import com.minevo.mobile.utils.SingleClickListener

class AudioBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BottomViewBase(context, attrs, defStyleAttr) {

    private var micBtn: AppCompatImageView? = null
    private var inputMsgBtn: View? = null
    private var funcBtn: View? = null
    private var sendGiftBtn: AppCompatImageView? = null
    private var shareBtn: AppCompatImageView? = null
    private var remoteMuteBtn: AppCompatImageView? = null
    private var msgLayout: RelativeLayout? = null
    private var msgMarkView: AppCompatImageView? = null

    /**
     * Relies on init having already assigned sendGiftBtn; the !! throws if it is still null.
     */
    override val sendGiftButton: AppCompatImageView
        get() = sendGiftBtn!!

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_audio_bottom_view, this, true)
        micBtn = findViewById<AppCompatImageView>(R.id.icon_room_open_mic).apply {
            setOnClickListener(object : SingleClickListener() {
                override fun singleClick(v: View?) {
                    wrapper?.onMicClick()
                }
            })
        }
        // Uses a plain click listener rather than SingleClickListener, and routes the tap through
        // onSendMsgClick.
        inputMsgBtn = findViewById<View>(R.id.icon_room_send_msg)
        inputMsgBtn?.setOnClickListener { onSendMsgClick(it) }
        funcBtn = findViewById<AppCompatImageView>(R.id.icon_room_func_image_view).apply {
            setOnClickListener(object : SingleClickListener() {
                override fun singleClick(v: View?) {
                    wrapper?.onFuncClick()
                }
            })
        }
        sendGiftBtn = findViewById<AppCompatImageView>(R.id.icon_room_send_gift).apply {
            setOnClickListener(object : SingleClickListener() {
                override fun singleClick(v: View?) {
                    wrapper?.onSendGiftClick()
                }
            })
        }
        shareBtn = findViewById<AppCompatImageView>(R.id.icon_room_share).apply {
            setOnClickListener(object : SingleClickListener() {
                override fun singleClick(v: View?) {
                    wrapper?.onShareClick()
                }
            })
        }
        remoteMuteBtn = findViewById<AppCompatImageView>(R.id.icon_room_open_remote_mic).apply {
            setOnClickListener(object : SingleClickListener() {
                override fun singleClick(v: View?) {
                    wrapper?.onRemoteMuteClick()
                }
            })
        }
        msgLayout = findViewById<RelativeLayout>(R.id.rl_room_msg).apply {
            setOnClickListener(object : SingleClickListener() {
                override fun singleClick(v: View?) {
                    wrapper?.onRoomMsgClick()
                }
            })
        }
        msgMarkView = findViewById<AppCompatImageView>(R.id.iv_room_msg_mark)
        // Starts with the mic not clickable and showing the closed-mic icon, and with the share
        // button gone until updateMicButtons finds the owner on a mic.
        setMicBtnEnable(false)
        setMicBtnOpen(false)
        setShareBtnEnable(false)

        // The public chat input is enabled only when publicChatSwitch is 0; with no current room,
        // the button keeps its layout default.
        val roomInfo = AvRoomDataManager.get().currentRoomInfo
        if (roomInfo != null) {
            setInputMsgBtnEnable(roomInfo.publicChatSwitch == 0)
        }
    }

    private fun onSendMsgClick(view: View) {
        wrapper?.onSendMsgClick()
    }

    /**
     * Shows the mark when the NIM message service reports a total unread count above zero; a count
     * of 3 gives VISIBLE, while a count of 0 or a missing service gives GONE.
     */
    override fun refreshUnreadMark() {
        msgMarkView?.let {
            val msgService = NIMClient.getService(MsgService::class.java)
            it.visibility = if (msgService != null && msgService.totalUnreadCount > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * After the base update, the share button is shown only while the room owner is on a mic and
     * is hidden otherwise.
     */
    override fun updateMicButtons() {
        super.updateMicButtons()
        if (AvRoomDataManager.get().isOwnerOnMic) {
            setShareBtnEnable(true)
        } else {
            setShareBtnEnable(false)
        }
    }

    /**
     * Hides the mic button while the room message view is active; onBottomViewReset shows it
     * again.
     */
    override fun onRoomMsgClick() {
        micBtn?.visibility = View.GONE
    }

    override fun onBottomViewReset() {
        micBtn?.visibility = View.VISIBLE
    }

    override fun setInputMsgBtnEnable(enable: Boolean) {
        inputMsgBtn?.isEnabled = enable
    }

    /**
     * Only clickability changes, so the icon set by setMicBtnOpen stays visible while taps are
     * blocked.
     */
    override fun setMicBtnEnable(enable: Boolean) {
        micBtn?.isClickable = enable
    }

    override fun setMicBtnOpen(isOpen: Boolean) {
        LogUtil.i("mic_btn", "isOpen = $isOpen")
        micBtn?.setImageResource(if (isOpen) {
            R.mipmap.icon_room_open_mic
        } else {
            R.mipmap.icon_room_close_mic
        })
    }

    override fun setRemoteMuteOpen(isOpen: Boolean) {
        LogUtil.i("remote_mic_btn", "isOpen = $isOpen")
        remoteMuteBtn?.setImageResource(if (isOpen) {
            R.mipmap.icon_remote_mute_open
        } else {
            R.mipmap.icon_remote_mute_close
        })
    }

    /**
     * Here enable means visibility: false removes the share button from the layout with GONE
     * rather than disabling it.
     */
    override fun setShareBtnEnable(enable: Boolean) {
        shareBtn?.visibility = if (enable) View.VISIBLE else View.GONE
    }
}
