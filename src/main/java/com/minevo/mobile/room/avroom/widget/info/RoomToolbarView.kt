/*
 * Renders the room toolbar through a view binding: setters push the room name, avatar, owner id
 * and level background into the inflated layout, and taps on the root, avatar and follow button go
 * to the bound delegate. setErbanNo reads the current room user and room info from
 * AvRoomDataManager, so that state must be in place before it is called. In audio rooms it also
 * shows the lock icon and, for pretty numbers, restyles the id through showPrettyErbanNo.
 */
package com.minevo.mobile.room.avroom.widget.info

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import com.pelridor.erban.databinding.LayoutWidgetRoomToolbarBinding
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.room.lv.toolbarBackgrounds
import com.minevo.mobile.utils.NiceNumberPlayManager
import com.minevo.mobile.utils.RtlUtils
import java.util.Locale

class RoomToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseRoomToolbarView(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the layout becomes a child of this view while
     * it is being built.
     */
    private val binding = LayoutWidgetRoomToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setOnClickListener(::onRootClick)
        // Marks the room name as selected, which a TextView needs before marquee scrolling will
        // run.
        binding.countText.isSelected = true

        binding.ivAvatar.setOnClickListener(::onAvatarClick)
        binding.tvAttention.setOnClickListener(::onFollowClick)
    }

    private fun onRootClick(view: View) {
        _delegate?.onRoomInfoClick()
    }

    private fun onAvatarClick(view: View) {
        _delegate?.onAvatarClick()
    }

    private fun onFollowClick(view: View) {
        _delegate?.onFollowClick()
    }

    override fun setAvatar(avatar: String?, isGif: Boolean) {
        binding.ivAvatar.loadPicture(
            context,
            avatar,
            SIZE_MEDIUM_HEAD_PORTRAIT,
            SIZE_MEDIUM_HEAD_PORTRAIT,
            R.drawable.ic_user_avatar_placeholder,
            R.drawable.ic_user_avatar_placeholder,
            isGif = isGif
        )
    }

    override fun setFollowState(followed: Boolean, enabled: Boolean) {
        // The follow button shows only when following is allowed and not yet done. For example,
        // followed=false with enabled=true shows it, and every other pair hides it.
        binding.tvAttention.isVisible = enabled && !followed
    }

    override fun getFollowView(): View {
        return binding.tvAttention
    }

    fun showPrettyErbanNo(hasPrettyErbanNo: Boolean, prettyErbanNoLevel: Int) {
        // Nothing is undone when this is false, so styling from an earlier true call stays in
        // place.
        if (hasPrettyErbanNo) {
            NiceNumberPlayManager.play(prettyErbanNoLevel, binding.sivNiceNumber)

            binding.tvRoomId.setTextColor(Color.WHITE)
            binding.tvRoomId.setTextSize(8f)

            val isRtl = RtlUtils.isRtl()

            val countLp = binding.tvRoomId.layoutParams as FrameLayout.LayoutParams
            countLp.topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7f, Resources.getSystem().displayMetrics).toInt()

            countLp.marginStart = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                if (isRtl) 10f else 26f,
                Resources.getSystem().displayMetrics).toInt()

            // Assigning layoutParams again makes the view request a new layout with the changed
            // margins.
            binding.tvRoomId.layoutParams = countLp

            val idTextLp = binding.flUserNumber.layoutParams as RelativeLayout.LayoutParams
            if (isRtl) {
                idTextLp.marginEnd = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7f, Resources.getSystem().displayMetrics).toInt()
            } else {
                idTextLp.marginStart = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7f, Resources.getSystem().displayMetrics).toInt()
            }

            binding.flUserNumber.layoutParams = idTextLp
        }
    }

    override fun setErbanNo(erbanNo: Long) {
        // An owner with a pretty number gets the bare number. Otherwise, or when there is no
        // current room user, the number goes into the room_owner_id format with Locale.US, so its
        // digits stay ASCII in any locale.
        var s = AvRoomDataManager.get().getCurrentRoomUser()?.run {
            if (hasPrettyErbanNo) {
                erbanNo.toString()
            } else {
                String.format(Locale.US, context.getString(R.string.room_owner_id), erbanNo)
            }
        } ?: String.format(Locale.US, context.getString(R.string.room_owner_id), erbanNo)

        binding.tvRoomId.text = s

        // The lock icon and pretty-number styling apply only in audio rooms, and the lock shows
        // when the room password is non-empty.
        if (AvRoomDataManager.get().isAudioRoom) {
            AvRoomDataManager.get().getCurrentRoomInfo()?.run {
                binding.ivLook.isVisible = !roomPwd.isNullOrEmpty()
            }

            AvRoomDataManager.get().getCurrentRoomUser()?.apply {
                showPrettyErbanNo(hasPrettyErbanNo, prettyErbanNoLevel)
            }
        }
    }

    override fun setRoomLevelBackground(stage: Int) {
        // A stage of 1 or below hides the background. A higher stage shows it only when
        // toolbarBackgrounds has a non-null entry for it, and otherwise leaves the view as it was.
        if (stage > 1) {
            toolbarBackgrounds[stage]?.let { resId ->
                binding.bg.setBackgroundResource(resId)
                binding.bg.isVisible = true

                if (RtlUtils.isRtl()) {
                    // The background is mirrored in RTL, and scaleX is never set back to 1 here.
                    binding.bg.scaleX = -1f
                }
            }
        } else {
            binding.bg.isVisible = false
        }
    }

    override fun setRoomName(roomName: String?) {
        binding.countText.text = roomName
    }
}
