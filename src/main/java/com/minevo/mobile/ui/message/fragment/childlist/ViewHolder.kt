/*
 * Binds one child-list item to its row: avatar, nickname, last message, date and unread badge.
 */
package com.minevo.mobile.ui.message.fragment.childlist

import android.view.View
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.erban.databinding.ItemMessageChildListBinding
import com.pelridor.xchat_core.utils.loadPicture
import app.message.list.MessageChildListItemUiModel as ChildListItemModel

class ViewHolder(private val binding: ItemMessageChildListBinding) : BaseViewHolder(binding.root) {
    fun bind(itemUIModel: ChildListItemModel) {
        // Loads the avatar at SIZE_MEDIUM_HEAD_PORTRAIT for both width and height.
        binding.corneredImageView.loadPicture(
            binding.corneredImageView.context,
            itemUIModel.imageUiModel.imageUrl,
            SIZE_MEDIUM_HEAD_PORTRAIT,
            SIZE_MEDIUM_HEAD_PORTRAIT
        )
        binding.nickname.text = itemUIModel.nickname
        binding.lastMessage.text = itemUIModel.description
        binding.date.text = itemUIModel.dateText

        binding.unreadCount.text = itemUIModel.unreadMsgCountText
        // GONE rather than INVISIBLE, so a read row leaves no space for the badge; the count text
        // is set either way.
        binding.unreadCount.visibility = if(itemUIModel.isUnread) View.VISIBLE else View.GONE
    }
}
