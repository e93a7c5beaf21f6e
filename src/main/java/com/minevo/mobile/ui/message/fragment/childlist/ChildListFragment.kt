/*
 * Hosts one message sub-list as a lazy-loading MVP list fragment whose presenter comes from the
 * CreatePresenter annotation. The companion factory picks the fragment class for a Type and sets
 * type, which every load call reads. Loads go through ChildListPresenter.fetchList, and results
 * return through showMessages into the base list handling. Tapping a row opens a one-to-one chat
 * with that item's account.
 */
package com.minevo.mobile.ui.message.fragment.childlist

import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.netease.nim.uikit.session.activity.P2PMessageActivity
import com.pelridor.erban.libcommon.base.RoomDialogHelper
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.minevo.mobile.base.fragment.BaseMvpListFragment
import com.minevo.mobile.ui.friendlist.FriendListFragment
import com.minevo.mobile.ui.message.fragment.childlist.like.SystemMessageListFragment
import app.message.list.MessageChildListItemUiModel as ChildListItemModel

@CreatePresenter(ChildListPresenter::class)
open class ChildListFragment : BaseMvpListFragment<ChildListAdapter, ChildListView, ChildListPresenter>(), ChildListView {
    /**
     * Friend gets a FriendListFragment with no type; System and every other Type get their
     * fragment with type set, which the lateinit field needs before any load runs.
     */
    companion object Factory {
        @JvmStatic
        fun createFragment(type: Type): Fragment {
            return when(type) {
                Type.Friend -> FriendListFragment()
                Type.System -> SystemMessageListFragment().apply { this.type = type }
                else -> ChildListFragment().apply { this.type = type }
            }
        }
    }
    override fun initAdapter() = ChildListAdapter()

    override fun onLoadFailed() {

    }

    override fun showMessages(itemUIModels: List<ChildListItemModel>) {
        dealResponse(itemUIModels)
    }

    override fun initClickListener() {
        super.initClickListener()
        mAdapter.onItemClickListener = this
        mAdapter.onItemChildClickListener = this
    }

    override fun initMyView() {
        super.initMyView()
        rvList.addItemDecoration(ChildListItemDecoration())
        // Keeps up to 30 detached rows cached with their data, so scrolling back to them does not
        // rebind.
        rvList.setItemViewCacheSize(30)
        view?.setBackgroundColor(Color.YELLOW)
    }

    override fun needSetupStatusBar(statusBarHeight: Int): Boolean {
        return false
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemChildClick(adapter, view, position)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // getItem may return null or another type; the is check skips both, so only a real item
        // starts the chat.
        adapter?.getItem(position).let { if(it is ChildListItemModel) {
                P2PMessageActivity.start(requireContext(), it.account, null, null)
        }}

    }

    override fun onLazyLoadData() {
        mvpPresenter.fetchList(type)
    }

    /**
     * Set only by the factory; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var type: Type

    enum class Type(val channels: Array<String>) {
        /** 好友列表 */
        Friend(arrayOf()),
        /** 系统消息 */
        System(arrayOf("17")),
        /** 赞过我 */
        Like(arrayOf("19", "23", "22")),
        /** 陌生人 */
        Stranger(arrayOf("16", "18", "20"))
    }

    override fun onReloadData() {
        mvpPresenter.fetchList(type)

    }

    /**
     * No paging: refresh and load-more both refetch the whole list for this type.
     */
    override fun refreshOrLoadMore() {
        mvpPresenter.fetchList(type)

    }

    override fun showSwitchRoomDialog(uid: Long, index: Int) {
        RoomDialogHelper.showSwitchRoomDialog(this, uid, index)
    }
}
