/*
 * Requests a room's consume list and pages of chat room members through HomePartyUserListModel,
 * and reports each result to the attached IRoomUserListView. Both requests are asynchronous and
 * report back through callbacks. Failures are turned into results, so the view is only ever called
 * through its success methods.
 */
package com.minevo.mobile.ui.onlineusers

import util.CollectionUtils
import model.RoomModel
import com.pelridor.erban.libcommon.base.AbstractMvpPresenter
import com.pelridor.xchat_core.bean.IMChatRoomMember
import com.pelridor.xchat_core.net.OkHttpManager
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack
import com.pelridor.xchat_core.room.model.HomePartyUserListModel
import com.pelridor.xchat_core.room.queue.bean.RoomConsumeInfo
import com.pelridor.xchat_core.room.view.IRoomUserListView
import com.pelridor.xchat_framework.im.IMReportResult

class HomeUserListPresenter : AbstractMvpPresenter<IRoomUserListView>() {

    private val userListModel = HomePartyUserListModel()
    private val roomModel by lazy { RoomModel() }

    fun loadConsumeList(roomUid: Long) {
        userListModel.onRequestRoomConsumeList(roomUid, object : HttpRequestCallBack<List<RoomConsumeInfo>>() {
            override fun onSuccess(message: String, response: List<RoomConsumeInfo>?) {
                mvpView?.onRefreshRoomConsumeList(response)
            }

            override fun onFailure(code: Int, msg: String) {
                // A failure is routed through onSuccess, so the view receives a null list and
                // never sees the failure message.
                onSuccess(msg, null)
            }
        })
    }

    /**
     * type goes into the request and is passed back to the view unchanged, so each result carries
     * the type it was requested with.
     */
    fun loadMembers(page: Int, type: Int = 1) {
        userListModel.getMembers(type, page, object : OkHttpManager.MyCallBack<IMReportResult<MutableList<IMChatRoomMember>>>() {
            override fun onError(e: Exception) {
                // A network error yields an empty list, as given for a server error or
                // no data.
                mvpView?.onRequestChatMemberByPageSuccess(type, ArrayList())
            }

            override fun onResponse(response: IMReportResult<MutableList<IMChatRoomMember>>) {
                if (mvpView != null) {
                    // Members are converted only when errno is 0 and data is non-empty. For
                    // example, errno 0 with no members gives an empty list, and so does a non-zero
                    // errno with members.
                    if (response.errno == 0 && !CollectionUtils.isEmpty(response.data)) {
                        val list = userListModel.memberToOnlineMember(response.data)
                        mvpView?.onRequestChatMemberByPageSuccess(type, list)
                    } else {
                        mvpView?.onRequestChatMemberByPageSuccess(type, ArrayList())
                    }
                }
            }
        })
    }
}
