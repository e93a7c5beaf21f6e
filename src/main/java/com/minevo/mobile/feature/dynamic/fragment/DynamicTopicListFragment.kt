/*
 * Shows a paged list of posts for one topic, identified by topicId and topicType from the
 * arguments, using the same DynamicListAdapter and DynamicPresenter as the main feed. Pages are
 * fetched with loadTopicDetail and delivered to showDynamicItems, which passes them to
 * dealResponse with a topic-specific empty message and image. The CoreClient handlers with the
 * Topic suffix apply comment, like, follow and removal events only when their topicType equals
 * this fragment's. A publish event restarts from page 1 once the first load has happened. Clicks
 * open detail, profile or chat screens; this list has no report or room entries.
 */
package com.minevo.mobile.feature.dynamic.fragment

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
import com.minevo.mobile.contract.presenter.DynamicPresenter
import com.minevo.mobile.feature.dynamic.activity.DynamicDetailActivity
import com.minevo.mobile.feature.dynamic.adapter.DynamicListAdapter
import com.minevo.mobile.feature.me.user.activity.UserInfoActivity
import util.CollectionUtils
import app.core.CoreManagerSingleton
import app.ui.view.DynamicView

@CreatePresenter(DynamicPresenter::class)
class DynamicTopicListFragment : BaseMvpListFragment<DynamicListAdapter, DynamicView, DynamicPresenter>(), DynamicView {

    companion object {
        /**
         * Returns a plain Fragment, with topicId and topicType stored in the arguments under the
         * keys that onInitArguments reads.
         */
        fun newInstance(topicType: Int, topicId: Long): Fragment {
            return DynamicTopicListFragment().apply {
                arguments = Bundle().apply {
                    putLong("TOPIC_ID", topicId)
                    putInt("TOPIC_TYPE", topicType)
                }
            }
        }
    }

    /**
     * Both default to 0 when the argument is absent. topicType is also the value that the
     * CoreClient events below must match.
     */
    private var topicType: Int = 0
    private var topicId: Long = 0

    override fun initAdapter(): DynamicListAdapter {
        return DynamicListAdapter()
    }

    override fun showDynamicItems(dynamicTopicList: List<DynamicItemInfo>?) {
        dealResponse(dynamicTopicList, getString(R.string.dynamic_no_data), R.mipmap.ic_dynamic_holder_no_data)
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
     * Same rule as the main feed: a publish reloads page 1 only once mIsLoaded is set, and the
     * event is ignored otherwise.
     */
    @CoreClient(coreClientClass = CoreManagerSingleton::class)
    fun onDynamicPublish() {
        if (mIsLoaded) {
            currentPage = 1
            mvpPresenter.loadTopicDetail(topicId, topicType, currentPage)
        }
    }

    /**
     * The parameter shadows the field, so the check compares this.topicType with the event's
     * value. position is taken as an index into this adapter's data, and setData replaces the
     * whole item there.
     */
    @CoreClient(coreClientClass = CoreManagerSingleton::class)
    fun onAddCommentTopic(dynamicItemInfo: DynamicItemInfo, position: Int, topicType: Int) {
        if (this.topicType == topicType) {
            mAdapter?.setData(position, dynamicItemInfo)
        }
    }

    @CoreClient(coreClientClass = CoreManagerSingleton::class)
    fun onPriseTopic(dynamicItemInfo: DynamicItemInfo, position: Int, topicType: Int) {
        if (this.topicType == topicType) {
            mAdapter?.replaceItem(dynamicItemInfo, position)
        }
    }

    @CoreClient(coreClientClass = CoreManagerSingleton::class)
    fun onAddFansTopic(dynamicItemInfo: DynamicItemInfo, position: Int, topicType: Int) {
        if (this.topicType == topicType) {
            mAdapter?.replaceItem(dynamicItemInfo, position)
        }
    }

    @CoreClient(coreClientClass = CoreManagerSingleton::class)
    fun onRemoveDynamicTopic(commentId: Long, position: Int, topicType: Int) {
        if (this.topicType == topicType) {
            mAdapter?.removeItemById(commentId, position)
        }
    }

    override fun onInitArguments(bundle: Bundle) {
        topicType = bundle.getInt("TOPIC_TYPE", 0)
        topicId = bundle.getLong("TOPIC_ID", 0)
    }

    /**
     * position indexes mAdapter.data directly and the entry is cast to DynamicItemInfo. On an
     * empty list the click is ignored.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        if (mAdapter != null && CollectionUtils.isNotEmpty(mAdapter.data)) {
            val info = mAdapter.data[position] as DynamicItemInfo
            when (view.id) {
                R.id.rb_like -> {
                    mAdapter.toggleLike(info.id)
                    mvpPresenter.likeComment(info.id)
                }
                // The detail screen gets topicType where DynamicListFragment passes dynamicType,
                // and true where that fragment passes false.
                R.id.tv_comment ->
                        DynamicDetailActivity.start(
                                activity!!, info.id, info.uid, position,
                                1, topicType, true)
                R.id.tv_content -> DynamicDetailActivity.startWithoutOperation(activity!!, info.id, info.uid, position, topicType, true)
                // Here iv_user_head opens the profile, and there is no room shortcut as in the
                // main feed.
                R.id.tv_name, R.id.iv_user_head -> UserInfoActivity.start(context!!, info.uid)
                R.id.tv_msg -> NimUIKit.startP2PSession(context, info.uid.toString(), info.nick)
                R.id.tv_attention -> mvpPresenter.supportItem(info, position)
                else -> {
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (mAdapter != null && CollectionUtils.isNotEmpty(mAdapter.data)) {
            val info = mAdapter.data[position] as DynamicItemInfo
            DynamicDetailActivity.startWithoutOperation(activity!!, info.id, info.uid, position, topicType, true)
        }
    }

    /**
     * The lazy load shows the loading state, while refreshOrLoadMore fetches silently with the
     * current currentPage. There is no onReloadData override in this fragment.
     */
    override fun onLazyLoadData() {
        showLoading()
        mvpPresenter.loadTopicDetail(topicId, topicType, currentPage)
    }

    override fun refreshOrLoadMore() {
        mvpPresenter.loadTopicDetail(topicId, topicType, currentPage)
    }

    override fun setHasDefaultLoading(): Boolean {
        return false
    }

    override fun showDynamicItem(itemInfo: DynamicItemInfo, position: Int) {
        mAdapter?.updateItemIfSame(itemInfo, position)
    }
}
