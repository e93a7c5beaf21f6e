/*
 * Sectioned list adapter for a user's owned dress-up items, made of header rows and product rows.
 * convert draws each product row with a price-based text colour and coin background, a selection
 * frame, a days or expired badge, and wear and voice markers. convertHead draws only the header's
 * selection frame. setOnItemClick records the last picked row in selectedPosition and deselects
 * that row before selecting another. setSelect flips a product's selected and isPurse flags
 * together. Picking a product also clears the header at position 0.
 */
package com.minevo.mobile.feature.dressupmall.user

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.dressup.DressUpProduct
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.utils.dpToPx
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.feature.dressupmall.DressUpMallUtil
import com.minevo.mobile.feature.dressupmall.module.UserDressUp

class UserDressUpAdapter : BaseSectionQuickAdapter<UserDressUp, BaseViewHolder>(
    R.layout.item_dress_up_mall_products, R.layout.item_dress_up_mall_nothing, null
) {

    /**
     * 70dp is converted to pixels once and used for both the image size and the picture load size.
     */
    private val mItemImageSize = 70.dpToPx()

    /**
     * -1 means no row is picked. selected() also treats 0 and positions past the end as no valid
     * selection.
     */
    var selectedPosition = -1

    private fun setSelect(position: Int, products: DressUpProduct) {
        // isPurse follows the flag: 2 while selected and 1 once deselected.
        products.selected = !products.selected
        products.isPurse = if (products.selected) {
            2
        } else {
            1
        }
        notifyItemChanged(position)
    }

    override fun convert(helper: BaseViewHolder, item: UserDressUp) {
        val product: DressUpProduct = item.t
        //图片主体预览
        val imageView: AppCompatImageView = helper.getView(R.id.iv_dress_image)
        val params = imageView.layoutParams
        params.height = mItemImageSize
        params.width = mItemImageSize
        imageView.layoutParams = params
        imageView.loadPicture(mContext, product.picUrl, mItemImageSize, mItemImageSize)

        val name: TextView = helper.getView(R.id.tv_name)
        val goldNum: TextView = helper.getView(R.id.tv_coin_num)

        // The shown price is three times unitPrice, and it sets the text colour and coin
        // background. For example, unitPrice 3000 gives 9000, which is over 7500, so the text is
        // white and bg_products_second is used. Prices from 0 to 7500 get dark text and
        // bg_daily_task_activity_view, and prices above 15000 get bg_products_third.
        val price = product.unitPrice * 3
        val textColor = ColorUtils.getColor(if (price > 7500) R.color.white else R.color.color_333333)

        name.text = product.productName
        name.setTextColor(textColor)
        goldNum.text = DressUpMallUtil.numberFormat.format(price.toDouble())
        goldNum.setTextColor(textColor)

        //金币背景噢
        helper.setBackgroundRes(
            R.id.bg_icon,
            when (price) {
                in 0..7500 -> R.drawable.bg_daily_task_activity_view
                in 7501..15000 -> R.drawable.bg_products_second
                else -> R.drawable.bg_products_third
            }
        )

        //选中或者非选中状态
        helper.setBackgroundRes(
            R.id.bg,
            if (product.selected) R.drawable.bg_dress_up_products_select else R.drawable.bg_dress_up_products_unselect
        ).setVisible(R.id.bg, true)

        //天数，有效期啥的
        val days: AppCompatTextView = helper.getView(R.id.tv_days)
        // The badge appears only for purchased or expired items. Expired items use the expired
        // background and text, and both variants show getRealDays.
        days.visibility = if (product.isPurchased() || product.isExpired()) View.VISIBLE else View.GONE
        days.setBackgroundResource(if (product.isExpired()) R.drawable.bitmap_dress_up_products_expired else R.drawable.bitmap_dress_up_products_days)
        days.text = StringUtils.getString(
            if (product.isExpired()) R.string.s_1500_expired_ else R.string.s_1500_s_day,
            product.getRealDays()
        )

        helper.setGone(R.id.iv_wear, product.isWear()).setVisible(R.id.iv_voice, product.isVoice)
    }

    /**
     * A header shows the select frame while selected and the default background otherwise.
     */
    override fun convertHead(helper: BaseViewHolder, item: UserDressUp) {
        helper.setBackgroundRes(
            R.id.bg,
            if (item.selected) R.drawable.bg_dress_up_products_select else R.drawable.bg_daily_task_activity_view
        )
    }

    /**
     * With 5 items, positions 1 to 4 return true, while -1, 0 and 5 return false. Position 0
     * therefore never counts as a selected product.
     */
    fun selected(): Boolean {
        if (selectedPosition <= 0) {
            return false
        }
        if (selectedPosition >= data.size) {
            return false
        }
        return true
    }

    override fun setOnItemClick(v: View?, position: Int) {
        super.setOnItemClick(v, position)

        // Tapping the row that is already recorded does nothing. A selected product therefore
        // cannot be turned off by tapping it again.
        if (selectedPosition == position) return

        val userDressUp: UserDressUp? = getItem(position)
        userDressUp ?: return

        //头部
        if (userDressUp.isHeader) {
            // A header click toggles the header's own flag. selectedPosition changes only when a
            // product was selected before.
            userDressUp.selected = !userDressUp.selected
            notifyItemChanged(position)

            //取消装扮
            if (selected()) {
                // For example, with product 3 selected, tapping header 0 turns product 3 off and
                // sets selectedPosition to 0. The next selected() check then returns false.
                getItem(selectedPosition)?.let { setSelect(selectedPosition, it.t) }
                selectedPosition = position
            }

        } else { //内容

            //取消头部的选中
            getItem(0)?.let {
                // Only the header at position 0 is checked and cleared here.
                if (it.selected) {
                    it.selected = false
                    notifyItemChanged(0)
                }
            }

            //上一个，如果是头部，就不用取消了
            if (selected()) {
                // setSelect toggles, so calling it on the previously selected product turns that
                // product off.
                getItem(selectedPosition)?.let { setSelect(selectedPosition, it.t) }
            }

            //当前选中
            setSelect(position, userDressUp.t)
            // Recorded after the toggle, so the next click can find and deselect this row.
            selectedPosition = position

        }
    }
}
