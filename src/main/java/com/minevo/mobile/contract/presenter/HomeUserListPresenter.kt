/*
 * Loads a room's consumption list and its chat room members through HomePartyUserListModel, then
 * passes the results to HomeUserListView. Both paths still call the view on failure: consumption
 * with a null list, members with an empty mutable list.
 */
package com.minevo.mobile.contract.presenter

import com.pelridor.erban.libcommon.base.AbstractMvpPresenter
import com.pelridor.xchat_core.bean.HomePartyUserListModel
import com.pelridor.xchat_core.bean.IMChatRoomMember
import com.pelridor.xchat_core.bean.RoomConsumeInfo
import com.pelridor.xchat_core.im.base.IMReportResult
import com.pelridor.xchat_core.net.OkHttpManager
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack
import com.pelridor.xchat_core.repository.RoomModel
import homeuserlist.HomeUserListView
import util.CollectionUtils

class HomeUserListPresenter : AbstractMvpPresenter<HomeUserListView>() {

    private val partyUserListModel: HomePartyUserListModel = HomePartyUserListModel()
    private val roomModelLazy = lazy { RoomModel() }

    fun loadRoomConsumeList(roomUid: Long) {
        partyUserListModel.onRequestRoomConsumeList(roomUid, object : HttpRequestCallBack<List<RoomConsumeInfo>>() {
            // Failure is routed into onSuccess, so the view receives null and can't tell an error
            // from an empty response.
            override fun onFailure(code: Int, msg: String) = onSuccess(msg, null)

            override fun onSuccess(message: String, response: List<RoomConsumeInfo>?) {
                mvpView?.showRoomConsumeList(response)
            }
        })
    }

    fun loadOnlineMembers(start: Int) {
        // Online members are type 1, which is also loadMemberList's default.
        loadMemberList(start, 1)
    }

    /**
     * type is passed back with every result so the view knows which list the members belong to.
     * index goes straight to getMembers.
     */
    fun loadMemberList(index: Int, type: Int = 1) {
        partyUserListModel.getMembers(type, index, object : OkHttpManager.MyCallBack<IMReportResult<List<IMChatRoomMember>>>() {
            override fun onResponse(response: IMReportResult<List<IMChatRoomMember>>) {
                mvpView?.let {
                    // Members are converted only when errno is 0 and data is non-empty. Any other
                    // response, such as errno 0 with no data, yields an empty list.
                    if (response.errno == 0 && !CollectionUtils.isEmpty(response.data)) {
                        val memberList = partyUserListModel.memberToOnlineMember(response.data)
                        it.onMemberListLoaded(type, memberList)
                    } else {
                        it.onMemberListLoaded(type, mutableListOf())
                    }
                }
            }

            override fun onError(e: Exception) {
                mvpView?.onMemberListLoaded(type, mutableListOf())
            }
        })
    }
}
