/*
 * Drives the feed list, where each DynamicItemInfo is either a post (itemType 0) or a block of hot
 * topics (any other itemType). convert routes posts to bindDynamicItem, which fills in the text,
 * buttons, avatar and picture grid. Other rows go to bindTopicList, which builds a nested
 * two-column topic list whose taps open DynamicTopicDetailActivity. Child taps on posts reach the
 * host through the base adapter. The update methods change or replace items, then call setData or
 * remove so the rows redraw.
 */
package com.minevo.mobile.ui.dynamic.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import util.CollectionUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.bean.DynamicItemInfo
import com.pelridor.xchat_core.dynamic.PicturesInfo
import com.pelridor.xchat_core.utils.TimeUtils
import com.pelridor.xchat_core.utils.loadPicture
import com.pelridor.xchat_framework.coremanager.CoreManager
import app.storage.StringUtils
import com.minevo.mobile.R
import com.minevo.mobile.ui.dynamic.activity.DynamicTopicDetailActivity
import com.minevo.mobile.ui.dynamic.widget.DynamicOnLiveView
import com.minevo.mobile.ui.widget.NickLabelView
import com.minevo.mobile.view.nine.NineGridView
import com.minevo.mobile.view.previewImages
import me.PictureGridAdapter

/**
 * 动态列表适配器
 */
class DynamicListAdapter :
    BaseMultiItemQuickAdapter<DynamicItemInfo, BaseViewHolder>(null) {

    /** 当前登录用户 ID */
    private val currentUid: Long = CoreManager.getCore(IAuthCore::class.java).currentUid

    /**
     * Topic rows use the layout for itemType 1, but convert treats every non-zero itemType as a
     * topic row.
     */
    init {
        addItemType(0, R.layout.adapter_dynamic_info_item)
        addItemType(1, R.layout.adapter_dynamic_info_item_topic)
    }

    // =========================================================================
    // 判断工具
    // =========================================================================

    private fun isCurrentUser(uid: Long): Boolean = currentUid == uid

    /** 是否与当前用户同性 */
    private fun isSameGenderAsMe(gender: Int): Boolean =
        CoreManager.getCore(IAuthCore::class.java).isSameGender(gender)

    // =========================================================================
    // 绑定数据
    // =========================================================================

    private fun bindTopicList(helper: BaseViewHolder, item: DynamicItemInfo) {
        // Each bind creates a fresh nested adapter and grid manager, so item.topics is shown anew
        // even on a recycled view.
        helper.addOnClickListener(R.id.tv_topic_all)
        val rvList = helper.getView<RecyclerView>(R.id.rv_list)
        val hotTopicAdapter = DynamicHotTopicListAdapter()
        val layoutManager = GridLayoutManager(mContext, 2)
        rvList.layoutManager = layoutManager
        rvList.adapter = hotTopicAdapter
        hotTopicAdapter.setNewData(item.topics)
        // The listener captures this row's hotTopicAdapter; onTopicClicked uses the outer adapter
        // only for its context.
        hotTopicAdapter.setOnItemClickListener { _, _, position ->
            onTopicClicked(hotTopicAdapter, this, position)
        }
    }

    private fun onTopicClicked(
        hotTopicAdapter: DynamicHotTopicListAdapter,
        adapter: DynamicListAdapter,
        position: Int
    ) {
        // An empty topic list ends the click; otherwise position indexes the nested adapter's data
        // directly.
        if (!CollectionUtils.isNotEmpty(hotTopicAdapter.data)) return
        val dynamicTopicInfo = hotTopicAdapter.data[position]
        DynamicTopicDetailActivity.start(
            adapter.mContext,
            dynamicTopicInfo.id,
            dynamicTopicInfo.title
        )
    }

    private fun bindDynamicItem(helper: BaseViewHolder, item: DynamicItemInfo) {
        helper.addOnClickListener(R.id.dov_view)
            .addOnClickListener(R.id.tv_name)
            .addOnClickListener(R.id.tv_msg)
            .addOnClickListener(R.id.rb_like)
            .addOnClickListener(R.id.tv_content)
            .addOnClickListener(R.id.tv_comment)
            .addOnClickListener(R.id.tv_attention)
            .addOnClickListener(R.id.tv_topic)
            .addOnClickListener(R.id.tv_report)
            .addOnClickListener(R.id.tv_blind_date)

        // The cast requires dov_view in the post layout to be a DynamicOnLiveView, which is then
        // set up from the whole item.
        val dynamicOnLiveView = helper.getView<View>(R.id.dov_view) as DynamicOnLiveView
        dynamicOnLiveView.setupDynamicOnLiveView(item)

        helper.getView<NickLabelView>(R.id.tv_name)
            .setNicknameAndLabel(item.nick, item.isVipIdentity)
        // Here setGone's flag means visible. A post whose inRoom is non-null shows tv_blind_date
        // and hides both the message and follow buttons. Counts above 999 show as, for example,
        // "1500+", and gender 2 picks the female icon.
        helper.setGone(R.id.tv_topic, StringUtils.isNotEmpty(item.title))
            .setText(R.id.tv_topic, item.title)
            .setText(R.id.tv_content, item.context)
            .setChecked(R.id.rb_like, item.isLike)
            .setGone(R.id.tv_blind_date, item.inRoom != null)
            // 私信按钮：不在房间中、非当前用户、已关注且非同性时显示
            .setGone(
                R.id.tv_msg,
                item.inRoom == null && !isCurrentUser(item.uid) && item.isFans &&
                !isSameGenderAsMe(item.gender)
            )
            .setText(R.id.rb_like, if (item.likeNum > 999) item.likeNum.toString() + "+" else item.likeNum.toString())
            // 关注按钮：未关注 且 非同性 且 非当前用户 且 不在房间中
            .setGone(
                R.id.tv_attention,
                item.inRoom == null && !isCurrentUser(item.uid) && !item.isFans &&
                !isSameGenderAsMe(item.gender)
            )
            .setText(R.id.tv_comment, if (item.playerNum > 999) item.playerNum.toString() + "+" else item.playerNum.toString())
            .setText(R.id.tv_time, TimeUtils.getPostTimeString(mContext, item.createDate, true))
            .setImageResource(R.id.iv_gender,
                if (item.gender == 2) R.mipmap.ic_dynamic_female else R.mipmap.ic_dynamic_male)
        val ivUserHead = helper.getView<ImageView>(R.id.iv_user_head)
        // Requested at 150 by 150 with isCircle set, passing the same placeholder drawable in both
        // drawable arguments.
        ivUserHead.loadPicture(
            mContext, item.avatar, 150, 150,
            R.drawable.ic_user_circle_avatar_placeholder, R.drawable.ic_user_circle_avatar_placeholder,
            isCircle = true)
        bindPictures(helper, item)
    }

    /**
     * Builds a new picture adapter per bind. Its click lambda captures this row's list and grid,
     * so a tap previews this post's pictures from the tapped position.
     */
    private fun bindPictures(helper: BaseViewHolder, item: DynamicItemInfo) {
        val picList = item.picList
        val mGridView = helper.getView<NineGridView>(R.id.nine_grid_view)
        val pictureGridAdapter = PictureGridAdapter()
        pictureGridAdapter.setPictures(picList)
        pictureGridAdapter.setOnPictureClickListener { _, _, position ->
            showPictures(mGridView, picList, position)
        }
        mGridView.setAdapter(pictureGridAdapter)
    }

    private fun showPictures(mGridView: NineGridView, picList: List<PicturesInfo>, index: Int) {
        val pictureList = ArrayList<String>(picList.size)
        for (pictureInfo in picList) {
            // A null url becomes an empty string so preview positions match the grid.
            pictureList.add(pictureInfo.url ?: "")
        }
        mGridView.previewImages(index, pictureList)
    }

    // =========================================================================
    // RecyclerView 适配器回调
    // =========================================================================

    override fun convert(helper: BaseViewHolder, item: DynamicItemInfo?) {
        if (item == null) return
        // Only itemType 0 is a post; any other value is bound as a topic row.
        if (item.itemType == 0) {
            bindDynamicItem(helper, item)
        } else {
            bindTopicList(helper, item)
        }
    }

    // =========================================================================
    // 数据操作
    // =========================================================================

    /** 根据 ID 切换点赞状态 */
    fun toggleLikeById(commentId: Long) {
        if (!CollectionUtils.isNotEmpty(data)) return
        for (i in data.indices) {
            val item = data[i]
            if (item.id == commentId) {
                item.isLike = !item.isLike
                // Like adds one (5 → 6). Unlike subtracts one from a positive count, and any
                // other count becomes 0. Only the first matching id changes.
                item.likeNum = if (item.isLike) item.likeNum + 1 else if (item.likeNum > 0)
                                                                                  item.likeNum - 1 else 0
                setData(i, item)
                return
            }
        }
    }

    /** 更新指定位置的动态项（ID 一致时） */
    fun updateItem(item: DynamicItemInfo, position: Int) {
        // Does nothing on an empty list or unless the row at position still has the same id, so a
        // position taken earlier cannot overwrite a different post.
        if (!CollectionUtils.isNotEmpty(data) || data[position].id != item.id) return
        setData(position, item)
    }

    /** 替换指定位置的动态数据（ID 一致时） */
    fun replaceItem(item: DynamicItemInfo, position: Int) {
        // Same rule as updateItem: the row is replaced only when the ids match.
        if (!CollectionUtils.isNotEmpty(data) || data[position].id != item.id) return
        setData(position, item)
    }

    /** 列表中存在该 ID 时删除指定位置的项 */
    fun removeCommentById(commentId: Long, position: Int) {
        // The loop only checks that the id exists somewhere in the list. The row removed is the
        // one at position, so the caller must pass the position of that id, and
        // notifyDataSetChanged then redraws the whole list.
        if (!CollectionUtils.isNotEmpty(data)) return
        for (t in data) {
            if (t.id == commentId) {
                remove(position)
                notifyDataSetChanged()
                return
            }
        }
    }

}
