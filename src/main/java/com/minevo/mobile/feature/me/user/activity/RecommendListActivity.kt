/*
 * Shows recommended entries in one unpaged list screen and sends taps on them to rooms, user
 * profiles or back navigation. The MVP list base class drives loading: loadData and requestData
 * both ask MinePresenter for recommendations at currentPage, and the results arrive through
 * showRecommendList, which hands them to setListData. Click handling branches on the adapter's
 * item view type. Type 0 rows open a room, a mic application dialog or a profile. Type 2 rows go
 * back. A type 1 row can open a random type 0 room.
 */
package com.minevo.mobile.feature.me.user.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.erban.libcommon.base.fragment.SingleBtnClickListener
import com.pelridor.xchat_core.bean.RecommendInfo
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpListActivity
import com.minevo.mobile.ui.dialog.ExclusiveApplyUpMicroDialog
import com.minevo.mobile.feature.me.MinePresenter
import com.minevo.mobile.feature.me.user.adapter.RecommendListAdapter
import com.minevo.mobile.room.avroom.other.RoomLauncher
import app.user.UserInfoView

/**
 * Description:推荐列表
 */
@CreatePresenter(MinePresenter::class)
class RecommendListActivity : BaseMvpListActivity<RecommendListAdapter, UserInfoView, MinePresenter>(),
    UserInfoView {

    override fun showRecommendList(list: List<RecommendInfo>) {
        setListData(list)
    }


    override fun onListenersPrepared() {
        adapter!!.setOnItemClickListener(this)
        adapter!!.setOnItemChildClickListener(this)
    }

    override fun loadData() {
        mvpPresenter!!.loadRecommendLikes(currentPage)
    }

    /**
     * This is the same request as loadData, so a refresh reloads the same page and does not append
     * to it.
     */
    override fun requestData() {
        mvpPresenter!!.loadRecommendLikes(currentPage)
    }

    override fun getTitleText(): String {
        return getString(R.string.recommend_list)
    }

    /**
     * Paging is off, so the list comes from a single loadRecommendLikes call for currentPage.
     */
    override fun isLoadMoreEnabled(): Boolean {
        return false
    }

    override fun createAdapter(): RecommendListAdapter {
        return RecommendListAdapter(this)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The view type comes from the clicked adapter but the row comes from this.adapter's data,
        // so both must hold the same list; hasAdapterData is checked before the index lookup for
        // types 0 and 2.
        if (hasAdapterData() && adapter.getItemViewType(position) == 0) {
            val feeds = this.adapter!!.data[position]
            val viewId = view.id
            if (viewId == R.id.layout_state) {
                // Rows of type 8 do not enter the room directly; they show a dialog, and only its
                // button calls applyOnMic with the row's roomId.
                if (feeds.type == 8) {
                    ExclusiveApplyUpMicroDialog.newInstance().also {
                        it.setOnSingleBtnClickListener(object : SingleBtnClickListener<Any> {
                            override fun onBtnClick() {
                                mvpPresenter!!.applyOnMic(feeds.roomId)
                            }
                        })
                        showDialog(it)
                    }
                } else {
                    // Other rows enter the room by the row's uid and type, then this screen
                    // finishes.
                    RoomLauncher.start(this, feeds.uid.toLong(), feeds.type)
                    finish()
                }
            }
        } else if (hasAdapterData() && adapter.getItemViewType(position) == 2) {
            onBackClickHook()
        } else if (adapter.getItemViewType(position) == 1) {
            // 随机进入一个推荐房间
            if (view.id == R.id.iv_show_room) {
                // Picks one row of item type 0 at random. If there are none, randomOrNull gives
                // null and nothing opens. Unlike the direct entry above, this screen stays open.
                this.adapter?.data?.filter { it.itemType == 0 }
                    ?.randomOrNull()?.also {
                        RoomLauncher.start(this, it.uid.toLong(), it.type)
                    }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A plain tap on a type 0 row opens that user's profile, type 2 goes back, and type 1 rows
        // ignore plain taps.
        if (hasAdapterData() && (adapter.getItemViewType(position) == 0)) {
            val feeds = this.adapter!!.data[position]
            UserInfoActivity.start(this, feeds.uid.toLong())
        } else if (adapter.getItemViewType(position) == 2) {
            onBackClickHook()
        }
    }

    companion object
}
