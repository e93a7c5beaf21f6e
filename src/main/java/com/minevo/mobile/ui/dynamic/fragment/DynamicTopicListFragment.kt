/*
 * Shows the posts under one topic as a paged list, driven by DynamicPresenter through DynamicView
 * callbacks. Topic id and type come in as fragment arguments from newInstance and are read in
 * onInitArguments. The first lazy load, later pages and the reload after publishing all call
 * loadTopicDetail with them and the base class's currentPage, and results return through
 * onDynamicList to dealResponse. Taps open detail, profile or chat screens, while the CoreClient
 * handlers update rows from broadcast events, filtered by topic type.
 */
package com.minevo.mobile.ui.dynamic.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.netease.nim.uikit.NimUIKit
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.DynamicItemInfo
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseMvpListFragment
import com.minevo.mobile.presenter.dynamic.DynamicPresenter
import com.minevo.mobile.ui.dynamic.activity.DynamicDetailActivity
import com.minevo.mobile.ui.dynamic.adapter.DynamicListAdapter
import com.minevo.mobile.ui.me.user.activity.UserInfoActivity
import util.CollectionUtils
import dynamic.DynamicCoreClient
import dynamic.DynamicView

/**
 * @Describe 动态话题列表信息列表
 */
@CreatePresenter(DynamicPresenter::class)
class DynamicTopicListFragment: BaseMvpListFragment<DynamicListAdapter, DynamicView, DynamicPresenter>(), DynamicView {

    /**
     * 话题ID
     */
    private var topicId: Long = 0

    /**
     * 动态类型
     */
    private var topicType = 0

    override fun initAdapter(): DynamicListAdapter {
        return DynamicListAdapter()
    }

    override fun enableRefresh(): Boolean {
        return false
    }

    override fun initClickListener() {
        mAdapter.onItemClickListener = this
        mAdapter.onItemChildClickListener = this
    }

    override fun initMyView() {
        setClickReload(false)
    }

    /**
     * Only the first load shows the loading view; refreshOrLoadMore sends the same request without
     * it for later pages.
     */
    override fun onLazyLoadData() {
        showLoading()
        mvpPresenter.loadTopicDetail(topicId, topicType, currentPage)
    }

    override fun refreshOrLoadMore() {
        mvpPresenter.loadTopicDetail(topicId, topicType, currentPage)
    }

    override fun onDynamicList(dynamicTopicList: List<DynamicItemInfo>?) {
        // dealResponse gets this list's own empty-state text and placeholder image along with the
        // data.
        dealResponse(dynamicTopicList, getString(R.string.dynamic_no_data), R.mipmap.ic_dynamic_holder_no_data)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // Only an empty list is guarded against; position is used as given, so it must be a valid
        // index into mAdapter.data.
        if (mAdapter != null && CollectionUtils.isNotEmpty(mAdapter.data)) {
            val info = mAdapter.data[position]
            when (view.id) {
                R.id.tv_attention -> { //关注或是取消关注
                    mvpPresenter.likeDynamicItem(info, position)
                }
                R.id.rb_like -> { //点赞或取消点赞
                    mAdapter.toggleLikeById(info.id)
                    mvpPresenter.deleteComment(info.id)
                }
                R.id.tv_msg -> { //私聊
                    // The peer chat is keyed by the poster's uid as a string, with the nickname
                    // passed along.
                    NimUIKit.startP2PSession(context, info.uid.toString(), info.nick)
                }
                R.id.iv_user_head, R.id.tv_name -> {
                    // context!! throws if the fragment is detached when the tap arrives; the same
                    // holds for activity!! below.
                    UserInfoActivity.start(context!!, info.uid)
                }
                R.id.tv_comment -> { //评论
                    // Passes the row position and this list's topic type; the handlers below act
                    // only on events whose topic type equals topicType, and use the position they
                    // carry to find the row.
                    DynamicDetailActivity.start(activity!!, info.id, info.uid, position,
                            1, topicType, true)
                }
                R.id.tv_content -> { //查看内容
                    DynamicDetailActivity.startSimple(activity!!, info.id, info.uid, position, topicType, true)
                }
            }
        }
    }

    override fun setHasDefaultLoading(): Boolean {
        return false
    }

    override fun onAddFans(itemInfo: DynamicItemInfo, position: Int) {
        // The item returned by the presenter is handed to the adapter with its position.
        mAdapter?.flushItem(itemInfo, position)
    }

    override fun onInitArguments(bundle: Bundle) {
        // These keys must match those written in newInstance; a missing key reads as 0.
        topicType = bundle.getInt("TOPIC_TYPE")
        topicId = bundle.getLong("TOPIC_ID")
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (mAdapter != null && CollectionUtils.isNotEmpty(mAdapter.data)) {
            val info = mAdapter.data[position]
            DynamicDetailActivity.startSimple(activity!!, info.id, info.uid, position, topicType, true)
        }
    }

    /**
     * 删除动态
     */
    @CoreClient(coreClientClass = DynamicCoreClient::class)
    fun onRemoveDynamicTopic(commentId: Long, position: Int, topicType: Int) {
        // Every registered list receives these events, so this check lets only lists of the same
        // type act, e.g. an event for type 2 is ignored by a type 1 list.
        if (this.topicType == topicType) {
            mAdapter?.removeCommentById(commentId, position)
        }
    }

    /**
     * 点赞或取消点赞动态
     */
    @CoreClient(coreClientClass = DynamicCoreClient::class)
    fun onPriseTopic(dynamicItemInfo: DynamicItemInfo, position: Int, topicType: Int) {
        if (this.topicType == topicType) {
            mAdapter?.replaceItem(dynamicItemInfo, position)
        }
    }

    /**
     * 关注
     */
    @CoreClient(coreClientClass = DynamicCoreClient::class)
    fun onAddFansTopic(dynamicItemInfo: DynamicItemInfo, position: Int, topicType: Int) {
        if (this.topicType == topicType) {
            mAdapter?.replaceItem(dynamicItemInfo, position)
        }
    }

    /**
     * 添加评论
     */
    @CoreClient(coreClientClass = DynamicCoreClient::class)
    fun onAddCommentTopic(dynamicItemInfo: DynamicItemInfo, position: Int, topicType: Int) {
        if (this.topicType == topicType) {
            mAdapter?.setData(position , dynamicItemInfo)
        }
    }

    /**
     * 发布动态后从第一页重新加载
     */
    @CoreClient(coreClientClass = DynamicCoreClient::class)
    fun onDynamicPublish() {
        // Lists not yet loaded are skipped; a loaded list resets currentPage to 1 so the request
        // asks for the first page rather than whichever page it had reached.
        if (mIsLoaded) {
            this.currentPage = 1
            mvpPresenter.loadTopicDetail(topicId, topicType, currentPage)
        }
    }


    companion object Factory {
        fun newInstance(topicType: Int, topicId: Long): Fragment {
            val bundle = Bundle()
            bundle.putLong("TOPIC_ID", topicId)
            bundle.putInt("TOPIC_TYPE", topicType)
            val fragment: Fragment = DynamicTopicListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
