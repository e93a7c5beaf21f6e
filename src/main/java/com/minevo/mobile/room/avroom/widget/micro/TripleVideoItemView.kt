/*
 * Draws one microphone seat of a room whose type is reported as 4. onLayoutInflated caches the
 * child views, which every setter reaches through safe calls. setQueueMemberInfo, for an entry
 * with a member, clears the empty-seat background and count view and shows mute and remove buttons
 * gated by buildUserState, plus a gift button only for the room owner. setDefaultMicroInfo hides
 * all of those and chooses the empty look from resolveMicType, and clicks go to
 * onMicroItemClickListener.
 */
package com.minevo.mobile.room.avroom.widget.micro

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.pelridor.xchat_core.bean.IMChatRoomMember
import com.pelridor.xchat_core.bean.RoomQueueInfo
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.components.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.utils.buildUserState

class TripleVideoItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseVideoItemView(context, attrs, defStyleAttr) {

    private var microCountView: AppCompatImageView? = null
    private var flagImage: AppCompatImageView? = null
    private var controlMicImage: AppCompatImageView? = null
    private var giftImage: AppCompatImageView? = null

    override fun getRoomType(): Int {
        return 4
    }

    override fun onLayoutInflated(layoutInflater: LayoutInflater) {
        layoutInflater.inflate(R.layout.item_triple_video_view, this, true)
        microCountView = findViewById(R.id.tv_micro_count)
        flagImage = findViewById(R.id.iv_mongolia)
        controlMicImage = findViewById(R.id.iv_control_mic)
        ivDownMicView = findViewById(R.id.iv_down_mic)
        giftImage = findViewById(R.id.iv_gift)
    }

    override fun setQueueMemberInfo(roomQueueInfo: RoomQueueInfo, micPosition: Int) {
        super.setQueueMemberInfo(roomQueueInfo, micPosition)
        roomQueueInfo.mChatRoomMember?.let { chatRoomMember ->
            setBackgroundResource(0)
            microCountView?.visibility = View.GONE
            flagImage?.visibility = View.VISIBLE
            val account = chatRoomMember.account
            // Requires a non-null, numeric account string, because account!! throws on null and
            // toLong throws on text such as "abc".
            val userInfo =
                CoreManager.getCore(IUserCore::class.java).getCacheUserInfoByUid(account!!.toLong())
            controlMicImage?.setImageResource(if (roomQueueInfo.mRoomMicInfo.isMicMute) R.mipmap.ic_exclusive_room_close_mic else R.mipmap.ic_exclusive_room_open_mic)
            // Uses the same gate as the seven-seat view: strategy_muteMicByUser must pass, and the
            // cached user must be missing or have vipId below 5.
            controlMicImage?.visibility = if (userInfo.buildUserState("strategy_muteMicByUser") && (userInfo == null || userInfo.vipId < 5)) View.VISIBLE else View.GONE
            controlMicImage?.setOnClickListener {
                // Each bind replaces this handler, so a tap reports the mic info of the entry
                // bound last, with the position taken from mRoomMicInfo.
                onMicroItemClickListener?.onMicInfoChanged(
                        roomQueueInfo.mRoomMicInfo.position,
                        roomQueueInfo.mRoomMicInfo
                )
            }
            ivDownMicView?.visibility = if (userInfo.buildUserState("strategy_removeFromMic")) View.VISIBLE else View.GONE
            ivDownMicView?.setOnClickListener {
                onMicroItemClickListener?.onMicUidChanged(
                        roomQueueInfo.mRoomMicInfo.position,
                        chatRoomMember.userAccount
                )
            }
            updateGiftVisibility(chatRoomMember)

        }
    }

    /**
     * Shows the gift button, wired to onMemberUpdated, only when AvRoomDataManager reports the
     * member's account as owner. Otherwise it is hidden, so rebinding for a different member never
     * leaves the old button visible.
     */
    private fun updateGiftVisibility(member: IMChatRoomMember) {
        val self = AvRoomDataManager.get().isOwner(member.account)
        if (self)  {
            giftImage?.visibility = View.VISIBLE
            giftImage?.setOnClickListener {
                onMicroItemClickListener?.onMemberUpdated(member)
            }
        } else {
            giftImage?.visibility = View.GONE
        }
    }

    override fun setDefaultMicroInfo(micPosition: Int) {
        super.setDefaultMicroInfo(micPosition)
        // The count view always gets its click handler here, even when the mic type below hides
        // it.
        microCountView?.setOnClickListener { onMicroItemClickListener?.onMicItemClick(micPosition) }

        // Mic type 0 shows the count view over the normal placeholder background, and any other
        // type shows a blank seat with no background.
        when (resolveMicType()) {
            0 -> {
                microCountView?.visibility = View.VISIBLE
                setBackgroundResource(R.mipmap.ic_normal_video_room_micro_bg)
            }

            else -> {
                microCountView?.visibility = View.GONE
                setBackgroundResource(0)
            }
        }
        controlMicImage?.visibility = View.GONE
        ivDownMicView?.visibility = View.GONE
        flagImage?.visibility = View.GONE
        giftImage?.visibility = View.GONE
    }
}
