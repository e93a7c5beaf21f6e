/*
 * Lists topic titles and marks as selected the row whose id equals the id given to the
 * constructor, using the TextView's selected state.
 */
package com.minevo.mobile.ui.dynamic.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.bean.DynamicTopicInfo
import com.minevo.mobile.R

class DynamicTopicSelectAdapter(topicId: Long) : BaseQuickAdapter<DynamicTopicInfo, BaseViewHolder>(R.layout.dynamic_select_topic_list_item) {
    /**
     * Set only from the constructor; nothing in this class changes it afterwards.
     */
    private var selectedTopicId: Long = topicId

    /**
     * Zero means nothing is selected. With 0, even an item whose id is 0 returns false; with 42,
     * only id 42 returns true.
     */
    private fun isSelectedTopic(topicId: Long): Boolean {
        if (this.selectedTopicId == 0L) {
            return false
        } else if (this.selectedTopicId == topicId) {
            return true
        }
        return false
    }

    override fun convert(helper: BaseViewHolder, item: DynamicTopicInfo?) {
        item?.run {

            val topicView = helper.getView<TextView>(R.id.tv_topic)
            // Selection is assigned on every bind, including false, because recycled views keep
            // the state from their last item.
            topicView.isSelected = isSelectedTopic(item.id)
            topicView.text = item.title

        }
    }

}
