/*
 * Lists online room members page by page so that one of them can be invited to a mic position. The
 * position comes from the launch intent. Pages of 20 are requested from the presenter with an
 * offset equal to the number of rows already held, and a page shorter than 20 turns load-more off.
 * Tapping a member sends a mic invite for that member's account at the stored position and closes
 * the screen. The adapter is released in onDestroy.
 */
package com.minevo.mobile.room.avroom.activity

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.IMChatRoomMember
import com.pelridor.xchat_core.im.IMNetEaseManager
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpListActivity
import com.minevo.mobile.contract.presenter.RoomMemberListPresenter
import com.minevo.mobile.room.avroom.adapter.RoomInviteAdapter
import memberlist.RoomMemberListView
import app.storage.LongParser

@CreatePresenter(RoomMemberListPresenter::class)
class RoomInviteActivity :
    BaseMvpListActivity<RoomInviteAdapter, RoomMemberListView, RoomMemberListPresenter>(),
    RoomMemberListView, RoomInviteAdapter.OnMemberClickListener, RoomInviteAdapter.OnMemberCountListener {
    private var position = 0

    override fun createAdapter(): RoomInviteAdapter {
        // pageSize is set before the adapter is built, so onMembersLoaded compares every page
        // against 20.
        pageSize = 20
        return RoomInviteAdapter(this)
    }

    override fun onDestroy() {
        if (adapter != null) {
            adapter!!.release()
        }
        super.onDestroy()
    }

    override fun onListenersPrepared() {
        adapter!!.setCountListener(this)
    }

    override fun getTitleText(): String {
        return getString(R.string.title_online)
    }

    override fun onMembersLoaded(memberList: MutableList<IMChatRoomMember?>) {
        // For example, a page of 12 rows is under 20, so no further page is requested, while a
        // page of exactly 20 keeps load-more on.
        if (memberList.size < pageSize) {
            adapter?.setEnableLoadMore(false)
        } else {
            adapter?.setEnableLoadMore(true)
        }
        setListDataWithMessage(memberList, getString(R.string.s_no_data_yet))
    }

    override fun handleIntent(intent: Intent) {
        // Int.MIN_VALUE stands for a missing extra, and it is passed to the invite call unchanged.
        position = intent.getIntExtra("position", Int.Companion.MIN_VALUE)
    }

    override fun onCountChanged(number: Int) {
        if (number == 0) {
            // A count of zero shows the no-data view, and any other count changes nothing here.
            showNoData()
        }
    }

    override fun onMemberClick(chatRoomMember: IMChatRoomMember?) {
        if (chatRoomMember == null) {
            return
        }
        IMNetEaseManager.get()
            .inviteMicroPhoneBySdk(LongParser.toLongSafe(chatRoomMember.account), position)
        finish()
    }

    protected override fun loadData() {
        // The next offset is the current count, or 0 when empty. With 20 rows loaded, the
        // request starts at 20.
        mvpPresenter!!.loadMembers(if (adapter!!.data.size != 0) adapter!!.data.size else 0)
    }

    override fun requestData() {
        // A pull-to-refresh restarts from offset 0; otherwise the next page starts after the rows
        // already loaded.
        if (refreshLayout.isRefreshing) {
            mvpPresenter!!.loadMembers(0)
        } else {
            mvpPresenter!!.loadMembers(adapter!!.data.size)
        }
    }

    companion object {
        @JvmStatic
        fun start(fragmentActivity: FragmentActivity, micPosition: Int) {
            val intent = Intent(fragmentActivity, RoomInviteActivity::class.java)
            intent.putExtra("position", micPosition)
            // The activity is started for a result, with request code 200.
            fragmentActivity.startActivityForResult(intent, 200)
        }
    }
}
