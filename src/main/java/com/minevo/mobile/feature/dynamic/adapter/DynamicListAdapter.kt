/*
 * Binds the post feed, where each DynamicItemInfo is either a post (itemType 0) or a row of hot
 * topics (any other itemType). Post rows fill in text, counters, follow and message buttons, the
 * avatar and a picture grid, and report taps through the adapter's item-child click listener.
 * Topic rows nest a DynamicHotTopicListAdapter whose taps open the topic detail screen. The public
 * methods replace, toggle or remove rows by id after a change made elsewhere. Each rebinds only
 * the row it touched, except removeItemById, which refreshes the whole list.
 */
package com.minevo.mobile.feature.dynamic.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.storage.StringUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.bean.DynamicItemInfo
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.utils.TimeUtils
import com.pelridor.xchat_core.utils.loadPicture
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.feature.dynamic.activity.DynamicTopicDetailActivity
import com.minevo.mobile.feature.dynamic.widget.DynamicOnLiveView
import com.minevo.mobile.feature.widget.NickLabelView
import com.minevo.mobile.view.nine.NineGridView
import com.minevo.mobile.view.startNineGridCoordinateMojito
import util.CollectionUtils
import picture.PicGridAdapter

class DynamicListAdapter : BaseMultiItemQuickAdapter<DynamicItemInfo, BaseViewHolder>(null) {
    /**
     * Read once when the adapter is built; isSelfUid compares against this value.
     */
    private val currentUserId: Long = CoreManager.getCore(IAuthCore::class.java).currentUid

    init {
        addItemType(0, R.layout.adapter_dynamic_info_item)
        addItemType(1, R.layout.adapter_dynamic_info_item_topic)
    }

    override fun convert(helper: BaseViewHolder, item: DynamicItemInfo?) {
        if (item == null) return
        // Only 0 picks the post layout; every other type is bound as a topic row, which matches
        // the two layouts registered above.
        if (item.itemType == 0) {
            bindDynamicItem(helper, item)
        } else {
            bindTopicList(helper, item)
        }
    }

    /** 热门话题列表  */
    private fun bindTopicList(helper: BaseViewHolder, item: DynamicItemInfo) {
        helper.addOnClickListener(R.id.tv_topic_all)
        val recyclerView = helper.getView(R.id.rv_list) as RecyclerView
        // A new inner adapter and a two-column grid manager are made on each bind. The click
        // handler reads the inner adapter's data, so position indexes the topic list, not the
        // feed.
        val adapter = DynamicHotTopicListAdapter()
        recyclerView.layoutManager = GridLayoutManager(mContext, 2)
        recyclerView.adapter = adapter
        adapter.setNewData(item.topics)
        adapter.setOnItemClickListener { _, _, position ->
            if (CollectionUtils.isNotEmpty(adapter.data)) {
                val item = adapter.data[position]
                val uri = item.id
                val title = item.title
                DynamicTopicDetailActivity.start(mContext, uri, title)
            }
        }
    }

    private fun bindDynamicItem(helper: BaseViewHolder, item: DynamicItemInfo) {
        helper
            .addOnClickListener(R.id.dov_view)
            .addOnClickListener(R.id.tv_name)
            .addOnClickListener(R.id.tv_msg)
            .addOnClickListener(R.id.rb_like)
            .addOnClickListener(R.id.tv_content)
            .addOnClickListener(R.id.tv_comment)
            .addOnClickListener(R.id.tv_attention)
            .addOnClickListener(R.id.tv_topic)
            .addOnClickListener(R.id.tv_report)
            .addOnClickListener(R.id.tv_blind_date)

        (helper.getView(R.id.dov_view) as DynamicOnLiveView).setupDynamicOnLiveView(item)
        helper.getView<NickLabelView?>(R.id.tv_name)!!
            .setNickLabel(item.nick, item.isVipIdentity)
        // When inRoom is non-null, the blind-date button shows and both the message and follow
        // buttons are hidden. Otherwise tv_msg shows for a followed author and tv_attention for an
        // unfollowed one, never both, and neither shows for the viewer's own post or a same-gender
        // author. Counts above 999 get a plus, so 1200 shows as "1200+".
        helper.setGone(R.id.tv_topic, StringUtils.isNotEmpty(item.title))
            .setText(R.id.tv_topic, item.title)
            .setText(R.id.tv_content, item.context)
            .setChecked(R.id.rb_like, item.isLike)
            .setGone(R.id.tv_blind_date, item.inRoom != null)
            .setGone(
                R.id.tv_msg,
                item.inRoom == null && !isSelfUid(item.uid) && item.isFans && !isSameGender(item.gender)
            )
            .setText(
                R.id.rb_like,
                if (item.likeNum > 999) item.likeNum.toString() + "+" else item.likeNum.toString()
            )
            .setGone(
                R.id.tv_attention, item.inRoom == null && !isSelfUid(item.uid) && !item.isFans && !isSameGender(
                    item.gender
                )
            )
            .setText(
                R.id.tv_comment,
                if (item.playerNum > 999) item.playerNum.toString() + "+" else item.playerNum.toString()
            )
            .setText(R.id.tv_time, TimeUtils.getPostTimeString(mContext, item.createDate, true))
            .setImageResource(
                R.id.iv_gender,
                if (item.gender == 2) R.mipmap.ic_dynamic_female else R.mipmap.ic_dynamic_male
            )
        helper.getView<ImageView>(R.id.iv_user_head)!!.loadPicture(
            mContext!!,
            item.avatar,
            150,
            150,
            R.drawable.ic_user_circle_avatar_placeholder,
            R.drawable.ic_user_circle_avatar_placeholder,
            circle = true
        )
        bindPicGrid(helper, item)
    }

    private fun isSelfUid(uid: Long): Boolean {
        return currentUserId == uid
    }

    private fun bindPicGrid(helper: BaseViewHolder, item: DynamicItemInfo) {
        val list = item.picList
        val nineGridView = helper.getView<NineGridView>(R.id.nine_grid_view)
        val adapter = PicGridAdapter()
        // picList must be non-null or this throws. Null urls become empty strings, so the indexes
        // line up with the grid tiles.
        adapter.items = list!!
        adapter.setClickListener { _, _, position ->
            val urls = list.map { it.url ?: "" }
            nineGridView.startNineGridCoordinateMojito(position, urls)
        }
        nineGridView.setAdapter(adapter)
    }

    private fun isSameGender(gender: Int): Boolean {
        return CoreManager.getCore(
            IAuthCore::class.java
        ).isSameGender(gender)
    }

    /** 局部更新数据 */
    fun updateItemIfSame(item: DynamicItemInfo, position: Int) {
        // position must be within data. The row is replaced only if its id still matches, so a
        // list that has shifted since the position was taken is left alone.
        if (CollectionUtils.isNotEmpty(data)) {
            if (data[position].id == item.id) {
                setData(position, item)
            }
        }
    }

    /**
     * Only the first row with a matching id is toggled. A like adds one, and an unlike subtracts
     * one from a count above zero, and otherwise sets the count to 0.
     */
    fun toggleLike(commentId: Long) {
        if (CollectionUtils.isNotEmpty(data)) {
            var index = 0
            // The index counter moves with the loop, so setData rebinds exactly the row that
            // changed.
            for (item in data) {
                if (item.id == commentId) {
                    item.isLike = !item.isLike
                    if (item.isLike) {
                        item.likeNum += 1
                    } else {
                        if (item.likeNum > 0) {
                            item.likeNum -= 1
                        } else {
                            item.likeNum = 0
                        }
                    }
                    setData(index, item)
                    return
                }
                index++
            }
        }
    }

    fun replaceItem(item: DynamicItemInfo, position: Int) {
        // Same rule as updateItemIfSame: an empty list is skipped, and position must be in range.
        if (!CollectionUtils.isNotEmpty(data)) {
            return
        }
        if (data[position].id == item.id) {
            setData(position, item)
        }
    }

    fun removeItemById(commentId: Long, position: Int) {
        if (CollectionUtils.isNotEmpty(data)) {
            // The id check only decides whether anything is removed. The row taken out is the one
            // at position, and notifyDataSetChanged then rebinds every row.
            for (item in data) {
                if (item.id == commentId) {
                    remove(position)
                    notifyDataSetChanged()
                    return
                }
            }
        }
    }
}
