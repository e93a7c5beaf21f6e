/*
 * Shows a list of topics and marks as selected the row whose id equals the topic id given to the
 * constructor.
 */
package com.minevo.mobile.feature.dynamic.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.bean.DynamicTopicInfo
import com.minevo.mobile.R

class DynamicTopicSelectAdapter : BaseQuickAdapter<DynamicTopicInfo, BaseViewHolder> {
    /**
     * 0 stands for "no topic selected". Nothing in this class changes the value after
     * construction.
     */
    private var selectedTopicId: Long = 0

    constructor(topicId: Long) : super(R.layout.dynamic_select_topic_list_item) {
        this.selectedTopicId = topicId
    }

    override fun convert(helper: BaseViewHolder, dynamicTopicInfo: DynamicTopicInfo?) {
        dynamicTopicInfo ?: return
        val titleTextView = helper.getView<TextView>(R.id.tv_topic)
        // The selected state is set on every bind, so a recycled view never keeps the previous
        // row's highlight.
        titleTextView.isSelected = isSelected(dynamicTopicInfo.id)
        titleTextView.text = dynamicTopicInfo.title
    }

    private fun isSelected(topicId: Long): Boolean {
        // With no selection (0), every row returns false, so a topic whose id is 0 is never
        // marked.
        if (selectedTopicId == 0L) {
            return false
        }
        return if (selectedTopicId == topicId) true else false
    }

}
