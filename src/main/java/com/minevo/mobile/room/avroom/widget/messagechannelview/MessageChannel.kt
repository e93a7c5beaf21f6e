package com.minevo.mobile.room.avroom.widget.messagechannelview

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.xchat_core.bean.ChatRoomMessage
import com.minevo.mobile.room.avroom.widget.MessageView

/**
 * One channel of the public chat: its list and the messages it shows, oldest first.
 */
class MessageChannel(val type: ChannelType, val recyclerView: RecyclerView) {

    val messageAdapter = MessageChannelAdapter()

    init {
        recyclerView.adapter = messageAdapter
    }

    /**
     * Appends the messages and scrolls to the newest one.
     */
    fun addMessages(messages: List<ChatRoomMessage>) {
        if (messages.isEmpty()) return
        val start = messageAdapter.data.size
        messageAdapter.data.addAll(messages)
        messageAdapter.notifyItemRangeInserted(start, messages.size)
        recyclerView.scrollToPosition(messageAdapter.data.size - 1)
    }

    fun setMessages(messages: List<ChatRoomMessage>) {
        messageAdapter.data.clear()
        messageAdapter.data.addAll(messages)
        messageAdapter.notifyDataSetChanged()
        if (messages.isNotEmpty()) {
            recyclerView.scrollToPosition(messages.size - 1)
        }
    }
}

/**
 * Shows each message as "nick: content"; a tap on a message from a member reports the sender.
 */
class MessageChannelAdapter : RecyclerView.Adapter<MessageChannelAdapter.Holder>() {

    val data: MutableList<ChatRoomMessage> = ArrayList()

    var clickListener: MessageView.MessageClickCallback? = null

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val textView = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            gravity = Gravity.START
            setTextColor(0xFFFFFFFF.toInt())
        }
        return Holder(textView)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val message = data[position]
        val member = message.imChatRoomMember
        val content = message.content.orEmpty()
        holder.textView.text = if (member?.nick.isNullOrEmpty()) content else "${member!!.nick}: $content"
        val uid = member?.account?.toLongOrNull()
        holder.textView.setOnClickListener(
            if (uid == null) null else View.OnClickListener { clickListener?.onAvatarClick(uid) }
        )
    }

    override fun getItemCount(): Int = data.size
}
