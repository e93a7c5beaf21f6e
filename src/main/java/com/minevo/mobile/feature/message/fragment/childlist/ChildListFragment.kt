/*
 * A paged list fragment whose contents depend on type. Lazy load, reload and refresh-or-load-more
 * all ask the presenter for that type's list. Results come back through showItems into the base
 * class's dealResponse. Tapping a row opens a one-to-one chat with that row's uid. create maps
 * each Type to a fragment and sets type on the instances that need it.
 */
package com.minevo.mobile.feature.message.fragment.childlist

import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.netease.nim.uikit.session.activity.P2PMessageActivity
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.minevo.mobile.base.fragment.BaseMvpListFragment
import com.minevo.mobile.contract.ChildListPresenter
import com.minevo.mobile.contract.ItemListRefreshView
import com.minevo.mobile.feature.friendlist.FriendListFragment
import com.minevo.mobile.feature.message.fragment.childlist.like.SystemMessageListFragment
import app.message.list.MessageChildListItemUiModel
import app.message.list.TopSpacingDecoration

@CreatePresenter(ChildListPresenter::class)
open class ChildListFragment: BaseMvpListFragment<ChildListAdapter, ItemListRefreshView?,
        ChildListPresenter?>(), ItemListRefreshView {

    companion object {
        @JvmStatic
        fun create(type: Type): Fragment {
            return when(type) {
                Type.Friend -> {
                    FriendListFragment()
                }
                Type.System -> {
                    SystemMessageListFragment().also {
                        it.type = type
                    }
                }
                Type.Like -> {
                    ChildListFragment().also {
                        it.type = type
                    }
                }
                Type.Stranger -> {
                    ChildListFragment().also {
                        it.type = type
                    }
                }
            }
        }
    }

    /**
     * Must be set before any fetch, or reading it throws UninitializedPropertyAccessException;
     * create does this.
     */
    lateinit var type: Type

    override fun initAdapter(): ChildListAdapter {
        return ChildListAdapter()
    }

    override fun initClickListener() {
        super.initClickListener()
        // This fragment handles both row clicks and child-view clicks; child clicks only go to
        // super.
        mAdapter.onItemClickListener = this
        mAdapter.onItemChildClickListener = this
    }

    override fun initMyView() {
        super.initMyView()
        rvList.addItemDecoration(TopSpacingDecoration())
        // Keeps up to 30 off-screen rows cached, so their views are not re-bound when they scroll
        // back in.
        rvList.setItemViewCacheSize(30)
        view?.setBackgroundColor(Color.YELLOW)
    }

    override fun needSetupStatusBar(statusBarHeight: Int): Boolean {
        return false
    }

    override fun onLazyLoadData() {
        // The non-null assertion throws if the presenter has not been created before loading
        // starts.
        mvpPresenter!!.fetchList(type)
    }

    override fun onReloadData() {
        mvpPresenter!!.fetchList(type)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        super.onItemChildClick(adapter, view, position)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // A null adapter or an item that is not a MessageChildListItemUiModel does nothing.
        val item = adapter?.getItem(position)
        if (item is MessageChildListItemUiModel) {
            P2PMessageActivity.start(requireContext(), item.uid, null, null)
        }
    }

    override fun showItems(itemUIModels: List<MessageChildListItemUiModel>) {
        dealResponse(itemUIModels)
    }

    override fun showEmpty() {

    }

    override fun refreshOrLoadMore() {
        mvpPresenter!!.fetchList(type)
    }

    /**
     * Each type carries the channel strings it groups; Friend carries none. The presenter receives
     * the whole type, channels included.
     */
    enum class Type(val channels: Array<String>) {
        Friend(arrayOf()), System(arrayOf("17")), Like(arrayOf("19", "23", "22")),
        Stranger(arrayOf("16", "18", "20"))
    }
}
