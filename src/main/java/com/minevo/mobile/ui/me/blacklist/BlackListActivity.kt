/*
 * Lists the uids returned by the presenter's blackList2 in a BlackAdapter, with refresh and paging
 * turned off, and lets a long press ask to remove a user. Confirming calls removeFromBlackList2 on
 * the presenter. removeBlackListSuccess then removes that uid from the adapter's data and switches
 * the empty view. The adapter is released in onDestroy so it stops receiving user-core callbacks.
 */
package com.minevo.mobile.ui.me.blacklist

import android.content.Context
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpListActivity
import com.minevo.mobile.ui.me.MinePresenter
import util.CollectionUtils
import app.user.UserInfoView as MineView

@CreatePresenter(MinePresenter::class)
class BlackListActivity : BaseMvpListActivity<BlackAdapter, MineView, MinePresenter>(),
    MineView, BaseQuickAdapter.OnItemLongClickListener {

    companion object {
        @JvmStatic
        fun start(content: Context) {
            val intent = Intent(content, BlackListActivity::class.java)
            content.startActivity(intent)
        }

        private fun doRemoveUser(activity: BlackListActivity, uid: String) {
            activity.mvpPresenter?.removeFromBlackList2(uid)
        }
    }

    override fun getTitleText(): String? = getString(R.string.s_blacklist)

    override fun isRefreshEnabled(): Boolean = false

    override fun isLoadMoreEnabled(): Boolean = false

    override fun createAdapter(): BlackAdapter = BlackAdapter()

    override fun initListener() {
        mAdapter.onItemLongClickListener = this
    }

    override fun initData() {
        super.initData()
        loadData()
    }

    override fun onDestroy() {
        mAdapter?.release()
        super.onDestroy()
    }

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int): Boolean {
        // Returning false leaves the long press unconsumed.
        if (!isLongClickEnabled) return false

        val uid = mAdapter.data[position]

        // Only rows whose UserInfo is cached in the adapter get a dialog, because the dialog text
        // needs the nick. A row still showing a bare uid consumes the press with no dialog.
        if (mAdapter.userInfoMap.containsKey(uid)) {
            mAdapter.userInfoMap[uid]?.let {
                commonDialog.showConfirmDialog(
                    getString(R.string.s_do_you_want_remove_, it.nick),
                    true
                ) { doRemoveUser(this, uid) }
            }
        }

        return true
    }

    override fun removeBlackListSuccess(uid: String) {
        val data = mAdapter.data

        // An already empty list skips removal. Otherwise the empty view is hidden first and shown
        // again only if removal leaves nothing, for example ["7"] minus "7".
        if (CollectionUtils.isEmpty(data)) {
            showEmptyView()
            return
        }

        hideEmptyView()

        // Removes every entry equal to uid, so duplicates are removed too.
        data.listIterator().apply {
            while (hasNext()) {
                val item = next()
                if (item == uid) {
                    remove()
                }
            }
        }

        mAdapter.notifyDataSetChanged()

        if (data.size == 0) {
            showEmptyView()
        }
    }

    override fun loadData() {
        // A missing presenter gives an empty list.
        setListData(mvpPresenter?.blackList2 ?: emptyList())
    }
}
