/*
 * Shows one paged list of dynamic posts, set up by its arguments: a type, a user id and an
 * optional list of hot topics. Each page is requested through the presenter with `currentPage`,
 * and the result comes back in `onSubList`, which passes it to the base class's `dealResponse`.
 * Methods marked with `@CoreClient` receive changes broadcast from other screens and apply them
 * only when the event's type matches this fragment's `dynamicType`. Taps on an item or its child
 * views open detail, profile, topic or chat screens, enter a room, or open a report dialog.
 */
package com.minevo.mobile.ui.dynamic.fragment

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
import com.minevo.mobile.presenter.dynamic.DynamicPresenter
import com.minevo.mobile.room.avroom.other.RoomNavigator
import com.minevo.mobile.ui.dynamic.activity.DynamicDetailActivity
import com.minevo.mobile.ui.dynamic.activity.DynamicTopicDetailActivity
import com.minevo.mobile.ui.dynamic.activity.DynamicTopicListActivity
import com.minevo.mobile.ui.dynamic.adapter.DynamicListAdapter
import com.minevo.mobile.ui.me.user.activity.UserInfoActivity
import dialog.TextItem as DialogItem
import dynamic.DynamicCoreClient
import dynamic.DynamicView
import util.CollectionUtils

@CreatePresenter(DynamicPresenter::class)
class DynamicListFragment : BaseMvpListFragment<DynamicListAdapter, DynamicView, DynamicPresenter>(), DynamicView {

    /**
     * Read from the arguments and sent with every load request. It is also passed to the detail
     * screens, and the core events use it to find the list they belong to.
     */
    private var dynamicType = 0
    private var queryUid = 0L
    /**
     * Stays null when the fragment comes from `newInstance`. Only `newInstanceWithTopics` fills
     * it, and it is read only for the first page in `onSubList`.
     */
    private var hotTopics: java.util.ArrayList<DynamicTopicInfo>? = null

    companion object {
        /**
         * These bundle keys must match the ones `onInitArguments` reads, or the fields keep their
         * defaults.
         */
        fun newInstance(isRecommend: Int, queryUid: Long): DynamicListFragment {
            return DynamicListFragment().apply {
                arguments = Bundle().apply {
                    putInt("DYNAMIC_TYPE", isRecommend)
                    putLong("QUERY_UID", queryUid)
                }
            }
        }

        fun newInstanceWithTopics(isRecommend: Int, queryUid: Long, topics: List<DynamicTopicInfo>): DynamicListFragment {
            return DynamicListFragment().apply {
                arguments = Bundle().apply {
                    // The list is copied into an `ArrayList` because `putParcelableArrayList`
                    // takes only that type.
                    putParcelableArrayList("HOT_TOPIC_LIST", java.util.ArrayList(topics))
                    putInt("DYNAMIC_TYPE", isRecommend)
                    putLong("QUERY_UID", queryUid)
                }
            }
        }
    }

    /**
     * Core events can reach every instance of this fragment, so the type check keeps one list from
     * changing another. `position` is the index the sender used, and it is applied here as given.
     */
    @CoreClient(coreClientClass = DynamicCoreClient::class)
    fun onPrise(dynamicItemInfo: DynamicItemInfo, position: Int, dynamicType: Int) {
        if (this.dynamicType == dynamicType) {
            mAdapter?.replaceItem(dynamicItemInfo, position)
        }
    }

    @CoreClient(coreClientClass = DynamicCoreClient::class)
    fun onAddComment(dynamicItemInfo: DynamicItemInfo, position: Int, dynamicType: Int) {
        if (this.dynamicType == dynamicType) {
            mAdapter?.setData(position, dynamicItemInfo)
        }
    }

    @CoreClient(coreClientClass = DynamicCoreClient::class)
    fun onAddFans(dynamicItemInfo: DynamicItemInfo, position: Int, dynamicType: Int) {
        if (this.dynamicType == dynamicType) {
            mAdapter?.replaceItem(dynamicItemInfo, position)
        }
    }

    @CoreClient(coreClientClass = DynamicCoreClient::class)
    fun onRemoveDynamic(commentId: Long, position: Int, dynamicType: Int) {
        if (this.dynamicType == dynamicType) {
            mAdapter?.removeCommentById(commentId, position)
        }
    }

    /**
     * Runs only after a first load has happened; a list not yet shown loads later through
     * `onLazyLoadData`. It resets to page 1 so a newly published post appears at the top.
     */
    @CoreClient(coreClientClass = DynamicCoreClient::class)
    fun onDynamicPublish() {
        if (mIsLoaded) {
            currentPage = 1
            mvpPresenter.loadDynamicList(this.dynamicType, queryUid, currentPage)
        }
    }

    override fun onItemDataUpdated(itemInfo: DynamicItemInfo, position: Int) {
        mAdapter?.updateItem(itemInfo, position)
    }

    override fun initAdapter(): DynamicListAdapter {
        return DynamicListAdapter()
    }

    override fun initClickListener() {
        mAdapter.onItemClickListener = this
        mAdapter.onItemChildClickListener = this
    }

    override fun initMyView() {
        setClickReload(false)
        rvList.setItemViewCacheSize(-1)
    }

    /**
     * A missing key gives 0 for the type and the uid, and null for the topics.
     */
    override fun onInitArguments(bundle: Bundle) {
        dynamicType = bundle.getInt("DYNAMIC_TYPE")
        hotTopics = bundle.getParcelableArrayList<DynamicTopicInfo>("HOT_TOPIC_LIST")
        queryUid = bundle.getLong("QUERY_UID")
    }

    /**
     * `currentPage` is managed by the base class, which decides whether this call refreshes or
     * loads more.
     */
    override fun refreshOrLoadMore() {
        mvpPresenter.loadDynamicList(this.dynamicType, queryUid, currentPage)
    }

    /**
     * The spinner is shown here by hand because `setHasDefaultLoading` returns false.
     */
    override fun onLazyLoadData() {
        showLoading()
        mvpPresenter.loadDynamicList(this.dynamicType, queryUid, currentPage)
    }

    override fun onReloadData() {
        showLoading()
        mvpPresenter.loadDynamicList(this.dynamicType, queryUid, currentPage)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (mAdapter == null || !CollectionUtils.isNotEmpty(mAdapter.data)) return
        val dynamic = mAdapter?.data?.get(position) as DynamicItemInfo
        DynamicDetailActivity.start(mContext, dynamic.id, dynamic.uid, position, dynamicType, false)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        if (mAdapter == null || !CollectionUtils.isNotEmpty(mAdapter.data)) return
        val dynamic = mAdapter?.data?.get(position) as DynamicItemInfo
        when (view.id) {
            R.id.dov_view -> {
                val inRoom = dynamic.inRoom
                // The room opens only when both `roomUid` and `type` are positive. In every other
                // case, including a null `inRoom`, the poster's profile opens.
                if (inRoom != null && inRoom.roomUid > 0 && inRoom.type > 0) {
                    RoomNavigator.enterRoom(mContext, inRoom.roomUid, inRoom.type)
                } else {
                    UserInfoActivity.start(mContext, dynamic.getUid())
                }
            }
            R.id.tv_blind_date -> {
                // Unlike the `dov_view` case, this one has no fallback: if the room data is
                // missing or not positive, the tap does nothing.
                dynamic.getInRoom()?.let {
                    if (it.roomUid > 0 && it.type > 0) {
                        RoomNavigator.enterRoom(mContext, it.roomUid, it.type)
                    }
                }
            }
            R.id.rb_like -> {
                mAdapter?.run { toggleLikeById(dynamic.id) }
                mvpPresenter.deleteComment(dynamic.getId())
            }
            R.id.tv_attention -> mvpPresenter.likeDynamicItem(dynamic, position)
            R.id.tv_comment -> DynamicDetailActivity.start(mContext, dynamic.getId(), dynamic.getUid(), position, 1, this.dynamicType, false)
            R.id.tv_content -> DynamicDetailActivity.start(mContext, dynamic.getId(), dynamic.getUid(), position, this.dynamicType, false)
            R.id.tv_msg -> NimUIKit.startP2PSession(mContext, dynamic.getUid().toString(), dynamic.getNick())
            R.id.tv_name -> UserInfoActivity.start(mContext, dynamic.getUid())
            R.id.tv_report -> showReportDialog(dynamic.getId().toString())
            R.id.tv_topic -> DynamicTopicDetailActivity.start(mContext, dynamic.getTopicId(), dynamic.getTitle())
            R.id.tv_topic_all -> DynamicTopicListActivity.start(mContext)
        }
    }

    /**
     * The list is changed in place before `dealResponse` gets it. For example, page 1 of type 3
     * with 12 items and hot topics gets the topics card at index 10. The list then has 13 entries,
     * and the item that was at index 10 moves to index 11. With 11 items or fewer, or with types
     * other than 3 or 4, nothing is inserted.
     */
    override fun onSubList(dynamicList: ArrayList<DynamicItemInfo>?) {
        if (currentPage == 1) {
            val dynamicType = this.dynamicType
            val topics = hotTopics
            // On the first page, insert the hot topics card at position 10
            if ((dynamicType == 3 || dynamicType == 4) && dynamicList != null && dynamicList.size > 11 && CollectionUtils.isNotEmpty(topics)) {
                val dynamicItem = DynamicItemInfo(1)
                dynamicItem.topics = topics
                dynamicList.add(10, dynamicItem)
            }
        }
        dealResponse(dynamicList, getString(R.string.s_no_data_yet), R.drawable.ic_other_null_data)
    }

    /**
     * Each of the four entries sends its own label text as the report reason. The only caller here
     * passes just the moment id, so `playerId` keeps its default.
     */
    private fun showReportDialog(momentId: String, playerId: String = "") {
        val mList = ArrayList<DialogItem>().apply {
            add(DialogItem(getString(R.string.report_rule_political)) {
                mvpPresenter.reportMoment(momentId, playerId, getString(R.string.report_rule_political))
            })
            add(DialogItem(getString(R.string.s_pornography)) {
                mvpPresenter.reportMoment(momentId, playerId, getString(R.string.s_pornography))
            })
            add(DialogItem(getString(R.string.s_bad_information)) {
                mvpPresenter.reportMoment(momentId, playerId, getString(R.string.s_bad_information))
            })
            add(DialogItem(getString(R.string.s_advertisement)) {
                mvpPresenter.reportMoment(momentId, playerId, getString(R.string.s_advertisement))
            })
        }
        dialogManager.showCommonPopupDialog(mList, getString(R.string.s_cancel))
    }

    /**
     * Returning false here, together with `enableRefresh` returning false, leaves loading feedback
     * to the explicit `showLoading` calls. It also means the list has no pull-to-refresh; new
     * pages come only from the base class's load-more handling and from `onDynamicPublish`.
     */
    override fun setHasDefaultLoading(): Boolean {
        return false
    }

    override fun enableRefresh(): Boolean {
        return false
    }

    override fun needSetupStatusBar(statusBarHeight: Int): Boolean {
        return true
    }
}
