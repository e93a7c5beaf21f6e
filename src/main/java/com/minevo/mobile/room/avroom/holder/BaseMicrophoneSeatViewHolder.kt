/*
 * Abstract RecyclerView holder for one microphone seat: subclasses draw a seat from a queue entry
 * and position, and reset() drops the click listener.
 */
package com.minevo.mobile.room.avroom.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.xchat_core.bean.RoomQueueInfo
import com.minevo.mobile.room.avroom.other.RoomMicListener

/**
 * 麦位基类
 */
abstract class BaseMicrophoneSeatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var onMicroItemClickListener: RoomMicListener? = null


    abstract fun bind(roomQueueInfo: RoomQueueInfo?, micPosition: Int)

    open fun reset() {
        onMicroItemClickListener = null
    }

}
