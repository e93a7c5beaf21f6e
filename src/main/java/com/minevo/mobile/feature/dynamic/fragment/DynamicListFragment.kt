/*
 * Shows a paged feed of DynamicItemInfo posts for one feed type and user id, both read from the
 * fragment arguments, and keeps that feed current. Every load goes through
 * DynamicPresenter.loadDynamicList with dynamicType, queryUid and the base class's currentPage.
 * Results come back through showDynamicItemList, which may add a hot-topic row to the first page
 * before handing the list to dealResponse. Methods marked with CoreClient react to publish,
 * comment, like, follow and delete events, and act only when the event's dynamic type matches this
 * fragment's. Row and child-view clicks read the item at the clicked position and open detail,
 * profile, chat, room or report flows.
 */
package com.minevo.mobile.feature.dynamic.fragment

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.netease.nim.uikit.NimUIKit
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.DynamicItemInfo
import com.pelridor.xchat_core.bean.DynamicTopicInfo
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseMvpListFragment
import com.minevo.mobile.contract.presenter.DynamicPresenter
import com.minevo.mobile.feature.dynamic.activity.DynamicDetailActivity
import com.minevo.mobile.feature.dynamic.activity.DynamicTopicDetailActivity
import com.minevo.mobile.feature.dynamic.activity.DynamicTopicListActivity
import com.minevo.mobile.feature.dynamic.adapter.DynamicListAdapter
import com.minevo.mobile.feature.me.user.activity.UserInfoActivity
import com.minevo.mobile.room.avroom.other.RoomLauncher
import util.CollectionUtils
import dialog.TextItem
import app.core.CoreManagerSingleton
import app.ui.view.DynamicView

@CreatePresenter(DynamicPresenter::class)
class DynamicListFragment : BaseMvpListFragment<DynamicListAdapter, DynamicView, DynamicPresenter>(), DynamicView {

    /**
     * Both factories store the keys that onInitArguments reads back. newInstance leaves
     * HOT_TOPIC_LIST unset, so hotTopics stays null and no topic row is ever added.
     */
    companion object {
        @JvmStatic
        fun newInstance(isRecommend: Int, queryUid: Long): DynamicListFragment {
            return DynamicListFragment().apply {
                arguments = Bundle().apply {
                    putInt("DYNAMIC_TYPE", isRecommend)
                    putLong("QUERY_UID", queryUid)
                }
            }
        }

        @JvmStatic
        fun newInstanceWithTopics(isRecommend: Int, queryUid: Long, topics: List<DynamicTopicInfo>): DynamicListFragment {
            return DynamicListFragment().apply {
                arguments = Bundle().apply {
                    // The topics are copied into an ArrayList because putParcelableArrayList takes
                    // an ArrayList, while the caller may pass any List.
                    val array = ArrayList<DynamicTopicInfo>(topics)
                    putParcelableArrayList("HOT_TOPIC_LIST", array)
                    putInt("DYNAMIC_TYPE", isRecommend)
                    putLong("QUERY_UID", queryUid)
                }
            }
        }
    }

    /**
     * Feed type from DYNAMIC_TYPE, default 0. It is also the value that CoreClient events must
     * match before this fragment touches its adapter.
     */
    private var dynamicType = 0
    private var queryUid = 0L
    /**
     * Null unless the fragment came from newInstanceWithTopics, and read only for the topic-row
     * insertion on the first page.
     */
    private var hotTopics: ArrayList<DynamicTopicInfo>? = null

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
        rvList.setItemViewCacheSize(-1)
    }

    override fun needSetupStatusBar(statusBarHeight: Int): Boolean {
        return true
    }

    /**
     * The topic row is added only on page 1, only for types 3 and 4, only when more than 11 items
     * arrived and only when hotTopics is non-empty. With 12 items the row goes in at index 10,
     * becoming the 11th of 13 entries; with exactly 11 items nothing is added. The incoming list
     * itself is changed.
     */
    override fun showDynamicItemList(dynamicList: ArrayList<DynamicItemInfo>?) {
        /**child 增加 话题列表 */
        if (currentPage == 1) {
            if ((dynamicType == 3 || dynamicType == 4) &&
                    dynamicList != null && dynamicList.size > 11 && CollectionUtils.isNotEmpty(hotTopics)) {
                val item = DynamicItemInfo(1)
                item.topics = hotTopics
                dynamicList.add(10, item)
            }
        }
        dealResponse(dynamicList, this.getString(R.string.s_no_data_yet), R.drawable.ic_other_null_data)
    }

    @CoreClient(coreClientClass = CoreManagerSingleton::class)
    fun onDynamicPublish() {
        // Reloads from page 1 only after the first load has happened (mIsLoaded); before that the
        // event is ignored.
        if (mIsLoaded) {
            currentPage = 1
            mvpPresenter.loadDynamicList(dynamicType, queryUid, currentPage)
        }
    }

    /**
     * The dynamicType parameter shadows the field, so this.dynamicType is needed for the check.
     * position is taken as an index into this adapter's data. Here the whole item at position is
     * replaced through setData, while the like and follow events below use replaceItem.
     */
    @CoreClient(coreClientClass = CoreManagerSingleton::class)
    fun onAddComment(dynamicItemInfo: DynamicItemInfo, position: Int, dynamicType: Int) {
        if (this.dynamicType == dynamicType) {
            mAdapter?.setData(position, dynamicItemInfo)
        }
    }

    @CoreClient(coreClientClass = CoreManagerSingleton::class)
    fun onPrise(dynamicItemInfo: DynamicItemInfo, position: Int, dynamicType: Int) {
        if (this.dynamicType == dynamicType) {
            mAdapter?.replaceItem(dynamicItemInfo, position)
        }
    }

    @CoreClient(coreClientClass = CoreManagerSingleton::class)
    fun onAddFans(dynamicItemInfo: DynamicItemInfo, position: Int, dynamicType: Int) {
        if (this.dynamicType == dynamicType) {
            mAdapter?.replaceItem(dynamicItemInfo, position)
        }
    }

    /**
     * Like the other handlers, this is ignored unless the event's type equals this fragment's
     * dynamicType.
     */
    @CoreClient(coreClientClass = CoreManagerSingleton::class)
    fun onRemoveDynamic(commentId: Long, position: Int, dynamicType: Int) {
        if (this.dynamicType == dynamicType) {
            mAdapter?.removeItemById(commentId, position)
        }
    }

    /**
     * If a key is missing, the type and uid fall back to 0 and the topic list to null.
     */
    override fun onInitArguments(bundle: Bundle) {
        dynamicType = bundle.getInt("DYNAMIC_TYPE", 0)
        hotTopics = bundle.getParcelableArrayList("HOT_TOPIC_LIST")
        queryUid = bundle.getLong("QUERY_UID", 0)
    }

    /**
     * position indexes mAdapter.data directly, and the isNotEmpty check only stops clicks on an
     * empty list. The cast assumes every entry is a DynamicItemInfo.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        if (mAdapter != null && CollectionUtils.isNotEmpty(mAdapter.data)) {
            val info = mAdapter.data[position] as DynamicItemInfo
            when (view.id) {
                R.id.rb_like -> {
                    // The adapter flips the like state on the row before likeComment is sent, so
                    // the row updates without waiting for the presenter.
                    mAdapter.toggleLike(info.id)
                    mvpPresenter.likeComment(info.id)
                }
                // Only the post id is passed, so playerId keeps its default in the report calls.
                R.id.tv_report -> showReportDialog(info.id.toString())
                R.id.tv_comment ->
                        DynamicDetailActivity.start(
                                mContext, info.id, info.uid, position, 1, dynamicType, false)
                R.id.tv_content -> DynamicDetailActivity.startWithoutOperation(mContext, info.id, info.uid, position, dynamicType, false)
                // dov_view opens the author's room when inRoom is set with a positive roomUid and
                // type. Otherwise, and always for tv_name, the tap opens the author's profile.
                R.id.tv_name, R.id.dov_view -> if (view.id == R.id.dov_view && info.inRoom != null
                        && info.inRoom.roomUid > 0 && info.inRoom.type > 0) {
                    RoomLauncher.openRoom(mContext, info.inRoom.roomUid, info.inRoom.type)
                } else {
                    UserInfoActivity.start(mContext, info.uid)
                }
                R.id.tv_msg -> NimUIKit.startP2PSession(mContext, info.uid.toString(), info.nick)
                R.id.tv_attention -> mvpPresenter.supportItem(info, position)
                // Unlike dov_view, this has no fallback: without a valid inRoom the tap does
                // nothing.
                R.id.tv_blind_date -> if (info.inRoom != null && info.inRoom.roomUid > 0 && info.inRoom.type > 0) {
                    RoomLauncher.openRoom(mContext, info.inRoom.roomUid, info.inRoom.type)
                }
                R.id.tv_topic -> {
                    DynamicTopicDetailActivity.start(mContext, info.topicId, info.title)
                }
                R.id.tv_topic_all -> {
                    DynamicTopicListActivity.start(mContext)
                }
                else -> {
                }
            }
        }
    }

    /**
     * 显示举报原因列表
     */
    private fun showReportDialog(momentId: String, playerId: String = "") {
        // Builds four report reasons. Each item's callback reads its own label string again and
        // sends it as the reason, together with momentId and playerId, so the reason sent is the
        // same localized text the user saw.
        val list = ArrayList<TextItem>()
        list
                .add(TextItem(
                        getString(R.string.report_rule_political)) {
                    val reportRule = getString(R.string.report_rule_political)
                    mvpPresenter.reportDynamic(momentId, playerId, reportRule)
                })
        list
                .add(TextItem(
                        getString(R.string.s_pornography)) {
                    val reportRule = getString(R.string.s_pornography)
                    mvpPresenter.reportDynamic(momentId, playerId, reportRule)
                })
        list
                .add(TextItem(
                        getString(R.string.s_bad_information)) {
                    val reportRule = getString(R.string.s_bad_information)
                    mvpPresenter.reportDynamic(momentId, playerId, reportRule)
                })
        list
                .add(TextItem(
                        getString(R.string.s_advertisement)) {
                    val reportRule = getString(R.string.s_advertisement)
                    mvpPresenter.reportDynamic(momentId, playerId, reportRule)
                })
        // The cancel label is passed separately from the list of reasons.
        dialogManager.showListDialog(list, getString(R.string.s_cancel))
    }

    /**
     * Tapping elsewhere on a row opens the same detail screen as tv_content. It passes the row
     * position and dynamicType, the same values the CoreClient handlers match on.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (mAdapter != null && CollectionUtils.isNotEmpty(mAdapter.data)) {
            val info = mAdapter.data[position] as DynamicItemInfo
            DynamicDetailActivity.startWithoutOperation(mContext, info.id, info.uid, position, dynamicType, false)
        }
    }

    /**
     * All three load entry points make the same call. Only the lazy load and the reload show the
     * loading state; refreshOrLoadMore loads silently with whatever currentPage holds.
     */
    override fun onLazyLoadData() {
        showLoading()
        mvpPresenter.loadDynamicList(dynamicType, queryUid, currentPage)
    }

    override fun onReloadData() {
        showLoading()
        mvpPresenter.loadDynamicList(dynamicType, queryUid, currentPage)
    }

    override fun refreshOrLoadMore() {
        mvpPresenter.loadDynamicList(dynamicType, queryUid, currentPage)
    }

    override fun setHasDefaultLoading(): Boolean {
        return false
    }

    override fun showDynamicItem(itemInfo: DynamicItemInfo, position: Int) {
        mAdapter?.updateItemIfSame(itemInfo, position)
    }
}
