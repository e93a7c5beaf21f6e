/*
 * Renders a gift wall with two row kinds. Type 0 rows show a gift picture, its received count and
 * an optional sender nickname. Type 1 rows show a total-count line. Each item's itemType picks the
 * layout registered in init, the bind routine convert calls and the grid span used on attach, so
 * the type values must match in all three places.
 */
package com.minevo.mobile.ui.me.user.fragment

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.bean.GiftWallInfo
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.pelridor.xchat_core.SIZE_DEFAULT_GIFT

class GiftWallAdapter : BaseMultiItemQuickAdapter<GiftWallInfo, BaseViewHolder>(null) {

    private val size = SIZE_DEFAULT_GIFT

    init {
        addItemType(0, R.layout.list_item_gift_wall_info)
        addItemType(1, R.layout.list_item_gift_wall_count)
    }

    /**
     * The span lookup is installed only if the RecyclerView already has a GridLayoutManager when
     * the adapter attaches. A grid manager set later keeps the default span of 1 for every row.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val manager = recyclerView.layoutManager
        if (manager is GridLayoutManager) {
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val viewType = getItemViewType(position)
                    // A type 1 row takes 4 spans and every other row takes 1. On a 4-span grid the
                    // count line fills a whole row while gifts sit four across.
                    return if (viewType == 1) {
                        4
                    } else {
                        1
                    }
                }
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: GiftWallInfo?) {
        if (item == null) {
            return
        }
        if (item.itemType == 0) {
            setNormalData(helper, item)
        } else if (item.itemType == 1) {
            setGiftCountData(helper, item)
        }
    }

    private fun setNormalData(helper: BaseViewHolder, item: GiftWallInfo) {
        // A null, empty or whitespace-only nick hides the nickname view. In this adapter library's
        // setGone, true means visible.
        val isShow = !item.nick.isNullOrBlank()
        helper.setGone(R.id.sender_nick_text_view, isShow)
            .setText(R.id.gift_num_text_view, "x${item.reciveCount}")

        val giftIcon = helper.getView<ImageView>(R.id.gift_icon_image_view)

        val nickTextView = helper.getView<AppCompatTextView>(R.id.sender_nick_text_view)
        // The visibility just set decides whether the nickname text and background are filled. A
        // hidden view keeps whatever it held from an earlier bind.
        if (nickTextView.visibility == View.VISIBLE) {
            nickTextView.isSelected = true
            nickTextView.text = item.nick

            // Gifts worth 2000 gold or more get the orange background, so 2000 is orange and 1999
            // is purple.
            if (item.giftGold >= 2000) {
                nickTextView.setBackgroundResource(R.drawable.bg_orange_gift_wall_gift_signature)
            } else {
                nickTextView.setBackgroundResource(R.drawable.bg_purple_gift_wall_gift_signature)
            }
        }

        giftIcon.loadPicture(
            mContext,
            item.picUrl,
            size,
            size,
            R.drawable.ic_room_cover_placeholder,
            R.drawable.ic_room_cover_placeholder
        )
    }

    private fun setGiftCountData(helper: BaseViewHolder, item: GiftWallInfo) {
        helper.setText(
            R.id.tv_gift_count,
            helper.itemView.resources.getString(R.string.s_gift_wall_, "${item.totalCount}")
        )
    }
}
