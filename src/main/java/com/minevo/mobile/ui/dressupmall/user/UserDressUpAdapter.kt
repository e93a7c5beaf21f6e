/*
 * Section adapter for the user's dress-ups, binding headers and items and keeping a single
 * selected position. Item rows show the picture, the name and three times the unit price, with
 * text colour and badge background chosen by price tier. Purchase state shows as a days or expired
 * tag. Clicking an item selects it, turns off the previously selected item and clears the header
 * at position 0. Clicking a header flips that header's own selection.
 */
package com.minevo.mobile.ui.dressupmall.user

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.feature.dressupmall.DressUpMallUtil as DressMallUtils
import com.minevo.mobile.ui.dressupmall.module.UserDressUp
import com.minevo.mobile.utils.dpToPx
import dressup.UserDressUpItem

class UserDressUpAdapter : BaseSectionQuickAdapter<UserDressUp, BaseViewHolder>(R.layout.item_dress_up_mall_products, R.layout.item_dress_up_mall_nothing, null) {

    /**
     * The thumbnail size in pixels, for a 70dp edge, used both for the layout and as the load
     * size.
     */
    private val imageSize = dpToPx(70)
    /**
     * -1 means nothing is selected. hasSelection also rejects 0, so position 0 never counts as a
     * stored selection.
     */
    var selectedPosition = -1

    /**
     * Flips the item's selection and sets purse to 2 when it becomes selected or 1 when it is
     * cleared, then redraws that row.
     */
    private fun toggleSelected(position: Int, products: UserDressUpItem) {
        val temp = !products.selected
        products.selected = temp
        products.purse = (if (temp) 2 else 1)

        notifyItemChanged(position)
    }

    override fun convert(helper: BaseViewHolder, item: UserDressUp) {
        val data = item.t
        val imageView = helper.getView<AppCompatImageView>(R.id.iv_dress_image)

        imageView.layoutParams = imageView.layoutParams.apply {
            height = imageSize
            width = imageSize
        }

        imageView.loadPicture(mContext, data.picUrl, imageSize, imageSize)

        val tvName = helper.getView<AppCompatTextView>(R.id.tv_name)
        val tvCoinNum = helper.getView<AppCompatTextView>(R.id.tv_coin_num)
        // Unit price 2500 gives 7500, which has white text and the first background. Unit price
        // 5000 gives 15000, which uses the second background. Unit price 5001 gives 15003, which
        // uses the third.
        val coinNum = data.unitPrice * 3
        val color = ColorUtils.getColor(if (coinNum >= 7500) R.color.white else R.color.color_333333)

        tvName.text = data.productName
        tvName.setTextColor(color)

        tvCoinNum.text = DressMallUtils.numberFormat.format(coinNum.toDouble())
        tvCoinNum.setTextColor(color)

        val coinBg = when (coinNum) {
            in 0..7500 -> R.drawable.bg_daily_task_activity_view
            in 7501..15000 -> R.drawable.bg_products_second
            else -> R.drawable.bg_products_third
        }

        helper.setBackgroundRes(R.id.bg_icon, coinBg)
            .setBackgroundRes(R.id.bg, if (data.selected) {
                R.drawable.bg_dress_up_products_select
            } else {
                R.drawable.bg_dress_up_products_unselect
            })
            .setVisible(R.id.bg, true)

        val days = helper.getView<AppCompatTextView>(R.id.tv_days)
        // The days tag appears only for purchased or expired items. Expired items get the expired
        // background and text.
        days.visibility = if (data.isPurchased || data.isExpired) View.VISIBLE else View.GONE

        days.setBackgroundResource(if (data.isExpired) {
            R.drawable.bitmap_dress_up_products_expired
        } else {
            R.drawable.bitmap_dress_up_products_days
        })

        val dayRes = if (data.isExpired) R.string.s_1500_expired_ else R.string.s_1500_s_day
        days.text = StringUtils.getString(dayRes, data.realDays)

        helper.setGone(R.id.iv_wear, data.isWear)
    }

    override fun convertHead(helper: BaseViewHolder, item: UserDressUp) {
        val who = if (item.selected) {
            R.drawable.bg_dress_up_products_select
        } else {
            R.drawable.bg_daily_task_activity_view
        }
        helper.setBackgroundRes(R.id.bg, who)
    }

    fun hasSelection(): Boolean {
        // True only for a position from 1 up to the last index.
        return selectedPosition > 0 && selectedPosition < data.size
    }

    override fun setOnItemClick(v: View?, position: Int) {
        super.setOnItemClick(v, position)
        // Clicking the selected position again changes nothing, so an item cannot be deselected by
        // tapping it.
        if (selectedPosition == position) {
            return
        }

        val item = getItem(position) ?: return

        // A header flips only its own flag. selectedPosition moves to the header only when a valid
        // item selection existed, and that item is turned off first.
        if (item.isHeader) {
            item.selected = item.selected.not()
            notifyItemChanged(position)
            if (hasSelection()) {
                getItem(selectedPosition)?.apply {
                    toggleSelected(selectedPosition, t)
                }
                selectedPosition = position
            }
        } else {
            // Selecting an item clears the header at position 0 if it was selected.
            getItem(0)?.apply {
                if (selected) {
                    selected = false
                    notifyItemChanged(0)
                }
            }

            // For example, with 3 selected, a tap on 5 turns off item 3 (purse 1), turns on item 5
            // (purse 2), and stores 5.
            if (hasSelection()) {
                getItem(selectedPosition)?.apply {
                    toggleSelected(selectedPosition, t)
                }
            }

            toggleSelected(position, item.t)
            selectedPosition = position
        }
    }
}
