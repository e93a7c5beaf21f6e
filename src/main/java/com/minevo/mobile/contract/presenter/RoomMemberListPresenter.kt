package com.minevo.mobile.contract.presenter

import com.qualerix.library_utils.log.LogUtil
import com.pelridor.erban.libcommon.base.AbstractMvpPresenter
import com.pelridor.xchat_core.bean.IMChatRoomMember
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.im.base.IMReportResult
import com.pelridor.xchat_core.net.OkHttpManager
import com.pelridor.xchat_core.repository.RoomBaseModel
import memberlist.RoomMemberListView

class RoomMemberListPresenter : AbstractMvpPresenter<RoomMemberListView>() {

    private val roomModel = RoomBaseModel()

    /**
     * The index is passed straight to getMembers, and every outcome is handed to the view through
     * onMembersLoaded.
     */
    fun loadMembers(index: Int) {
        roomModel.getMembers(index, object : OkHttpManager.MyCallBack<IMReportResult<List<IMChatRoomMember>>>() {
            override fun onResponse(response: IMReportResult<List<IMChatRoomMember>>) {
                LogUtil.d("tester333","index: $index, page: , ${response.data?.size}")
                // A non-zero errno is treated like a network failure, and the view gets an empty list
                // instead of a partial list.
                if (response.errno != 0) {
                    if (mvpView != null) {
                        mvpView!!.onMembersLoaded(mutableListOf())
                    }
                    return
                }
                // If the server sent no data, the view is not called at all and keeps what it
                // already shows.
                val data = excludeQueuedMembers(response.data)?: return

                if (mvpView != null) {
                    mvpView!!.onMembersLoaded(data)
                }
            }

            override fun onError(e: Exception) {
                if (mvpView != null) {
                    mvpView!!.onMembersLoaded(mutableListOf())
                }
            }
        })
    }

    // Keeps only the members whose account is not already on a mic queue slot
    private fun excludeQueuedMembers(imChatRoomMembers: List<IMChatRoomMember>?): List<IMChatRoomMember>? {
        val result = mutableListOf<IMChatRoomMember>()
        if (imChatRoomMembers == null) return null
        val queueAccounts = hashSetOf<String>()
        // Queue accounts go into a set so each member check is a single lookup.
        val mMicQueueMemberMap = AvRoomDataManager.get().mMicQueueMemberMap
        val size = mMicQueueMemberMap.size()
        for (i in 0 until size) {
            val chatRoomMember = mMicQueueMemberMap.valueAt(i).mChatRoomMember
            if (chatRoomMember != null) {
                queueAccounts.add(chatRoomMember.account!!)
            }
        }
        for (m in imChatRoomMembers) {
            // Null entries in the server list are dropped, not passed to the view.
            if (m == null) continue
            if (!queueAccounts.contains(m.account)) {
                result.add(m)
            }
        }
        return result
    }
}
