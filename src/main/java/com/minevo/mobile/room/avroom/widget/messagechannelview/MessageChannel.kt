package com.minevo.mobile.room.avroom.widget.messagechannelview

import androidx.recyclerview.widget.RecyclerView
import com.pelridor.xchat_core.bean.ChatRoomMessage
import com.minevo.mobile.room.avroom.adapter.MessageSpannableAdapter
import io.reactivex.disposables.CompositeDisposable

/**
 * One channel of the public chat: its list and the messages it shows, oldest first. The holders'
 * subscriptions go into [disposables].
 */
class MessageChannel(val type: ChannelType, val recyclerView: RecyclerView, disposables: CompositeDisposable) {

    val messageAdapter = MessageSpannableAdapter(disposables)

    init {
        recyclerView.adapter = messageAdapter
    }

    /**
     * Appends the messages and scrolls to the newest one.
     */
    fun addMessages(messages: List<ChatRoomMessage>) {
        if (messages.isEmpty()) return
        messageAdapter.addData(messages)
        recyclerView.scrollToPosition(messageAdapter.data.size - 1)
    }

    fun setMessages(messages: List<ChatRoomMessage>) {
        messageAdapter.setNewData(ArrayList(messages))
        if (messages.isNotEmpty()) {
            recyclerView.scrollToPosition(messages.size - 1)
        }
    }
}
