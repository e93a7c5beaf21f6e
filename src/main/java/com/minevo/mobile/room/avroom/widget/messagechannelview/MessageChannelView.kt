/*
 * Builds the room's public chat, one RecyclerView-backed MessageChannel per ChannelType, all
 * sharing one click listener and one CompositeDisposable for holder subscriptions. setupTabs
 * creates the channels once, then on every call loads messages into the ALL channel and subscribes
 * again to new messages. refreshMessages and destroyMessages reload or empty the lists. Leaving
 * the window ends the subscription and clears the holders' disposables.
 */
package com.minevo.mobile.room.avroom.widget.messagechannelview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelridor.xchat_core.bean.ChatRoomMessage
import com.pelridor.xchat_core.im.IMNetEaseManager
import com.minevo.mobile.room.avroom.widget.MessageView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * The room's public chat, one list per [ChannelType]. After [setupTabs] it shows the messages held
 * by IMNetEaseManager (or those saved when the room was minimized) and appends new ones as they
 * come, until it leaves the window.
 */
class MessageChannelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * A LinkedHashMap keeps ChannelType's declaration order; it stays empty until setupTabs runs.
     */
    private val channels = LinkedHashMap<ChannelType, MessageChannel>()
    private var messageDisposable: Disposable? = null
    /**
     * Shared by every channel's adapter.
     */
    private val holderDisposables = CompositeDisposable()
    private var clickListener: MessageView.MessageClickCallback? = null

    fun setupTabs() {
        // Lists are built only on the first call; later calls reuse them and only reload messages
        // and resubscribe.
        if (channels.isEmpty()) {
            ChannelType.values().forEach { type ->
                val recyclerView = RecyclerView(context).apply {
                    // stackFromEnd keeps a short list against the bottom edge, next to the newest
                    // message.
                    layoutManager = LinearLayoutManager(context).apply { stackFromEnd = true }
                    visibility = if (type == ChannelType.ALL) VISIBLE else GONE
                }
                addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
                channels[type] = MessageChannel(type, recyclerView, holderDisposables).also {
                    // A click listener set before setupTabs is passed on to each new channel here.
                    it.messageAdapter.setMessageClickListener(clickListener)
                }
            }
        }
        val manager = IMNetEaseManager.get()
        // The saved messages are read and then cleared, so they are shown only once; later calls
        // show the manager's current messages.
        val saved = manager.tempMessages
        manager.tempMessages = null
        getChannel(ChannelType.ALL).setMessages(saved ?: snapshot())
        // Disposing the old subscription first keeps repeated setupTabs calls from appending each
        // message twice.
        messageDisposable?.dispose()
        // post runs the append on the view's UI thread, whichever thread the flowable delivers on.
        messageDisposable = manager.subscribeChatRoomMsgFlowable({ messages ->
            post { getChannel(ChannelType.ALL).addMessages(messages) }
        }, this)
    }

    /**
     * Throws IllegalStateException when the channels have not been created by setupTabs.
     */
    fun getChannel(type: ChannelType): MessageChannel =
        channels[type] ?: throw IllegalStateException("setupTabs() has not run")

    fun setMsgContentClickListener(listener: MessageView.MessageClickCallback?) {
        clickListener = listener
        // Applied to existing channels now, and stored for channels that setupTabs creates later.
        channels.values.forEach { it.messageAdapter.setMessageClickListener(listener) }
    }

    /**
     * Clears what every channel shows; messages that come later still appear.
     */
    fun destroyMessages() {
        channels.values.forEach { it.setMessages(emptyList()) }
    }

    /**
     * Shows again the messages IMNetEaseManager holds.
     */
    fun refreshMessages() {
        // The safe call makes this a no-op before setupTabs, whereas getChannel would throw.
        channels[ChannelType.ALL]?.setMessages(snapshot())
    }

    private fun snapshot(): List<ChatRoomMessage> {
        val messages = IMNetEaseManager.get().messages
        // The copy is taken under the list's lock, so writers that lock the same list cannot
        // change it mid-copy.
        return synchronized(messages) { ArrayList(messages) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        messageDisposable?.dispose()
        messageDisposable = null
        // clear rather than dispose: a cleared CompositeDisposable still accepts new subscriptions
        // if the view is attached and set up again, while a disposed one would dispose them at
        // once.
        holderDisposables.clear()
    }
}
