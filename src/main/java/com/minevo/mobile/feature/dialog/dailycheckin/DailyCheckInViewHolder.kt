/*
 * Binds one DailyCheckInListItemUIModel into a day cell. It loads the gift image at
 * SIZE_SMALL_GIFT, shows "<n> Day" and the gift count, and picks backgrounds and the checkmark's
 * alpha from the two check-in flags.
 */
package com.minevo.mobile.feature.dialog.dailycheckin

import androidx.recyclerview.widget.RecyclerView
import com.pelridor.erban.databinding.ItemDailyCheckInListBinding
import com.pelridor.xchat_core.SIZE_SMALL_GIFT
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R

class DailyCheckInViewHolder(
    private val binding: ItemDailyCheckInListBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(itemUIModel: DailyCheckInListItemUIModel) {
        binding.imageView.loadPicture(
            binding.imageView.context,
            itemUIModel.imageUIModel.imageUrl,
            SIZE_SMALL_GIFT,
            SIZE_SMALL_GIFT
        )
        binding.titleTextView.text = "${itemUIModel.indexOfDay} Day"

        // Every branch sets both backgrounds and the checkmark alpha. Recycled holders would
        // otherwise keep the previous item's look.
        if (itemUIModel.isCheckIn) {
            binding.rootLayout.setBackgroundResource(R.drawable.bg_daily_check_in_completed_box)
            binding.titleTextView.setBackgroundResource(0)
            binding.checkInCompletedImageView.alpha = 0f

            // A checked-in day that is also isCheckInCompleteOfDay overrides the completed box
            // with the current box and makes the checkmark fully opaque.
            if (itemUIModel.isCheckInCompleteOfDay) {
                binding.rootLayout.setBackgroundResource(R.drawable.bg_daily_check_in_current_box)
                binding.titleTextView.setBackgroundResource(0)
                binding.checkInCompletedImageView.alpha = 1f
            }

        } else {
            binding.rootLayout.setBackgroundResource(R.drawable.bg_daily_check_in_box_border)
            binding.titleTextView.setBackgroundResource(R.drawable.bg_daily_check_in_box)
            binding.checkInCompletedImageView.alpha = 0f
        }

        binding.subtitleTextView.text = itemUIModel.giftNum

        // Only days 3 and 7 get a transparent subtitle. Alpha keeps the view in the layout, unlike
        // changing visibility.
        binding.subtitleTextView.alpha = if (itemUIModel.indexOfDay == 3 || itemUIModel.indexOfDay == 7)
            0.0f else 1.0f
    }

}
