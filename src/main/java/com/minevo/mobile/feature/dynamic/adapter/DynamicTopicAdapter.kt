/*
 * Binds topic entries into list rows. Each entry uses one of two row layouts: a plain topic row or
 * a vote row. The base multi-item adapter reads each item's itemType to pick the layout registered
 * in init, then calls convert, which sends the item to the matching binder. Both binders fill in
 * the title, content and hot count and load the avatar. The vote binder also fills in the option
 * titles and the vote bar.
 */
package com.minevo.mobile.feature.dynamic.adapter

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.SIZE_SMALL_HEAD_PORTRAIT
import com.pelridor.xchat_core.bean.DynamicTopicInfo
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.feature.dynamic.widget.VoteView

class DynamicTopicAdapter : BaseMultiItemQuickAdapter<DynamicTopicInfo, BaseViewHolder>(null) {

    /**
     * Keys 0 and 1 must match the values DynamicTopicInfo.itemType holds, since only these two
     * types have a layout registered here.
     */
    init {
        addItemType(0, R.layout.dynamic_topic_list_item)
        addItemType(1, R.layout.dynamic_topic_list_item_vote)
    }

    override fun convert(helper: BaseViewHolder, item: DynamicTopicInfo?) {
        item ?: return
        // Any other itemType matches no branch, so the row is left unbound.
        when (item.itemType) {
            0 -> convertNormal(item, helper)
            1 -> convertVote(item, helper)
        }
    }

    /**
     * The last loadPicture argument is 8 dp turned into whole pixels with the system display
     * metrics, so a density of 3.0 gives 24. The vote row uses 5 dp instead.
     */
    private fun convertNormal(dynamicTopicInfo: DynamicTopicInfo, helper: BaseViewHolder) {
        helper.setText(R.id.tv_topic, dynamicTopicInfo.title)
                .setText(R.id.tv_content, dynamicTopicInfo.content)
                .setText(R.id.tv_hot, "${dynamicTopicInfo.hot}")
        (helper.getView<View>(R.id.iv_avatar) as ImageView).loadPicture(
                mContext,
                dynamicTopicInfo.headPic, SIZE_SMALL_HEAD_PORTRAIT, SIZE_SMALL_HEAD_PORTRAIT,
                R.drawable.ic_user_avatar_placeholder, R.drawable.ic_user_avatar_placeholder,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f,
                        Resources.getSystem().displayMetrics).toInt())
    }

    /**
     * The hot value is shown twice here: as the plain count and inside the "participated in this
     * topic" string.
     */
    private fun convertVote(dynamicTopicInfo: DynamicTopicInfo, helper: BaseViewHolder) {
        helper.setText(R.id.tv_topic, dynamicTopicInfo.title)
                .setText(R.id.tv_content, dynamicTopicInfo.content)
                .setText(R.id.tv_left_title, dynamicTopicInfo.lTitle)
                .setText(R.id.tv_right_title, dynamicTopicInfo.rTitle)
                .setText(R.id.tv_hot, "${dynamicTopicInfo.hot}")
                .setText(R.id.tv_topic_hot, mContext.getString(R.string.s_s_participated_in_this_topic, "${dynamicTopicInfo.hot}"))
        val voteView = helper.getView<VoteView>(R.id.seekBar)
        // The vote bar gets the whole item plus both side counts as decimal strings built from
        // lNumber and rNumber.
        voteView.bindVotes(dynamicTopicInfo, "${dynamicTopicInfo.lNumber}", "${dynamicTopicInfo.rNumber}")
        (helper.getView<View>(R.id.iv_avatar) as ImageView).loadPicture(
                mContext,
                dynamicTopicInfo.headPic, SIZE_SMALL_HEAD_PORTRAIT, SIZE_SMALL_HEAD_PORTRAIT,
                R.drawable.ic_user_avatar_placeholder, R.drawable.ic_user_avatar_placeholder,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f,
                        Resources.getSystem().displayMetrics).toInt())
    }
}
