/*
 * Lists the members who are online in a room and keeps that list in step with chat-room events
 * from IMNetEaseManager. Each row shows gender, in-room status, a VIP-coloured nickname, avatar,
 * VIP badge, two level icons and the first role label. The event subscription starts when the
 * adapter is attached to a RecyclerView and is added to the caller's CompositeDisposable. Some
 * events edit the data directly, such as removing the member the event names. Others are passed to
 * the OnlineUserListener along with the current data, so a listener must be set for them to have
 * any effect.
 */
package com.minevo.mobile.room.avroom.adapter

import android.annotation.SuppressLint
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.bean.ChatRoomMessage
import com.pelridor.xchat_core.bean.OnlineChatMember
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.components.UserLabelManager
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.im.IMNetEaseManager
import com.pelridor.xchat_core.im.RoomEvent
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.loadPicture
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.feature.widget.UserGender2View
import com.minevo.mobile.utils.LevelUtils
import com.minevo.mobile.view.OnlineUserInRoomStatusUIModel
import com.minevo.mobile.view.OnlineUserInRoomStatusView
import com.minevo.mobile.view.VipExclusiveTextView

import io.reactivex.disposables.CompositeDisposable

/**
 * ```
 * 功    能：在线用户列表
 * ```
 */
class OnlineUserAdapter(
    private val roomMediaType : Int,
    private val disposables: CompositeDisposable
) : BaseQuickAdapter<OnlineChatMember, BaseViewHolder>(R.layout.list_item_online_user) {

    /**
     * Read once, when the adapter is built, so later owner or admin changes are not reflected in
     * this value.
     */
    private val canManage: Boolean = AvRoomDataManager.get().isRoomOwner || AvRoomDataManager.get().isRoomAdmin
    private var listener: OnlineUserListener? = null

    @SuppressLint("NotifyDataSetChanged")
    private fun registerRoomEvents() {
        val disposable = IMNetEaseManager.get().chatRoomEventObservable.subscribe { roomEvent: RoomEvent? ->
            if (roomEvent == null) {
                return@subscribe
            }
            val event = roomEvent.event
            // Events 8, 6, 35 and 2 form one group. Event 6 reports that a member left the mic,
            // and the other three remove the member from the list.
            if (event == 8 || event == 6
                || event == 35 || event == 2
            ) {
                // 非房主收到事件 8 或 2 时重置房间状态
                if (roomEvent.event == 8 || roomEvent.event == 2) {
                    // For events 8 and 2, a viewer who is not the room owner only gets
                    // onRoomStateReset and the list is left untouched. If no listener is set, the
                    // event falls through to member removal instead.
                    if (listener != null && !AvRoomDataManager.get().isOwner(CoreManager.getCore(IAuthCore::class.java).currentUid)) {
                        listener?.onRoomStateReset()
                        return@subscribe
                    }
                }
                if (data.isNotEmpty()) {
                    if (roomEvent.event == 6) {
                        // 已下麦
                        notifyMicChanged(roomEvent.account, false)
                    } else {
                        // 移除与事件账号相同的成员
                        data.listIterator().run {
                            while (hasNext()) {
                                val member = next()
                                if (member?.chatRoomMember != null && member.chatRoomMember?.account == roomEvent.account) {
                                    remove()
                                }
                            }
                        }
                        // Removals can happen anywhere in the list, so the whole list is refreshed
                        // instead of single rows.
                        notifyDataSetChanged()
                    }
                }
            } else if (roomEvent.event == 11 ||
                roomEvent.event == 12
            ) {
                // 设置或取消管理员
                notifyManagerRemoved(roomEvent)
            } else if (roomEvent.event == 9) {
                // 已上麦
                notifyMicChanged(roomEvent.account, true)
            } else if (roomEvent.event == 34) {
                notifyRoomMessage(roomEvent)
            }
        }
        disposables.add(disposable)
    }

    private fun notifyMicChanged(account: String?, isUpMic: Boolean) {
        listener?.onMicChanged(account, isUpMic, data)
    }

    private fun notifyManagerRemoved(roomEvent: RoomEvent) {
        // Event 12 is reported to the listener as a manager removal and event 11 as an addition.
        listener?.onManagerChanged(roomEvent.account, roomEvent.event == 12, data)
    }

    private fun notifyRoomMessage(roomEvent: RoomEvent) {
        listener?.onRoomMessage(data, roomEvent.chatRoomMessage)
    }

    override fun convert(helper: BaseViewHolder, item: OnlineChatMember?) {
        item ?: return
        // Rows without a chat-room member are left as they are, with nothing bound.
        val chatRoomMember = item.chatRoomMember ?: return
        // 性别
        helper.getView<UserGender2View>(R.id.user_gender).gender = chatRoomMember.gender
        // The status view needs both the room's media type from the constructor and whether the
        // room is a stage room.
        helper.getView<OnlineUserInRoomStatusView>(R.id.online_user_in_room_status_view)
            .updateStatus(OnlineUserInRoomStatusUIModel.create(chatRoomMember, roomMediaType),AvRoomDataManager.get().isStageRoom)
        // 若有全站身份，则需要显示身份颜色
        helper.getView<VipExclusiveTextView>(R.id.nick).applyVipColorAndText(chatRoomMember.vipId, chatRoomMember.nick, -1)
        // 状态视图点击事件
        helper.addOnClickListener(R.id.online_user_in_room_status_view)

        helper.getView<ImageView>(R.id.avatar).run {
            ImageLoadUtils.loadAvatar(mContext, chatRoomMember.avatar, this, true)
        }

        helper.getView<ImageView>(R.id.iv_level).run {
            // A vipId of 0 or less hides the VIP badge; any positive id picks its badge drawable.
            if (chatRoomMember.vipId > 0) {
                visibility = View.VISIBLE
                setImageResource(LevelUtils.getVipLevelDrawable(chatRoomMember.vipId))
            } else {
                visibility = View.GONE
            }
        }

        helper.getView<ImageView>(R.id.iv_lv).run {
            setImageResource(LevelUtils.getResLevel(context, chatRoomMember.charmLevel))
        }
        helper.getView<ImageView>(R.id.iv_ml).run {
            setImageResource(LevelUtils.getResLevel(context, chatRoomMember.experLevel, false))
        }
        // 用户角色标签展示
        helper.getView<ImageView>(R.id.iv_rule).run {
            if (chatRoomMember.user_roles.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                // 20dp is converted to pixels with the system display metrics and used as the role
                // label's height, while the width is fixed at 100.
                val targetWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    20f,
                    Resources.getSystem().displayMetrics
                ).toInt()
                // Only the first role in user_roles is shown, even when a user has several.
                loadPicture(context, UserLabelManager.getUserLabelByType(chatRoomMember.user_roles[0]), width = 100,height = targetWidth)
            }
        }
    }

    /**
     * After this call, list-changing events still edit the data, but any notification that would
     * go to the listener is dropped.
     */
    fun clearListener() {
        listener = null
    }

    fun setListener(listener: OnlineUserListener?) {
        this.listener = listener
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Each attach adds a new subscription. The adapter never disposes it itself, so it lives
        // until the caller clears the CompositeDisposable.
        registerRoomEvents()
    }

    interface OnlineUserListener {
        // 房间状态重置
        fun onRoomStateReset()

        fun onManagerChanged(account: String?, isRemoveManager: Boolean, dataList: List<OnlineChatMember?>?)

        fun onMicChanged(account: String?, isUpMic: Boolean, dataList: List<OnlineChatMember?>?)

        fun onRoomMessage(dataList: List<OnlineChatMember?>?, chatRoomMessage: ChatRoomMessage?)
    }
}
