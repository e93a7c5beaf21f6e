/*
 * Binds a ranked list of topics into a single row layout. Each row shows the topic's title and its
 * hot value as a participant count. The first three positions get their own background images.
 */
package com.minevo.mobile.feature.dynamic.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.bean.DynamicTopicInfo
import com.minevo.mobile.R

class DynamicTopicListAdapter : BaseQuickAdapter<DynamicTopicInfo, BaseViewHolder>(R.layout.fragment_dynamic_list_topic_item) {

    override fun convert(helper: BaseViewHolder, dynamicTopicInfo: DynamicTopicInfo?) {
        dynamicTopicInfo ?: return
        // adapterPosition counts from the start of the adapter, so header rows shift which item
        // gets which background.
        val position = helper.adapterPosition
        val bg: Int
        // Positions above 2, and any other value, fall back to the first-place background.
        when (position) {
            0 -> bg = R.mipmap.ic_dynamic_item_bg_first
            1 -> bg = R.mipmap.ic_dynamic_item_bg_second
            2 -> bg = R.mipmap.ic_dynamic_item_bg_third
            else -> bg = R.mipmap.ic_dynamic_item_bg_first
        }
        helper.setBackgroundRes(R.id.root_view, bg)
        helper.setText(R.id.tv_topic_title, dynamicTopicInfo.title)
                .setText(R.id.tv_topic_count, mContext.getString(R.string.s_s_user_participated, "${dynamicTopicInfo.hot}"))
    }
}
