/*
 * Binds a list of gifts into cells, highlighting one selected position and choosing which badges
 * each cell shows. convert draws a cell from scratch, while refreshAll and an equal-size
 * replaceGifts send a non-null payload, so rows rebind through convertPayloads with the same
 * rules. selectedPosition is shared state read on every bind and by getSelectedGift;
 * setSelectedPosition only stores it, so the highlight moves only after rows are rebound, for
 * example through refreshAll. Badges follow a precedence: a top-helper avatar hides every other
 * badge, then a naming label does, and only then does each flag badge show on its own.
 */
package com.minevo.mobile.room.gift.adapter

import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import util.CollectionUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.qualerix.androidx.widget.DrawableTextView
import com.pelridor.xchat_core.bean.GiftInfo
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.ui.VipLevelMedalView
import com.minevo.mobile.ui.reusable.PopularGiftOwnerView

import com.pelridor.xchat_core.SIZE_DEFAULT_GIFT

class GiftAdapter : BaseQuickAdapter<GiftInfo, BaseViewHolder>(R.layout.list_item_gift) {
    /**
     * Adapter position drawn as selected; it is not adjusted when the data changes, so it may
     * point past the end, which getSelectedGift treats as no selection.
     */
    private var selectedPosition = 0
    /**
     * The four colour fields hold resource ids, not colour values; they are resolved with
     * ContextCompat.getColor on every bind.
     */
    private val normalNameColor = R.color.color_FFEC16
    private val selectedNameColor = R.color.color_F5F6F7
    private val normalGoldColor = R.color.color_FCBE01
    private val selectedGoldColor = R.color.color_999999

    /**
     * Picks the icon for the lab badge: label 2 gives the VIP mipmap and every other value gives
     * 0.
     */
    private fun getActivityLabelIcon(activityLabel: Int): Int {
        return when (activityLabel) {
            2 -> R.mipmap.ic_gift_vip
            else -> 0
        }
    }

    private val imageSize = SIZE_DEFAULT_GIFT

    /**
     * Full bind of one cell; setGone shows the view when its flag is true and hides it otherwise.
     * Example: userGiftPurseNum 3 shows the free count as X3, while 0 hides it.
     */
    override fun convert(helper: BaseViewHolder, item: GiftInfo) {
        // An activityLabel of 0 or below marks a normal gift; a positive one, such as 2, shows the
        // lab badge and hides the limit-time and new badges.
        val isNormal = item.activityLabel <= 0
        val namingLabelView = helper.getView<DrawableTextView>(R.id.gift_naming_label_view)
        val limitTimeLabelView = helper.getView<AppCompatImageView>(R.id.gift_limit_time_label_view)
        val newLabelView = helper.getView<AppCompatImageView>(R.id.gift_new_label_view)
        val effectLabelIV = helper.getView<AppCompatImageView>(R.id.gift_effect_label_image_view)
        val labLabelIV = helper.getView<AppCompatImageView>(R.id.gift_lab_label_image_view)
        val vipLabelIV = helper.getView<AppCompatImageView>(R.id.gift_vip_label_image_view)
        val popularView = helper.getView<PopularGiftOwnerView>(R.id.popular_gift_owner_view)
        // Name, price, free count, selection colours and the week-star and voice badges are set
        // before the precedence branches, so they apply whichever branch runs.
        helper.setText(R.id.gift_name, item.giftName)
                .setText(R.id.gift_gold, item.giftGoldPrice)
                .setGone(R.id.tv_free_gift_count, item.userGiftPurseNum > 0)
                .setText(R.id.tv_free_gift_count, "X${item.userGiftPurseNum}")
                .setGone(R.id.gift_image_selected, helper.adapterPosition == selectedPosition)
                .setTextColor(R.id.gift_name, if (helper.adapterPosition == selectedPosition) ContextCompat.getColor(mContext, selectedNameColor) else ContextCompat.getColor(mContext, normalNameColor))
                .setTextColor(R.id.gift_gold, if (helper.adapterPosition == selectedPosition) ContextCompat.getColor(mContext, selectedGoldColor) else ContextCompat.getColor(mContext, normalGoldColor))
                .setGone(R.id.gift_week_star_label_image_View, item.isWeekStar)
                .setGone(R.id.gift_voice_label_image_view, item.isVoice)

        // A non-blank avatar shows only the popular owner view and hides the other badges; a null
        // or blank avatar falls through to the naming check.
        val topAvatar = item.helpTopAvatar
        if (!topAvatar.isNullOrBlank()) {
            popularView.visibility = View.VISIBLE
            popularView.setTopAvatar(topAvatar)
            namingLabelView.visibility = View.GONE
            limitTimeLabelView.visibility = View.GONE
            newLabelView.visibility = View.GONE
            effectLabelIV.visibility = View.GONE
            labLabelIV.visibility = View.GONE
            vipLabelIV.visibility = View.GONE
        } else if (item.isNamingGift) {
            popularView.visibility = View.GONE
            namingLabelView.visibility = View.VISIBLE
            namingLabelView.text = item.naming
            namingLabelView.isSelected = true
            limitTimeLabelView.visibility = View.GONE
            newLabelView.visibility = View.GONE
            effectLabelIV.visibility = View.GONE
            labLabelIV.visibility = View.GONE
            vipLabelIV.visibility = View.GONE
        } else {
            popularView.visibility = View.GONE
            namingLabelView.visibility = View.GONE
            // Reached only with no helper avatar and no naming, so each badge follows its own flag
            // and several can show at once.
            helper.setGone(R.id.gift_limit_time_label_view, isNormal && item.isHasTimeLimit)
                    .setGone(R.id.gift_new_label_view, isNormal && item.isHasLatest)
                    .setGone(R.id.gift_effect_label_image_view, item.isHasEffect)
                    .setGone(R.id.gift_lab_label_image_view, !isNormal)
                    .setGone(R.id.gift_vip_label_image_view, item.isVipGift)
                    .setImageResource(R.id.gift_lab_label_image_view, getActivityLabelIcon(item.activityLabel))
            // The same view id is fetched as a VipLevelMedalView to set the noble level, even when
            // the badge was just hidden.
            val vipView = helper.getView<VipLevelMedalView>(R.id.gift_vip_label_image_view)
            vipView.setVipLevel(item.nobleId, null)
        }
        // The picture loads in every branch, with the same placeholder drawable passed for both
        // drawable arguments.
        val image = helper.getView<ImageView>(R.id.gift_image)
        image.loadPicture(mContext, item.giftUrl, imageSize, imageSize, R.drawable.ic_room_gift_placeholder, R.drawable.ic_room_gift_placeholder)
    }

    /**
     * Payload bind, reached from refreshAll; it repeats convert's rules and does not read the
     * payload contents.
     */
    override fun convertPayloads(helper: BaseViewHolder, item: GiftInfo, payloads: List<Any>) {
        super.convertPayloads(helper, item, payloads)
        val isNormal = item.activityLabel <= 0
        val namingLabelView = helper.getView<DrawableTextView>(R.id.gift_naming_label_view)
        val limitTimeLabelView = helper.getView<AppCompatImageView>(R.id.gift_limit_time_label_view)
        val newLabelView = helper.getView<AppCompatImageView>(R.id.gift_new_label_view)
        val effectLabelIV = helper.getView<AppCompatImageView>(R.id.gift_effect_label_image_view)
        val labLabelIV = helper.getView<AppCompatImageView>(R.id.gift_lab_label_image_view)
        val vipLabelIV = helper.getView<AppCompatImageView>(R.id.gift_vip_label_image_view)
        val popularView = helper.getView<PopularGiftOwnerView>(R.id.popular_gift_owner_view)
        helper.setText(R.id.gift_name, item.giftName)
                .setText(R.id.gift_gold, item.giftGoldPrice)
                .setGone(R.id.tv_free_gift_count, item.userGiftPurseNum > 0)
                .setText(R.id.tv_free_gift_count, "X${item.userGiftPurseNum}")
                .setGone(R.id.gift_image_selected, helper.adapterPosition == selectedPosition)
                .setTextColor(R.id.gift_name, if (helper.adapterPosition == selectedPosition) ContextCompat.getColor(mContext, selectedNameColor) else ContextCompat.getColor(mContext, normalNameColor))
                .setTextColor(R.id.gift_gold, if (helper.adapterPosition == selectedPosition) ContextCompat.getColor(mContext, selectedGoldColor) else ContextCompat.getColor(mContext, normalGoldColor))
                .setGone(R.id.gift_week_star_label_image_View, item.isWeekStar)
                .setGone(R.id.gift_voice_label_image_view, item.isVoice)

        val topAvatar = item.helpTopAvatar
        if (!topAvatar.isNullOrBlank()) {
            popularView.visibility = View.VISIBLE
            popularView.setTopAvatar(topAvatar)
            namingLabelView.visibility = View.GONE
            limitTimeLabelView.visibility = View.GONE
            newLabelView.visibility = View.GONE
            effectLabelIV.visibility = View.GONE
            labLabelIV.visibility = View.GONE
            vipLabelIV.visibility = View.GONE
        } else if (item.isNamingGift) {
            popularView.visibility = View.GONE
            namingLabelView.visibility = View.VISIBLE
            namingLabelView.text = item.naming
            namingLabelView.isSelected = true
            limitTimeLabelView.visibility = View.GONE
            newLabelView.visibility = View.GONE
            effectLabelIV.visibility = View.GONE
            labLabelIV.visibility = View.GONE
            vipLabelIV.visibility = View.GONE
        } else {
            popularView.visibility = View.GONE
            namingLabelView.visibility = View.GONE
            // The setGone call below then sets the final visibility from isHasEffect.
            effectLabelIV.visibility = View.VISIBLE
            helper.setGone(R.id.gift_limit_time_label_view, isNormal && item.isHasTimeLimit)
                    .setGone(R.id.gift_new_label_view, isNormal && item.isHasLatest)
                    .setGone(R.id.gift_effect_label_image_view, item.isHasEffect)
                    .setGone(R.id.gift_lab_label_image_view, !isNormal)
                    .setGone(R.id.gift_vip_label_image_view, item.isVipGift)
                    .setImageResource(R.id.gift_lab_label_image_view, getActivityLabelIcon(item.activityLabel))
            val vipView = helper.getView<VipLevelMedalView>(R.id.gift_vip_label_image_view)
            vipView.setVipLevel(item.nobleId, null)
        }
        val image = helper.getView<ImageView>(R.id.gift_image)
        image.loadPicture(mContext, item.giftUrl, imageSize, imageSize, R.drawable.ic_room_gift_placeholder, R.drawable.ic_room_gift_placeholder)
    }

    /**
     * Returns null when the list is empty or the position is at or past its end, e.g. position 5
     * in a 5-item list.
     */
    fun getSelectedGift(): GiftInfo? {
        if (CollectionUtils.isNotEmpty(mData)) {
            if (mData.size > selectedPosition) {
                return mData[selectedPosition]
            }
        }
        return null
    }

    /**
     * The empty-string payload is non-null, so each row rebinds through convertPayloads instead of
     * convert.
     */
    fun refreshAll() {
        notifyItemRangeChanged(0, itemCount, "")
    }

    // A changed size removes and reinserts all items; an equal size refreshes them in place.
    fun replaceGifts(data: List<GiftInfo>?) {
        // Null empties the list, and all old rows are reported removed.
        if (data == null) {
            val oldSize = mData.size
            mData = mutableListOf()
            notifyItemRangeRemoved(0, oldSize)
            return
        }
        val originSize = mData.size
        // Example: 12 current gifts and 8 new ones report 12 removals then 8 insertions; 8 and 8
        // skip both and refresh in place.
        if (originSize != data.size) {
            mData.clear()
            notifyItemRangeRemoved(0, originSize)
            // A copy of the caller's list becomes the backing list, so a later size-changing
            // replace leaves the caller's list untouched.
            mData = data.toMutableList()
            notifyItemRangeInserted(0, mData.size)
        } else {
            mData = data.toMutableList()
            refreshAll()
        }
    }

    /**
     * Only stores the position and sends no notify, so callers must rebind, e.g. with refreshAll,
     * for the highlight to move.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }
}
