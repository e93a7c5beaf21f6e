/*
 * Binds one grab-record row built by toUIModel. It loads the circular avatar with a placeholder,
 * shows the already-truncated nick and the already-formatted time as they are, and puts the
 * received coins through a format string.
 */
package com.minevo.mobile.room.avroom.activity.redpackage

import com.pelridor.erban.databinding.ActivityRoomRedPackageRecordListItemNormalBinding
import com.pelridor.xchat_core.SIZE_SMALL_HEAD_PORTRAIT
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R

/**
 * @desc : 房间红包流水-正常
 */
class RedPackageRecordNormalViewHolder(private val _binding: ActivityRoomRedPackageRecordListItemNormalBinding) : RedPackageRecordBaseViewHolder(_binding.root) {

    fun bind(uiModel: RedPackageRecordListItemUIModel) {
        _binding.ivRivAvatar.loadPicture(
                _binding.ivRivAvatar.context,
                uiModel.imageUIModel.imageUrl,
                SIZE_SMALL_HEAD_PORTRAIT,
                SIZE_SMALL_HEAD_PORTRAIT,
                error = R.drawable.ic_user_circle_avatar_placeholder,
                placeholder = R.drawable.ic_user_circle_avatar_placeholder,
                circle = true
        )
        _binding.nickTextView.text = uiModel.nick
        _binding.receivedTimeTextView.text = uiModel.time
        // receivedCoins is already a string from toUIModel, so it goes into the format with no
        // further number formatting.
        _binding.receivedCountTextView.text = _binding.receivedCountTextView.context.getString(R.string.room_red_package_record_received_item_count, uiModel.receivedCoins)
    }

}
