package com.minevo.mobile.room.avroom.widget.bottom

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.rtc.RtcEngineManager
import com.minevo.mobile.room.avroom.other.BottomActions

/**
 * Base of the room bottom bars. A bar reports its button taps to [wrapper], which passes them on
 * to the room's [BottomActions]; with no listener set, taps are ignored.
 */
abstract class BottomViewBase @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /** The bar's taps, as the room handles them. */
    class ClickWrapper(private val actions: BottomActions) {
        fun onMicClick() = actions.onMicClick()
        fun onFuncClick() = actions.onToolsClick()
        fun onSendGiftClick() = actions.onGiftClick()
        fun onShareClick() = actions.onMoreClick()
        fun onRemoteMuteClick() = actions.onRemoteMuteClick()
        fun onRoomMsgClick() = actions.onMessageClick()
        fun onSendMsgClick() = actions.onInputClick()
    }

    protected var wrapper: ClickWrapper? = null
        private set

    abstract val sendGiftButton: AppCompatImageView

    fun setBottomViewCommonListener(listener: BottomActions?) {
        wrapper = listener?.let { ClickWrapper(it) }
    }

    /**
     * The mic button works only while the user holds a seat, and shows whether the local
     * microphone is open.
     */
    open fun updateMicButtons() {
        if (AvRoomDataManager.get().isOwnerOnMic) {
            setMicBtnEnable(true)
            setMicBtnOpen(!RtcEngineManager.get().isMute())
        } else {
            setMicBtnEnable(false)
            setMicBtnOpen(false)
        }
        setRemoteMuteOpen(!RtcEngineManager.get().isRemoteMute())
    }

    abstract fun refreshUnreadMark()

    abstract fun onRoomMsgClick()

    abstract fun onBottomViewReset()

    abstract fun setInputMsgBtnEnable(enable: Boolean)

    abstract fun setMicBtnEnable(enable: Boolean)

    abstract fun setMicBtnOpen(isOpen: Boolean)

    abstract fun setRemoteMuteOpen(isOpen: Boolean)

    abstract fun setShareBtnEnable(enable: Boolean)
}
