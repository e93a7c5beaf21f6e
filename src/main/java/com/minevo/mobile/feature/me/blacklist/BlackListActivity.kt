/*
 * Screen listing blacklisted user ids in a BlackAdapter, with refresh and load-more turned off.
 * The list is filled from the presenter's blackList2 whenever initPage or loadData runs.
 * Long-pressing a row whose user info the adapter has cached asks for confirmation and then sends
 * the removal to the presenter. Its removeBlackListSuccess callback drops the row by uid and posts
 * a server request, whose subscription is tied to mCompositeDisposable. The adapter is
 * unregistered from CoreManager before the activity is destroyed.
 */
package com.minevo.mobile.feature.me.blacklist

import android.content.Context
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.net.RxNet
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpListActivity
import com.minevo.mobile.feature.me.MinePresenter
import com.minevo.mobile.utils.observeOnMainThread
import app.user.UserInfoView
import io.reactivex.rxkotlin.addTo

@CreatePresenter(MinePresenter::class)
class BlackListActivity : BaseMvpListActivity<BlackAdapter, UserInfoView, MinePresenter>(), UserInfoView,
    BaseQuickAdapter.OnItemLongClickListener {

    companion object {
        @JvmStatic
        fun start(content: Context) {
            val starter = Intent(content, BlackListActivity::class.java)
            content.startActivity(starter)
        }
    }

    override fun getTitleText(): String? {
        return getString(R.string.s_blacklist)
    }

    override fun isRefreshEnabled(): Boolean {
        return false
    }

    override fun isLoadMoreEnabled(): Boolean {
        return false
    }

    override fun createAdapter(): BlackAdapter {
        return BlackAdapter()
    }

    override fun onListenersPrepared() {
        adapter.onItemLongClickListener = this
    }

    override fun initPage() {
        // A null list from the presenter still clears the screen, because an empty list is set
        // instead.
        mvpPresenter?.blackList2?.let { setListData(it) } ?: setListData(emptyList<String>())
    }

    override fun loadData() {
        super.loadData()
        initPage()
    }

    override fun onDestroy() {
        adapter?.unregister()
        super.onDestroy()
    }

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int): Boolean {
        // With no data the press is not consumed; otherwise true is returned even when no dialog
        // is shown.
        return if (!hasAdapterData()) {
            false
        } else {
            val data = this.adapter.data
            val uid = data[position]
            // Rows still showing a placeholder have no cached info, so they cannot be removed
            // until their info loads.
            if (this.adapter.getUserCache().containsKey(uid)) {
                this.adapter.getUserCache()[uid]?.let {
                    getDialogManager().showOkCancelDialog(getString(R.string.s_do_you_want_remove_, it.nick), true) {
                        removeFromBlackList(uid, position)
                    }
                }
            }
            true
        }
    }

    private fun removeFromBlackList(uid: String, position: Int) {
        mvpPresenter?.removeFromBlackList2(uid, position)
    }

    override fun removeBlackListSuccess(uid: String, position: Int) {
        // The row is found by uid, as rows may shift while the removal is in flight.
        val index = adapter.data.indexOf(uid)
        if (index >= 0) adapter.remove(index)
        // Removing the last row switches the page to its no-data state.
        if (adapter.data.isEmpty()) {
            showNoData()
        }
        hideDynamicByUser(uid.toLong())
    }

    /**
     * 移出黑名单后同步该用户的动态设置（type = 2）
     * @param uid 被移出黑名单的用户ID
     */
    private fun hideDynamicByUser(uid: Long) {
        mvpPresenter?.let {
            val currentUid = it.getCurrentUid()
            RxNet.get().getServerApi().hideDynamicByUser(
                uid = currentUid, optType = 2, targetUid = uid
            ).observeOnMainThread({}, {
                toast(it.localizedMessage)
            }, {}).addTo(mCompositeDisposable)
        }
    }
}
