/*
 * Shows the room name, avatar, owner id or online count, and a follow button from an inflated
 * layout, and forwards taps on the root, avatar and follow button to the delegate. One text view
 * holds either the owner id or the online count, so whichever setter runs last wins.
 */
package com.minevo.mobile.room.avroom.widget.info

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.resources.StyleableIds
import app.storage.StringUtils
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT
import com.pelridor.xchat_core.utils.dpToPx
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import java.util.Locale

class VideoRoomInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseRoomInfoView(context, attrs, defStyleAttr) {

    private var avatarView: ImageView? = null

    private var roomNameView: TextView? = null
    private var onlineNumberView: TextView? = null

    private var attentionView: ImageView? = null

    init {
        // The styled attributes are obtained and recycled straight away, and no value is read from
        // them.
        val ta = context.obtainStyledAttributes(
            attrs, R.styleable.VideoRoomInfoView, defStyleAttr, 0
        )
        ta.recycle()

        initViews(context)
    }

    private fun initViews(context: Context) {
        // Views are looked up once here and reused. The later !! accesses assume these ids exist
        // in the layout and throw if they do not.
        inflate(context, R.layout.layout_room_info_online, this)

        avatarView = findViewById(R.id.avatar_image_view)
        roomNameView = findViewById(R.id.tv_room_name)
        onlineNumberView = findViewById(R.id.tv_online_number)
        attentionView = findViewById(R.id.tv_attention)

        avatarView?.setOnClickListener(::onAvatarClick)
        setOnClickListener(::onRootClick)

        attentionView?.setOnClickListener(::onAttentionClick)
    }

    private fun onAvatarClick(v: View) {
        _delegate?.onAvatarClick()
    }

    private fun onRootClick(v: View) {
        _delegate?.onRoomInfoClick()
    }

    private fun onAttentionClick(v: View) {
        _delegate?.onFollowClick()
    }

    override fun setAvatar(avatar: String?, isGif: Boolean) {
        // A null or empty avatar shows the placeholder without loading anything. Otherwise the
        // image loads at the medium head size, with 10dp passed as the final loadPicture argument.
        if (StringUtils.isEmpty(avatar)) {
            avatarView!!.setImageResource(R.drawable.ic_user_avatar_placeholder)
        } else {
            val avatarWidth = SIZE_MEDIUM_HEAD_PORTRAIT
            avatarView?.loadPicture(
                context,
                avatar,
                avatarWidth,
                avatarWidth,
                R.drawable.ic_user_avatar_placeholder,
                R.drawable.ic_user_avatar_placeholder,
                10.dpToPx()
            )
        }
    }

    override fun setFollowState(followed: Boolean, enabled: Boolean) {
        // Hidden once the room is followed or when following is disabled.
        attentionView?.isVisible = !followed && enabled
    }

    override fun getFollowView(): View {
        return attentionView!!
    }

    override fun setErbanNo(erbanNo: Long) {
        onlineNumberView!!.text = String.format(
            Locale.US,
            resources.getString(R.string.room_owner_id),
            erbanNo
        )
    }

    override fun setOnLineNumber(onlineNumber: Int) {
        // The count is turned into a string and filled into online_number, whereas setOnlineNumber
        // sets the given text unchanged.
        onlineNumberView!!.text = resources.getString(R.string.online_number, "" + onlineNumber)
    }

    override fun setOnlineNumber(numbers: String?) {
        onlineNumberView!!.text = numbers
    }

    override fun setRoomName(roomName: String?) {
        roomNameView?.text = roomName
    }
}
