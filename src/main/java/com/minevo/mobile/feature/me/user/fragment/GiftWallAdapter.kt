/*
 * Binds gift wall entries of two kinds in one list: type 0 shows a gift icon, its received count
 * and an optional sender nick, and type 1 shows a single total-count row. The constructor
 * registers a layout for each type, and convert dispatches on the item's type to the matching fill
 * method. When the list uses a grid, a span lookup makes total-count rows wider than gift cells.
 */
package com.minevo.mobile.feature.me.user.fragment

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.SIZE_DEFAULT_GIFT
import com.pelridor.xchat_core.bean.GiftWallInfo
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R

class GiftWallAdapter : BaseMultiItemQuickAdapter<GiftWallInfo, BaseViewHolder>(null) {

    // 礼物默认尺寸
    private val size = SIZE_DEFAULT_GIFT

    init {
        // Types 0 and 1 must match the values tested in convert and in the span lookup.
        addItemType(0, R.layout.list_item_gift_wall_info)
        addItemType(1, R.layout.list_item_gift_wall_count)
    }

    private fun setNormalData(helper: BaseViewHolder, item: GiftWallInfo) {
        val nick = item.nick
        // The nick view's visibility comes from whether the nick is blank, and the block below
        // reads that visibility rather than the nick itself.
        helper.setGone(R.id.sender_nick_text_view, !nick.isNullOrBlank())
                .setText(R.id.gift_num_text_view, "x${item.reciveCount}")
        val img = helper.getView<ImageView>(R.id.gift_icon_image_view)
        val tv_nick = helper.getView<AppCompatTextView>(R.id.sender_nick_text_view)
        tv_nick!!.let {
            if (tv_nick.visibility == View.VISIBLE) {
                tv_nick.isSelected = true
                tv_nick.text = item.nick
                // Background depends on gift gold value: 1999 gives purple, and 2000 or more gives
                // orange.
                if (item.giftGold >= 2000L) {
                    tv_nick.setBackgroundResource(R.drawable.bg_orange_gift_wall_gift_signature)
                } else {
                    tv_nick.setBackgroundResource(R.drawable.bg_purple_gift_wall_gift_signature)
                }
            }
        }
        img!!.loadPicture(mContext, item.picUrl, size, size, R.drawable.ic_room_cover_placeholder, R.drawable.ic_room_cover_placeholder)
    }

    private fun setGiftCountData(helper: BaseViewHolder, item: GiftWallInfo) {
        // The total count is converted to a string and formatted into the string resource.
        helper.setText(R.id.tv_gift_count, helper.itemView.resources.getString(R.string.s_gift_wall_, item.totalCount.toString() + ""))
    }

    /**
     * The span lookup is only installed if a GridLayoutManager is already set when the adapter is
     * attached; a layout manager set later gets no lookup.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // A type 1 row takes 4 spans and a gift takes 1, so in a four-column grid the
                    // total row fills a whole line.
                    return if (getItemViewType(position) == 1) {
                        4
                    } else 1
                }
            })
        }
    }

    override fun convert(helper: BaseViewHolder, item: GiftWallInfo?) {
        // Null items and types other than 0 and 1 leave the holder unchanged.
        if (item == null) return
        if (item.itemType == 0) { // 礼物 数量 图标
            setNormalData(helper, item)
        } else if (item.itemType == 1) { // 礼物总数
            setGiftCountData(helper, item)
        }
    }

}
