/*
 * Binds one InvitationUserListItemUIModel into a round avatar cell by loading the avatar and
 * showing the title. It also stamps the follow button and avatar image with fixed string tags, so
 * the adapter's shared click listeners can pass along which view was tapped.
 */
package com.minevo.mobile.feature.home.homefollowlist

import androidx.recyclerview.widget.RecyclerView
import com.pelridor.erban.databinding.ItemCountryRoundTagBinding
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R

class CountryRoundTagViewHolder(val binding: ItemCountryRoundTagBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(itemUIModel: InvitationUserListItemUIModel) {
        // The same avatar placeholder drawable is passed in both drawable slots.
        binding.cornerImageView.loadPicture(
            binding.cornerImageView.context,
            itemUIModel.avatar,
            SIZE_MEDIUM_HEAD_PORTRAIT,
            SIZE_MEDIUM_HEAD_PORTRAIT,
            R.drawable.ic_user_avatar_placeholder,
            R.drawable.ic_user_avatar_placeholder,
            0,
            true
        )
        binding.countryAreaTextView.text = itemUIModel.title
        // Tags tell the click listeners which view was clicked.
        binding.followButton.tag = tagFollow
        binding.cornerImageView.tag = tagAvatar
    }

    companion object {
        private const val TAG_FOLLOW = "clickOfFollow"
        private const val TAG_AVATAR = "clickOfAvatar"

        /**
         * Delegates receive one of these strings as clickTag, so compare against these getters
         * rather than repeating the literals.
         */
        val tagFollow: String
            get() = TAG_FOLLOW

        val tagAvatar: String
            get() = TAG_AVATAR
    }
}
