/*
 * Turns topic entries into list rows with one of two layouts, chosen by each item's itemType. Type
 * 0 is a plain topic and type 1 is a vote topic. convert sends each non-null item to bindTextItem
 * or bindVoteItem. Both fill the title, content, hot count and avatar. The vote path also fills
 * the two option titles, a participation line and the VoteView counts. Any other type binds
 * nothing.
 */
package com.minevo.mobile.ui.dynamic.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.bean.DynamicTopicInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.minevo.mobile.R
import com.minevo.mobile.ui.dynamic.widget.VoteView

class DynamicTopicAdapter : BaseMultiItemQuickAdapter<DynamicTopicInfo, BaseViewHolder>(null) {

    /**
     * The keys registered here must match the values convert switches on: 0 selects the plain
     * layout and 1 the vote layout.
     */
    init {
        addItemType(0, R.layout.dynamic_topic_list_item)
        addItemType(1, R.layout.dynamic_topic_list_item_vote)
    }

    private fun bindTextItem(dynamicTopicInfo: DynamicTopicInfo, helper: BaseViewHolder) {
        helper.setText(R.id.tv_topic, dynamicTopicInfo.title)
                .setText(R.id.tv_content, dynamicTopicInfo.content)
                .setText(R.id.tv_hot, dynamicTopicInfo.hot.toString())

        val avatarView = helper.getView<ImageView>(R.id.iv_avatar)
        ImageLoadUtils.loadAvatar(mContext, dynamicTopicInfo.headPic, avatarView, false)
    }

    private fun bindVoteItem(dynamicTopicInfo: DynamicTopicInfo, helper: BaseViewHolder) {
        helper.setText(R.id.tv_topic, dynamicTopicInfo.title)
                .setText(R.id.tv_content, dynamicTopicInfo.content)
                .setText(R.id.tv_left_title, dynamicTopicInfo.lTitle)
                .setText(R.id.tv_right_title, dynamicTopicInfo.rTitle)
                .setText(R.id.tv_hot, dynamicTopicInfo.hot.toString())
                .setText(R.id.tv_topic_hot, mContext.getString(R.string.s_s_participated_in_this_topic, "" + dynamicTopicInfo.hot))

        val voteView = helper.getView<VoteView>(R.id.seekBar)
        // VoteView gets the whole item plus both counts as strings, so an lNumber of 12 arrives as
        // "12".
        voteView.bindVotes(dynamicTopicInfo, dynamicTopicInfo.lNumber.toString(), dynamicTopicInfo.rNumber.toString())

        val avatarView = helper.getView<ImageView>(R.id.iv_avatar)
        ImageLoadUtils.loadAvatar(mContext, dynamicTopicInfo.headPic, avatarView, false)
    }

    override fun convert(helper: BaseViewHolder, item: DynamicTopicInfo?) {
        // Null items are skipped, so their row is left unbound.
        item?.run {
            when (itemType) {
                0 -> bindTextItem(item, helper)
                1 -> bindVoteItem(item, helper)
                else -> {
                }
            }
        }
    }
}
