/*
 * Binds hot-topic rows with only each topic's title; a null item leaves the recycled row as it
 * was. DynamicListAdapter nests it in a two-column grid.
 */
package com.minevo.mobile.feature.dynamic.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.bean.DynamicTopicInfo
import com.minevo.mobile.R

class DynamicHotTopicListAdapter : BaseQuickAdapter<DynamicTopicInfo, BaseViewHolder>(R.layout.fragment_dynamic_list_hot_topic_item) {
    override fun convert(helper: BaseViewHolder, item: DynamicTopicInfo?) {
        item?.let { helper.setText(R.id.tv_topic_title, it.title) }
    }
}
