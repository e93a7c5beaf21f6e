/*
 * Lists room members for a seat invitation. convert fills each row and routes its tap to
 * memberClickListener. setCountListener attaches countObserver to the adapter only while a count
 * listener is set, so the member count is reported each time the list changes. release drops both
 * listeners.
 */
package com.minevo.mobile.room.avroom.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelridor.xchat_core.bean.IMChatRoomMember
import com.pelridor.xchat_core.SIZE_SMALL_HEAD_PORTRAIT
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R

/**
 * The room's members who can be invited to a seat; a tap on a row reports its member.
 */
class RoomInviteAdapter(
    private var memberClickListener: OnMemberClickListener?
) : BaseQuickAdapter<IMChatRoomMember, BaseViewHolder>(R.layout.item_room_invite) {

    interface OnMemberClickListener {
        fun onMemberClick(chatRoomMember: IMChatRoomMember?)
    }

    interface OnMemberCountListener {
        fun onCountChanged(number: Int)
    }

    /**
     * While this is non-null, countObserver is registered on the adapter.
     */
    private var countListener: OnMemberCountListener? = null

    /** Reports the member count after every change of the list. */
    private val countObserver = object : RecyclerView.AdapterDataObserver() {
        // Only full changes, inserts and removals can change the size, so range changes and moves
        // are not reported.
        override fun onChanged() = reportCount()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = reportCount()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = reportCount()
    }

    override fun convert(helper: BaseViewHolder, item: IMChatRoomMember?) {
        item ?: return
        helper.setText(R.id.nick, item.nick)
        helper.getView<ImageView>(R.id.avatar).loadPicture(mContext, item.avatar, SIZE_SMALL_HEAD_PORTRAIT, SIZE_SMALL_HEAD_PORTRAIT, circle = true)
        // The listener is read at tap time, so after release taps are no longer reported.
        helper.itemView.setOnClickListener { memberClickListener?.onMemberClick(item) }
    }

    fun setCountListener(listener: OnMemberCountListener?) {
        // The observer is registered only when the listener goes from null to non-null, and
        // unregistered only on the reverse. Swapping one listener for another keeps the single
        // registration, since RecyclerView's observable rejects a second registration of the same
        // observer.
        if (countListener == null && listener != null) {
            registerAdapterDataObserver(countObserver)
        } else if (countListener != null && listener == null) {
            unregisterAdapterDataObserver(countObserver)
        }
        countListener = listener
    }

    /** Drops both listeners, so that the adapter holds no reference to its screen. */
    fun release() {
        setCountListener(null)
        memberClickListener = null
    }

    private fun reportCount() {
        // data is BaseQuickAdapter's item list, so headers and footers are not counted.
        countListener?.onCountChanged(data.size)
    }
}
