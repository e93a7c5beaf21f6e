/*
 * Fills one child-list row from its UI model. The avatar is loaded as a circle at the medium
 * head-portrait size, and the text fields are copied as given. The unread badge is shown only when
 * the item is unread.
 */
package com.minevo.mobile.feature.message.fragment.childlist

import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.erban.databinding.ItemMessageChildListBinding
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT
import com.pelridor.xchat_core.utils.loadPicture
import app.message.list.MessageChildListItemUiModel

class ViewHolder(private var binding: ItemMessageChildListBinding): BaseViewHolder(binding.root) {

    fun bind(itemUIModel: MessageChildListItemUiModel) {
        binding.corneredImageView.loadPicture(binding.corneredImageView.context, itemUIModel.imageUiModel.imageUrl,
            SIZE_MEDIUM_HEAD_PORTRAIT, SIZE_MEDIUM_HEAD_PORTRAIT, circle = true)
        binding.nicknameTextView.text = itemUIModel.nickname
        binding.descTextView.text = itemUIModel.description
        binding.dateTextView.text = itemUIModel.dateText
        binding.unreadMessageCountTextView.text = itemUIModel.unreadMsgCountText
        // The count text is always written, but visibility follows isUnread, so a reused row hides
        // a stale count once its item is read.
        binding.unreadMessageCountTextView.isVisible = itemUIModel.isUnread
    }
}
