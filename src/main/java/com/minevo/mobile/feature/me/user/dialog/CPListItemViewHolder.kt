/*
 * Fills one couple-list row from a CPListItemUIModel. bind tags the tappable views, writes the
 * level, score and declaration text, and loads both avatars as circles with a placeholder. It then
 * picks text colours and the row background from the level. Score and unbind appear only for the
 * viewer's own rows, and the edit icon appears only on the viewer's own rows at level 4.
 */
package com.minevo.mobile.feature.me.user.dialog

import android.text.TextUtils
import android.view.View
import com.pelridor.erban.databinding.ItemCpListBinding
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import app.storage.StringUtils
import listwrapper.BaseViewHolder

class CPListItemViewHolder(
    val binding: ItemCpListBinding
) : BaseViewHolder(binding.root) {

    companion object

    fun bind(item: CPListItemUIModel) {
        // Tags let the click handler tell which part of the item was tapped
        binding.rightAvatarImageView.tag = "clickTagOfRightAvatar"
        binding.leftAvatarImageView.tag = "clickTagOfLeftAvatar"
        binding.unbindTextView.tag = "clickTagOfUnbind"
        binding.descLinearLayout.tag = "clickTagOfDesc"

        binding.levelTextView.text = "Lv.${item.cpLevel}"
        // The score is widened to Long and passed to StringUtils.formatCountHalfUp for display.
        binding.scoreTextView.text = StringUtils.formatCountHalfUp(item.cpScore.toLong())

        binding.leftAvatarImageView.loadPicture(
            binding.leftAvatarImageView.context,
            item.leftAvatarImageUIModel.imageUrl,
            SIZE_MEDIUM_HEAD_PORTRAIT,
            SIZE_MEDIUM_HEAD_PORTRAIT,
            R.drawable.ic_user_circle_avatar_placeholder,
            R.drawable.ic_user_circle_avatar_placeholder,
            circle = true
        )
        binding.rightAvatarImageView.loadPicture(
            binding.rightAvatarImageView.context,
            item.rightAvatarImageUIModel.imageUrl,
            SIZE_MEDIUM_HEAD_PORTRAIT,
            SIZE_MEDIUM_HEAD_PORTRAIT,
            R.drawable.ic_user_circle_avatar_placeholder,
            R.drawable.ic_user_circle_avatar_placeholder,
            circle = true
        )

        // An empty declaration falls back to the language default that CPListItemUIModel.create
        // picked.
        if (TextUtils.isEmpty(item.cpDeclaration)) {
            binding.descTextView.text = item.cpDeclarationDefault
        } else {
            binding.descTextView.text = item.cpDeclaration
        }

        // Both branches set visibility explicitly, so a reused view never keeps the previous row's
        // visibility.
        if (item.isMySelf) {
            binding.scoreTextView.visibility  = View.VISIBLE
            binding.unbindTextView.visibility  = View.VISIBLE
        } else {
            binding.scoreTextView.visibility  = View.GONE
            binding.unbindTextView.visibility  = View.GONE
        }

        if (item.showTop) {
            binding.topImageView.visibility = View.VISIBLE
        } else {
            binding.topImageView.visibility = View.GONE
        }

        // Only levels 2 to 4 have their own style. Any other value, such as 0 or 5, gets the level
        // 1 colours and background.
        val levelStyle = when (item.cpLevel) {
            2 -> LevelStyle.createLevel2()
            3 -> LevelStyle.createLevel3()
            4 -> LevelStyle.createLevel4()
            else -> LevelStyle.createLevel1()
        }
        binding.levelTextView.setTextColor(levelStyle.levelColor)
        binding.descTextView.setTextColor(levelStyle.decsColor)
        // The score shares the description colour, not the level colour.
        binding.scoreTextView.setTextColor(levelStyle.decsColor)
        binding.rootLayout.setBackgroundResource(levelStyle.levelBg)

        // Both conditions must hold: an own row at level 3, or another user's row at level 4,
        // hides the edit icon.
        if (item.isMySelf && item.cpLevel == 4) {
            binding.editDescImageView.visibility = View.VISIBLE
        } else {
            binding.editDescImageView.visibility = View.GONE
        }
    }

}
