package com.minevo.mobile.ui.message.fragment.childlist

import android.view.View
import avatar.AvatarConfig
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.erban.databinding.ItemMessageChildListBinding
import com.pelridor.xchat_core.utils.loadPicture

class ViewHolder(private val binding: ItemMessageChildListBinding) : BaseViewHolder(binding.root) {
    fun bind(itemUIModel: ChildListItemModel) {
        // The default avatar serves as both placeholder and error image.
        binding.corneredImageView.loadPicture(
            binding.corneredImageView.context,
            itemUIModel.avatar.imageUrl,
            AvatarConfig.defaultAvatar(),
            AvatarConfig.defaultAvatar()
        )
        binding.nickname.text = itemUIModel.nickname
        binding.lastMessage.text = itemUIModel.lastMessage
        binding.date.text = itemUIModel.date

        binding.unreadCount.text = itemUIModel.unreadCount
        // Both branches set visibility so a recycled row never keeps a stale badge. GONE frees the
        // badge's space.
        binding.unreadCount.visibility = if(itemUIModel.hasUnread) View.VISIBLE else View.GONE
    }
}
