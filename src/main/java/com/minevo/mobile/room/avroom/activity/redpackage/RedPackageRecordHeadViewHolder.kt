/*
 * Fills the header row of the red-package record list from the summary model built by
 * toUIModelList. It shows a circular avatar with a placeholder for both loading and errors, the
 * sender's nick inside a send tip, the grab count, and a received-total line whose wording depends
 * on the bag type.
 */
package com.minevo.mobile.room.avroom.activity.redpackage

import com.pelridor.erban.databinding.ActivityRoomRedPackageRecordListItemHeadBinding
import com.pelridor.xchat_core.SIZE_SMALL_HEAD_PORTRAIT
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R

/**
 * @desc : 房间红包流水-头部
 */
class RedPackageRecordHeadViewHolder(private val _binding: ActivityRoomRedPackageRecordListItemHeadBinding) : RedPackageRecordBaseViewHolder(_binding.root) {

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

        _binding.nickTextView.text = _binding.nickTextView.context.getString(R.string.room_red_package_record_send_tips, uiModel.nick)

        _binding.receivedCountTextView.text = _binding.receivedCountTextView.context.getString(R.string.room_red_package_record_received_count, uiModel.grabRedPackageCount)

        // Room bags are matched ignoring case, so "room" also counts. They show both the total bag
        // count and the total coins, while any other bagType shows only the coins, through a
        // format string that takes one argument.
        if ("ROOM".equals(uiModel.bagType, ignoreCase = true)) {
            _binding.receivedTotalTextView.text = _binding.receivedTotalTextView.context.getString(R.string.room_red_package_record_received_total, uiModel.receivedTotalCount, uiModel.receivedTotalCoins)
        } else {
            _binding.receivedTotalTextView.text = _binding.receivedTotalTextView.context.getString(R.string.room_red_package_record_received_total_coins, uiModel.receivedTotalCoins)
        }

    }

}
