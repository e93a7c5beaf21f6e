/*
 * Shows one video-room mic seat as an overlay. During construction a subclass inflates its layout
 * through onLayoutInflated, and the user info view is then found by id. A caller stores the real
 * mic position with bindPosition, then calls bind, which reads that seat's queue entry from
 * AvRoomDataManager, or bindQueueInfo, which takes an entry directly. An entry with both mic info
 * and a member fills the blurred placeholder, user info and click handler through
 * setQueueMemberInfo. Anything else falls back to the empty state of setDefaultMicroInfo.
 */
package com.minevo.mobile.room.avroom.widget.micro

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView

import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.bean.RoomQueueInfo
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.minevo.mobile.R
import com.minevo.mobile.room.avroom.other.RoomMicListener as OnMicroItemClickListener
import com.minevo.mobile.room.avroom.widget.MicroUserInfoView
import com.minevo.mobile.room.avroom.widget.MicroUserInfoUIModel
import com.minevo.mobile.utils.weak

import kotlin.jvm.JvmOverloads

/**
 * Base class for all video room microphone item views.
 */
abstract class BaseVideoItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    protected var onMicroItemClickListener: OnMicroItemClickListener? by weak()
    protected var ivDownMicView: AppCompatImageView? = null
    protected var microUserInfoView: MicroUserInfoView? = null
    private val micPlaceholderImageViewLazy = lazy { BlurredBackgroundView(context) }
    /**
     * Stays -2 until bindPosition runs, so calling bind first asks the data manager for position
     * -2, and resolveMicType gives -2.
     */
    private var micPosition = -2

    private val micPlaceholderImageView: BlurredBackgroundView
        get() = micPlaceholderImageViewLazy.value

    /**
     * Runs after the FrameLayout constructor but before any subclass property initializers, so an
     * onLayoutInflated override still sees its own fields unset. The layout must be inflated
     * before miv_info can be found.
     */
    init {
        val inflater = LayoutInflater.from(context)
        onLayoutInflated(inflater)
        microUserInfoView = findViewById(R.id.miv_info)
    }

    /**
     * Lets subclasses inflate their layout; called from init before the user info view is looked up.
     *
     * @param layoutInflater the inflater to create the item's layout with
     */
    open fun onLayoutInflated(layoutInflater: LayoutInflater) = Unit

    fun bindPosition(realMicPosition: Int) {
        LogUtil.d("room_log_IM", "SevenVideoItemView >> bindPosition >> micPosition : $realMicPosition")
        micPosition = realMicPosition
    }

    /**
     * A seat with a member is drawn from the entry's own mic position, not the stored one; only
     * the empty case uses the stored micPosition.
     */
    fun bind() {
        LogUtil.d("room_log_IM", "SevenVideoItemView >> bind >> micPosition : $micPosition")
        val roomQueueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(micPosition)
        if (roomQueueInfo != null && roomQueueInfo.mRoomMicInfo != null && roomQueueInfo.mChatRoomMember != null) {
            setQueueMemberInfo(roomQueueInfo, roomQueueInfo.mRoomMicInfo.position)
        } else {
            setDefaultMicroInfo(micPosition)
        }
    }

    fun bindQueueInfo(roomQueueInfo: RoomQueueInfo?) {
        if (roomQueueInfo != null && roomQueueInfo.mRoomMicInfo != null && roomQueueInfo.mChatRoomMember != null) {
            setQueueMemberInfo(roomQueueInfo, roomQueueInfo.mRoomMicInfo.position)
        } else {
            setDefaultMicroInfo(micPosition)
        }
    }

    /**
     * Returns without touching any view while the room owner's info is null, so whatever the seat
     * showed before stays on screen.
     */
    open fun setQueueMemberInfo(roomQueueInfo: RoomQueueInfo, micPosition: Int) {
        LogUtil.d("room_log_IM", "BaseVideoItemView >> setQueueMemberInfo >> : $roomQueueInfo")
        if (AvRoomDataManager.get().roomOwnerUserInfo == null) {
            return
        }
        micPlaceholderImageView.bindPlaceholder(
            MicPlaceholderUiModel.createFrom(roomQueueInfo, getRoomType()),
            this@BaseVideoItemView
        )
        microUserInfoView?.updateUserInfo(
            MicroUserInfoUIModel.fromChatRoomMember(
                roomQueueInfo.mChatRoomMember,
                AvRoomDataManager.get().roomOwnerUserInfo
            ), true
        )
        val chatRoomMember = roomQueueInfo.mChatRoomMember
        if (chatRoomMember != null) {
            // The lambda captures the micPosition parameter, which shadows the field, together
            // with this member.
            microUserInfoView?.setOnClickListener {
                onMicroItemClickListener?.onMemberOnMic(micPosition, chatRoomMember)
            }
        }
    }

    /**
     * The micPosition parameter is unused here; the placeholder is bound with null and the user
     * info view is emptied.
     */
    open fun setDefaultMicroInfo(micPosition: Int) {
        micPlaceholderImageView.bindPlaceholder(null, this@BaseVideoItemView)
        microUserInfoView?.updateUserInfo(null, false)
    }

    /**
     * The room type handed to the mic placeholder.
     */
    abstract fun getRoomType(): Int

    fun setOnMicroViewItemClickListener(onMicroItemClickListener: OnMicroItemClickListener?) {
        this.onMicroItemClickListener = onMicroItemClickListener
    }

    /**
     * Maps the bound mic position to a mic type: 1 for -1, 0 for 0..5 and -2 for anything else.
     */
    protected fun resolveMicType(): Int = when (micPosition) {
        in -1..5 -> if (micPosition == -1) 1 else 0
        else -> -2
    }

}
