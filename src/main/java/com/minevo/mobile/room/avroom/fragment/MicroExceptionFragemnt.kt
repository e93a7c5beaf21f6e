/*
 * Shows the room's microphone-exception user IDs as a list, filled once from AvRoomDataManager,
 * with a custom empty state. It drops an entry when chat-room event 9 or 35 arrives. Tapping an
 * entry checks whether that user is on a seat or still in the current room, then opens
 * RoomMicroExceptionOpDialog with this fragment as its delegate. The fragment implements
 * UserEventListener: in onUserEvent a negative type blacklists the user, and any other type sends
 * two kick requests. A successful outcome removes the ID from both AvRoomDataManager and the
 * adapter, and the Rx kick subscriptions live in compositeDisposable until onDestroy.
 */
package com.minevo.mobile.room.avroom.fragment

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.storage.SafeJson
import app.storage.ToastUtils2
import callbacks.UserEventListener
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelridor.erban.libcommon.base.IMvpBaseView
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.UserInfo
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.components.user.IUserCore
import com.pelridor.xchat_core.im.IMNetEaseManager
import com.pelridor.xchat_core.net.OkHttpManager
import com.pelridor.xchat_core.net.RxNet
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseMvpListFragment
import com.minevo.mobile.contract.MicroExceptionPresenter
import com.minevo.mobile.room.avroom.activity.RoomMicroExceptionActivity
import com.minevo.mobile.room.avroom.adapter.MicroExceptionAdapter
import com.minevo.mobile.room.avroom.dialog.info.RoomMicroExceptionOpDialog
import com.minevo.mobile.utils.observeOnMainThread
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

@CreatePresenter(MicroExceptionPresenter::class)
class MicroExceptionFragemnt :
    BaseMvpListFragment<MicroExceptionAdapter, Any, MicroExceptionPresenter>(),
    IMvpBaseView, UserEventListener
{
    // Snapshot of the manager's exception IDs taken in initData; later removals edit adapter.data
    // and the manager, not this list.
    private var microExceptionUids: MutableList<Long> = ArrayList()
    // Holds the kick-request subscriptions so their callbacks stop once onDestroy disposes it.
    private val compositeDisposable = CompositeDisposable()
    override fun initAdapter(): MicroExceptionAdapter {
        return MicroExceptionAdapter()
    }

    override fun initData() {
        super.initData()
        // Child-view taps in the list arrive at onItemChildClick below.
        mAdapter.onItemChildClickListener = this
        AvRoomDataManager.get().getmExcepmtionMicro().let {
            for (m in it) {
                microExceptionUids.add(m)
            }
        }
        // Refresh is disabled by enableRefresh, so the spinner is forced off.
        srlRefresh.isRefreshing     = false

        // Inflated against rvList for layout params but not attached, because the adapter shows it
        // as its empty view whenever the data list is empty.
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_no_data, rvList, false)
        view.findViewById<View>(R.id.noDataFragment).setBackgroundResource(0)
        val noDataTextView = view.findViewById<TextView>(R.id.no_data_text)
        noDataTextView.text = getString(R.string.s_1322_no_abnormal_user)
        noDataTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
        val theImage = view.findViewById<ImageView>(R.id.no_data_icon)
        theImage.setImageResource(R.mipmap.ic_room_exception)
        // Outside RoomMicroExceptionActivity the empty-state icon is fixed at 66 by 66 through
        // ConvertUtils.dp2px.
        if (activity !is RoomMicroExceptionActivity)
        {
            theImage.setLayoutParams(LinearLayout.LayoutParams(ConvertUtils.dp2px(66f),ConvertUtils.dp2px(66f)))
        }
        mAdapter.emptyView =view
        // Each uid becomes one adapter item, stored as Any.
        mAdapter.addData(microExceptionUids)
        
        // 聊天室事件 9、35：将该成员移出异常列表
        IMNetEaseManager.get().subscribeChatRoomEventObservable({ roomEvent ->
            if (roomEvent != null && (roomEvent.event == 9 || roomEvent.event == 35)) {
                // toLong throws NumberFormatException if the account is not numeric; the toast is
                // hidden because no user tapped anything.
                val uid = roomEvent.account.toLong()
                removeMicExceptionUser(uid,true)
            }
        }, this)
    }

    /**
     * 当麦序内有人时获取到账户弹窗
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The item at the tapped position is the user's uid.
        var item = mAdapter.data[position] as Long?
        item?.let {
            // A user found in the seat queue gets a confirmation showing their ID first;
            // confirming opens the op dialog, and the return skips the user-info lookup.
            val memberInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByAccount(it.toString())
            if (memberInfo != null) {
                getDialogManager().showConfirmDialog(getString(R.string.s_1322_s_is_on_seat,
                    "【ID:" + memberInfo.mChatRoomMember?.erbanNo + "】"),true) {
                    val micOpDialog = RoomMicroExceptionOpDialog.newInstance(it)
                    micOpDialog.delegate = this@MicroExceptionFragemnt
                    showDialog(micOpDialog)
                }
                return
            }
            // Not on a seat, so the user's current room is checked through a server lookup.
            getSingleLiveDate(it)
        }
    }

    // On failure the message is shown; on a null response no dialog is shown and the tap has no
    // visible effect.
    private fun getSingleLiveDate(uid:Long) {

        CoreManager.getCore(IUserCore::class.java).requestUserInfo(uid,object :HttpRequestCallBack<UserInfo>(){
            override fun onFailure(code: Int, msg: String)
            {
                ToastUtils2.showLongToastAnyContext(msg)
            }

            override fun onSuccess(message: String?, response: UserInfo?)
            {
                if (response != null)
                {
                    val inRoom = response.inRoom
                    // Room IDs are compared as strings; a user still in this room gets the op
                    // dialog directly, anyone else first gets a has-left-the-room confirmation.
                    if (inRoom != null && AvRoomDataManager.get().isCurrRoom(inRoom.roomId.toString())) {
                        val micOpDialog = RoomMicroExceptionOpDialog.newInstance(uid)
                        micOpDialog.delegate = this@MicroExceptionFragemnt
                        showDialog(micOpDialog)
                    } else {
                        getDialogManager().showConfirmDialog(getString(R.string.s_1322_s_has_left_the_room, "【ID:" + response.erbanNo + "】")
                        ,true) {
                            val micOpDialog = RoomMicroExceptionOpDialog.newInstance(uid)
                            micOpDialog.delegate = this@MicroExceptionFragemnt
                            showDialog(micOpDialog)
                        }
                    }
                }
            }
        })
    }
    
    override fun onDestroy()
    {
        // Disposed before super so pending kick callbacks cannot touch the adapter after
        // destruction.
        compositeDisposable.dispose()
        mAdapter?.unregister()
        super.onDestroy()
    }

    override fun needSetupStatusBar(statusBarHeight: Int): Boolean {
        return false
    }

    // The success and error callbacks are both empty, so the list never changes from this call;
    // onUserEvent passes the room info's uid as roomID.
    fun kickIllegalUser(targetUid: Long, roomID: Long, roomType: Int) {
        val uId = CoreManager.getCore(IAuthCore::class.java).currentUid

       val observable = RxNet.get().serverApi.kickIllegalUser(uid = uId, roomID = roomID, type = roomType, targetUid = targetUid)
       observable.observeOnMainThread({

       }, {

       }).addTo(compositeDisposable)
    }

    // Only the returned message decides the outcome: an empty message means success and removes
    // the entry with a toast, while a non-empty one is shown and the entry stays.
    fun kickImRoomMember(uId: Long, roomId: Long, type: Int, flag: Int)
    {
        val observable = RxNet.get().serverApi.imRoomV1KickMember("v2",
                uId.toString(),roomId,type,1)

        observable.observeOnMainThread({

            if(it.message.isEmpty()) {
                removeMicExceptionUser(uId)
            } else {
                ToastUtils2.showLongToastAnyContext(it.message)
            }

        },{
            // A network error shows the throwable's message, or a generic failure text when it has
            // none.
            ToastUtils2.showLongToastAnyContext(it.message ?: getString(R.string.s_operation_failed))
        }).addTo(compositeDisposable)
    }


    /**
     * 将用户从异常队列中删除
     */
    public fun removeMicExceptionUser(uId: Long, isHideToast: Boolean = false) {
        // The manager is updated even if the adapter is gone, so a later initData will not show
        // this user again.
        AvRoomDataManager.get().removeMicroException(uId)
        mAdapter?.let { adapter ->
            if (!isHideToast)
            {
                toast(R.string.s_operate_successfully)
            }
            // data holds Any, so remove(uId) removes by element equality, not by index, and only
            // the first matching entry goes; notifyDataSetChanged redraws everything and brings
            // back the empty view when nothing is left.
            adapter.data.remove(uId)
            adapter.notifyDataSetChanged()
        }

    }
    
    /**
     * 调用操作逻辑
     */
    override fun onUserEvent(type: Int, uid: Long)
    {
        if (type < 0) {
            // A negative type blacklists the user; errno 0 removes the entry, other errno values
            // are toasted together with errmsg, and a null response does nothing.
            IMNetEaseManager.get().markBlackList(uid.toString(), true,
                    object : OkHttpManager.MyCallBack<SafeJson>()
            {
                override fun onResponse(response: SafeJson?)
                {
                    if (response != null) {
                        if (response.readInt("errno") == 0) {
                            removeMicExceptionUser(uid)
                        } else {
                            val erromsg = response.readString("errmsg")
                            ToastUtils2.showLongToastAnyContext("$" + response.readInt("errno") + ":" + erromsg + "}")
                        }
                    }
                }

                override fun onError(e: Exception?)
                {
                    // A null exception produces no toast.
                    if (e != null) {
                        ToastUtils2.showLongToastAnyContext(e.message.toString())
                    }
                }
            })
        } else {
            var currentRoomInfo = AvRoomDataManager.get().currentRoomInfo
            // Without current room info nothing is sent; with it, both kicks go out at once, but
            // only the IM kick's success removes the entry.
            currentRoomInfo?.let {
                kickImRoomMember(uid, it.roomId, type, 1)
                kickIllegalUser(uid,it.uid,it.type)
            }
            
        }
    }
    
    companion object {

        /**
         * Lets Java callers use newInstance without the Companion reference.
         */
        @JvmStatic
        fun newInstance(): MicroExceptionFragemnt {
            return MicroExceptionFragemnt()
        }
    }

    // The list comes only from local data, so pull-to-refresh and load-more are both turned off.
    override fun enableRefresh(): Boolean {
       return false
    }

    override fun enableLoadMore(): Boolean {
        return false
    }
}
