/*
 * Shows topic rows in a single layout, giving each row a background chosen by its position and a
 * participation count built from the item's hot value.
 */
package com.minevo.mobile.ui.dynamic.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.bean.DynamicTopicInfo
import com.minevo.mobile.R

class DynamicTopicListAdapter : BaseQuickAdapter<DynamicTopicInfo, BaseViewHolder>(R.layout.fragment_dynamic_list_topic_item) {

    override fun convert(helper: BaseViewHolder, item: DynamicTopicInfo?) {
        item?.run {
            // Positions 0, 1 and 2 get the first, second and third backgrounds. Position 5 falls
            // to the else branch and reuses the first one.
            val bgId: Int = when (helper.adapterPosition) {
                0 -> R.mipmap.ic_dynamic_item_bg_first
                1 -> R.mipmap.ic_dynamic_item_bg_second
                2 -> R.mipmap.ic_dynamic_item_bg_third
                else -> R.mipmap.ic_dynamic_item_bg_first
            }
            helper.setBackgroundRes(R.id.root_view, bgId)
            // The count line formats hot into a string resource, so a hot of 30 is passed in as
            // "30".
            helper.setText(R.id.tv_topic_title, item.title)
                    .setText(R.id.tv_topic_count, mContext.getString(R.string.s_s_user_participated, item.hot.toString()))
        }
    }
}
