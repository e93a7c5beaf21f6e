/*
 * Draws one microphone seat of a room whose type is reported as 6, switching between an occupied
 * look and an empty look. onLayoutInflated caches the child views first, and until it runs the
 * safe calls in the setters do nothing. setQueueMemberInfo, when the entry has a member, hides the
 * empty-seat layout and shows a numbered gender badge with mute and remove buttons gated by
 * buildUserState. setDefaultMicroInfo hides those again, shows a numbered seat icon, and both
 * states forward taps to onMicroItemClickListener.
 */
package com.minevo.mobile.room.avroom.widget.micro

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.pelridor.xchat_core.bean.RoomQueueInfo
import com.pelridor.xchat_core.components.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.utils.buildUserState

class SevenVideoItemView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseVideoItemView(context, attrs, defStyleAttr) {

    private var microLayout: LinearLayout? = null
    private var positionImage: AppCompatImageView? = null
    private var identityText: AppCompatTextView? = null
    private var flagImage: AppCompatImageView? = null
    private var microStateImage: AppCompatImageView? = null

    override fun getRoomType(): Int {
        return 6
    }

    override fun onLayoutInflated(layoutInflater: LayoutInflater) {
        layoutInflater.inflate(R.layout.item_seven_video_view, this, true)
        identityText = findViewById(R.id.tv_identity)
        microLayout = findViewById(R.id.ll_micro)
        positionImage = findViewById(R.id.iv_micro_position)
        flagImage = findViewById(R.id.iv_mongolia)
        microStateImage = findViewById(R.id.iv_micro_state)
        ivDownMicView = findViewById<AppCompatImageView?>(R.id.iv_down_mic)
    }

    override fun setQueueMemberInfo(roomQueueInfo: RoomQueueInfo, micPosition: Int) {
        super.setQueueMemberInfo(roomQueueInfo, micPosition)
        setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        val micType = resolveMicType()
        val info = roomQueueInfo.mChatRoomMember
        // With no member nothing below runs, so the views keep whatever state the previous call
        // left them in.
        if (info != null) {
            microLayout?.visibility = View.GONE
            // Seat numbers are one-based, so micPosition 0 is shown as "1" and micPosition 6 as
            // "7".
            identityText?.text = (micPosition + 1).toString()
            // The badge is hidden when resolveMicType returns 1 and shown for any other value.
            identityText?.visibility = if (micType == 1) View.GONE else View.VISIBLE
            identityText?.setBackgroundResource(
                    if (info.gender == 2) R.drawable.bitmap_ic_seven_video_female else R.drawable.bitmap_ic_seven_video_male
            )
            val userCore = CoreManager.getCore(IUserCore::class.java)
            val userInfo = userCore.getCacheUserInfoByUid(info.userAccount)

            // Shown only when buildUserState allows strategy_muteMicByUser and the cached user is
            // either missing or below VIP level 5. For example, vipId 5 hides the button even when
            // the strategy allows it.
            microStateImage?.visibility = if (userInfo.buildUserState("strategy_muteMicByUser") && (userInfo == null || userInfo.vipId < 5)) View.VISIBLE else View.GONE
            microStateImage?.setImageResource(if (roomQueueInfo.mRoomMicInfo.isMicMute) R.drawable.bitmap_ic_seven_item_open_micro else R.drawable.bitmap_ic_seven_item_close_micro)
            microStateImage?.setOnClickListener {
                onMicroItemClickListener?.onMicInfoChanged(micPosition, roomQueueInfo.mRoomMicInfo)
            }
            // Unlike the mute button, removal ignores VIP level and depends only on the
            // strategy_removeFromMic check.
            ivDownMicView?.visibility = if (userInfo.buildUserState("strategy_removeFromMic")) View.VISIBLE else View.GONE
            ivDownMicView?.setOnClickListener {
                onMicroItemClickListener?.onMicUidChanged(
                        roomQueueInfo.mRoomMicInfo.position,
                        info.userAccount
                )
            }
            flagImage?.visibility = View.VISIBLE
        }
    }

    /**
     * Resets the seat to its empty look, hiding every member control that setQueueMemberInfo may
     * have shown.
     */
    override fun setDefaultMicroInfo(micPosition: Int) {
        super.setDefaultMicroInfo(micPosition)
        microStateImage?.visibility = View.GONE
        ivDownMicView?.visibility = View.GONE
        flagImage?.visibility = View.GONE
        identityText?.visibility = View.GONE
        microLayout?.visibility = View.VISIBLE
        microLayout?.setOnClickListener { onMicroItemClickListener?.onMicItemClick(micPosition) }

        positionImage?.setImageResource(getPositionIconRes(micPosition))
    }

    /**
     * Looks up a mipmap by a name built from the one-based position, so position 2 resolves
     * ic_seven_micro_item_3. If the lookup throws, the first seat's icon is returned instead.
     */
    private fun getPositionIconRes(position: Int): Int{
        return try {
            resources.getIdentifier("ic_seven_micro_item_" + (position + 1), "mipmap", context.packageName)
        } catch (exception: Exception) {
            exception.printStackTrace()
            R.mipmap.ic_seven_micro_item_1
        }
    }
}
