/*
 * Binds each hot topic's title into one text view; DynamicListAdapter nests it in a two-column
 * grid and reads its data when a topic is tapped.
 */
package com.minevo.mobile.ui.dynamic.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.bean.DynamicTopicInfo
import com.minevo.mobile.R

/**
 * 动态热门话题列表适配器
 */
class DynamicHotTopicListAdapter :
    BaseQuickAdapter<DynamicTopicInfo, BaseViewHolder>(R.layout.fragment_dynamic_list_hot_topic_item) {

    override fun convert(helper: BaseViewHolder, item: DynamicTopicInfo?) {
        // Null rows are left unbound.
        if (item == null) return
        helper.setText(R.id.tv_topic_title, item.title)
    }

}
