/*
 * A horizontal, vertically centred row showing a user's avatar, nickname and gold count. The style
 * attribute is read once in init; it decides whether the avatar is hidden at once and whether
 * updateUserInfo loads a picture. updateUserInfo then fills the row from the model and sets the
 * row's visibility.
 */
package com.minevo.mobile.room.avroom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.pelridor.erban.databinding.LayoutMicroUserInfoBinding
import com.pelridor.xchat_core.SIZE_SMALL_HEAD_PORTRAIT
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import app.resources.StyleableIds
import app.storage.StringUtils

class MicroUserInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private var binding: LayoutMicroUserInfoBinding? = null
    private val style: Int//1加载头像，2隐藏头像

    init {
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.MicroUserInfoView)
        // Index 0 of the styleable, defaulting to 1 when unset; a value other than 1 or 2 leaves
        // the avatar visible but never loaded.
        style = attributes.getInt(0, 1)
        attributes.recycle()

        binding = LayoutMicroUserInfoBinding.inflate(LayoutInflater.from(context), this, true)
        val view = binding?.root

        if (style == 2) {
            binding!!.avatar.visibility = View.GONE
        }
        // Selection is what lets a TextView with marquee ellipsizing scroll its text.
        binding!!.nicknameView.isSelected = true
    }

    fun updateUserInfo(uiModel: MicroUserInfoUIModel?, showView: Boolean) {
        // With a null model the contents keep their previous values and only the row visibility
        // changes.
        uiModel?.let {
            if (style == 1)
                binding!!.avatar.loadPicture(
                    context,
                    it.avatar,
                    SIZE_SMALL_HEAD_PORTRAIT,
                    SIZE_SMALL_HEAD_PORTRAIT,
                    R.drawable.ic_user_circle_avatar_placeholder,
                    R.drawable.ic_user_circle_avatar_placeholder,
                    circle = true
                )
            // Nothing here makes the avatar visible again, so once hidden it stays gone for later
            // models.
            if (it.isOnlyAudio) {
                binding!!.avatar.visibility = View.GONE
            }
            binding!!.nicknameView.text = it.nickname
            // Room owners get no gold count; for everyone else the value is shown as formatted by
            // StringUtils.formatCountFloor.
            if (!it.isRoomOwner) {
                binding!!.goldNumText.visibility = View.VISIBLE
                binding!!.goldNumText.text = StringUtils.formatCountFloor(it.goldNum)
            } else {
                binding!!.goldNumText.visibility = View.GONE
            }
        }
        visibility = if (showView) View.VISIBLE else View.GONE
    }

}
