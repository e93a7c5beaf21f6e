/*
 * Draws one mic-seat style option in a RecyclerView row from an ItemUIModel, showing its small
 * icon and title and marking the selected option with a purple border and accent text color.
 */
package com.minevo.mobile.room.avroom.activity.microseatstyle

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.gift.purchasable.PurchasableColors
import com.pelridor.erban.databinding.ItemMicroSeatStyleBinding
import com.minevo.mobile.R

class MicroSeatStyleViewHolder(
    private val binding: ItemMicroSeatStyleBinding
) : RecyclerView.ViewHolder(binding.root) {


    fun bind(itemUIModel: ItemUIModel) {
        binding.roundedImageView.setImageResource(itemUIModel.drawableRes)
        binding.titleTextView.text = itemUIModel.title
        // Both branches set the border and the text color, so a recycled holder that last showed a
        // selected item is reset when it shows an unselected one.
        if (itemUIModel.selected) {
            binding.roundedImageView.setBorderColor(PurchasableColors.purpleColor)
            binding.titleTextView.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.color_ff8838ff
                )
            )
        } else {
            binding.roundedImageView.setBorderColor(Color.TRANSPARENT)
            binding.titleTextView.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.color_333333
                )
            )
        }
    }
}
