/*
 * A room header view that fills itself with its inflated layout and shows the owner's ID, the room
 * name and the owner's avatar. It sends taps on the whole view, the owner avatar and the follow
 * button to the optional `_delegate`. `setErbanNo` formats the ID. For audio rooms with a known
 * current room, it also shows or clears a lock icon depending on whether that room has a password.
 */
package com.minevo.mobile.room.avroom.widget.info

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.erban.databinding.LayoutWidgetAudioRoomInfoBinding
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT
import jd.BaseRoomInfoView
import java.util.Locale

class AudioRoomInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseRoomInfoView(context, attrs, defStyle) {

    /**
     * Inflated with attach set to true, so the layout's views become children of this view as soon
     * as it is constructed. The property is declared before `init`, so the bindings exist when the
     * listeners are wired.
     */
    private val binding: LayoutWidgetAudioRoomInfoBinding =
        LayoutWidgetAudioRoomInfoBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // A TextView only runs a marquee while it is selected, so this matters if the layout gives
        // the name marquee scrolling.
        binding.tvRoomName.isSelected = true
        setOnClickListener {
            // The delegate is read at tap time, so taps before a delegate is set do nothing.
            _delegate?.onRoomInfoClick()
        }
        binding.ivAvatar.setOnClickListener {
            _delegate?.onOwnerAvatarClick()
        }
        binding.tvAttention.setOnClickListener {
            _delegate?.onFollowClick()
        }
    }

    override fun getFollowView(): View {
        return binding.tvAttention
    }


    /**
     * Only enabled with not followed shows the button. For example, enabled=true and
     * followed=false gives VISIBLE, and the other three combinations give GONE, which also frees
     * its space.
     */
    fun updateFollowVisibility(followed: Boolean, enabled: Boolean) {
        // 有关注关系，则不显示
        binding.tvAttention.visibility = if (enabled && !followed) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun setErbanNo(erbanNo: Long) {
        // `Locale.US` keeps the digits ASCII whatever the device locale is. The string resource
        // needs a placeholder that accepts a Long.
        binding.tvErbanNo.text = String.format(Locale.US, context.getString(R.string.room_owner_id), erbanNo)
        // When this is not an audio room or there is no current room, the compound drawable is
        // left as the previous call set it.
        if (AvRoomDataManager.get().isAudioRoom) {
            val currentRoomInfo = AvRoomDataManager.get().currentRoomInfo
            if (currentRoomInfo != null) {
                if (currentRoomInfo.roomPwd.isNullOrEmpty()) {
                    binding.tvErbanNo.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                } else {
                    //显示密码锁
                    binding.tvErbanNo.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.ic_room_info_lock, 0)
                }
            }
        }
    }

    override fun setRoomName(roomName: String?) {
        binding.tvRoomName.text = roomName
    }

    override fun setRoomOwnerAvatar(avatar: String?) {
        LogUtil.d("setRoomOwnerAvatar", "setRoomOwnerAvatar : avatar $avatar")
        val avatarSize = SIZE_MEDIUM_HEAD_PORTRAIT
        // The same placeholder drawable is passed for both of the last two arguments.
        binding.ivAvatar.loadPicture(
            context,
            avatar,
            avatarSize,
            avatarSize,
            R.drawable.ic_user_circle_avatar_placeholder,
            R.drawable.ic_user_circle_avatar_placeholder
        )
    }

}
