/*
 * Shows the recommendation list through the shared list-activity base, with MinePresenter loading
 * it and handing the rows back through showRecommendList. Refresh and reload send the same request
 * for currentPage(), and paging is switched off. Taps are sorted by each row's view type. User
 * rows open a profile or a room, hot rows call jumpTo, and the show-room button on an ad row
 * enters the room of a randomly picked user row.
 */
package com.minevo.mobile.ui.me.user.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.erban.libcommon.base.fragment.SingleBtnClickListener
import com.pelridor.xchat_core.home.RecommendInfo
import com.pelridor.xchat_core.statistic.StatisticManager
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpListActivity
import com.minevo.mobile.room.avroom.other.RoomNavigator
import com.minevo.mobile.ui.dialog.ExclusiveApplyUpMicroDialog
import com.minevo.mobile.ui.me.MinePresenter
import com.minevo.mobile.ui.me.user.adapter.RecommendListAdapter
import app.user.UserInfoView as MineView

@CreatePresenter(MinePresenter::class)
class RecommendListActivity : BaseMvpListActivity<RecommendListAdapter, MineView, MinePresenter>(), MineView {
    /**
     * These view-type values are compared with adapter.getItemViewType and with each row's
     * itemType, so they must match the types the adapter assigns.
     */
    companion object {
        private const val ITEM_TYPE_USER = 0
        private const val ITEM_TYPE_AD = 1
        private const val ITEM_TYPE_HOT = 2
    }

    override fun getRecommendTitle(): String {
        return getString(R.string.recommend_list)
    }

    override fun createAdapter(): RecommendListAdapter {
        return RecommendListAdapter(this)
    }

    /**
     * Registers this activity for both kinds of tap, so row taps reach onItemClick and child-view
     * taps reach onItemChildClick below.
     */
    override fun bindListeners() {
        mAdapter!!.setOnItemClickListener(this)
        mAdapter!!.setOnItemChildClickListener(this)
    }

    override fun refreshData() {
        // The presenter answers with showRecommendList, which passes the rows on to the base
        // class.
        mvpPresenter!!.loadRecommendList(currentPage())
    }

    override fun reloadData() {
        mvpPresenter!!.loadRecommendList(currentPage())
    }

    override fun isPagingEnabled(): Boolean {
        return false
    }

    override fun showRecommendList(list: List<RecommendInfo>) {
        onLoadDataResult(list)
    }

    /**
     * A user row opens the profile only while isSuccessRsp holds, but a hot row calls jumpTo
     * without that check.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (isSuccessRsp && adapter.getItemViewType(position) == ITEM_TYPE_USER) {
            val recommendInfo = mAdapter!!.data[position]
            UserInfoActivity.start(this, recommendInfo.uid)
        } else if (adapter.getItemViewType(position) == ITEM_TYPE_HOT) {
            jumpTo()
        }
    }

    /**
     * On a user row, only a tap on the layout_state view does anything.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (isSuccessRsp && adapter.getItemViewType(position) == ITEM_TYPE_USER) {
            val recommendInfo = mAdapter!!.data[position]

            if (view.id == R.id.layout_state) {
                // Type 8 first asks for confirmation in a dialog, and the presenter submits the
                // application for roomId only when its button is pressed. Any other type sends the
                // statistic, enters the room directly and closes this list.
                if (recommendInfo.type == 8) {

                    val dialog = ExclusiveApplyUpMicroDialog.newInstance()
                    dialog.setOnSingleBtnClickListener(object : SingleBtnClickListener<Any> {
                        override fun onBtnClick() {
                            mvpPresenter!!.submitApplication(recommendInfo.roomId)
                        }
                    })
                    showDialog(dialog)
                } else {
                    val targetUid = recommendInfo.uid
                    val roomType = recommendInfo.type
                    // The uid is converted to Long both for the statistics report and for
                    // navigation.
                    StatisticManager.get()
                            .sendStatisticsEnterRoomReport(
                                    "recommend_enter_room_click",
                                    targetUid.toLong(),
                                    roomType
                            )
                    RoomNavigator.enterRoom(this, targetUid.toLong(), roomType)
                    finish()
                }
            }
        } else if (isSuccessRsp && adapter.getItemViewType(position) == ITEM_TYPE_HOT) {
            jumpTo()
        } else if (adapter.getItemViewType(position) == ITEM_TYPE_AD && view.id == R.id.iv_show_room) {
            // Enter a random room from the listed user items
            mAdapter?.data?.let { data ->
                val rooms = data.filter { it.itemType == ITEM_TYPE_USER }
                // Picks uniformly among user rows only, so ad and hot rows are never entered.
                val recommendInfo = rooms.randomOrNull() ?: return@let
                // This is reached only when at least one user row exists, because an empty filter
                // result returns from the let block. Unlike the layout_state path, it sends no
                // statistic and does not finish the activity.
                RoomNavigator.enterRoom(this, recommendInfo.uid.toLong(), recommendInfo.type)
            }
        }
    }
}
