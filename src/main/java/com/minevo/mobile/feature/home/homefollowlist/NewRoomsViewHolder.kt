/*
 * Binds a HomeFollowListItemUIModel into a new-rooms row. It sets the online indicator's alpha,
 * the title and the subtitle, and loads the avatar image. It then picks the live-stream icon or
 * the online-count icon depending on inLiveVideo.
 */
package com.minevo.mobile.feature.home.homefollowlist

import android.content.res.Resources
import android.util.TypedValue
import com.pelridor.erban.databinding.ItemNewRoomsBinding
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import listwrapper.BaseViewHolder

class NewRoomsViewHolder(val binding: ItemNewRoomsBinding) :
    BaseViewHolder(binding.root) {

    fun bind(itemUIModel: HomeFollowListItemUIModel) {
        binding.onlineStatusView.alpha = itemUIModel.enabledOnlineView
        binding.titleTextView.text = itemUIModel.title
        binding.subtitleTextView.text = itemUIModel.subtitle
        // The last argument is 10dp converted to pixels with the system display metrics: on a
        // 2.75-density screen that is 10 * 2.75 = 27.5, truncated to 27. Unlike
        // CountryRoundTagViewHolder, no trailing boolean is passed.
        binding.avatarCorneredImageView.loadPicture(
            binding.avatarCorneredImageView.context,
            itemUIModel.imageUIModel.imageUrl,
            SIZE_MEDIUM_HEAD_PORTRAIT,
            SIZE_MEDIUM_HEAD_PORTRAIT,
            R.drawable.ic_room_cover_placeholder,
            R.drawable.ic_room_cover_placeholder,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt()
        )
        binding.onlineNumIcon.setImageResource(
            if (itemUIModel.inLiveVideo) {
                R.drawable.ic_in_live_stream
            } else R.drawable.ic_live_room_online_num
        )
    }
}
