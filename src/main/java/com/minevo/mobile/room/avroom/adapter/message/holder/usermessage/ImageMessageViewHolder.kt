/*
 * Shows an image chat message inside the shared user row. The parent holder supplies the avatar
 * and nickname header, and this holder adds an image view to the bubble once at construction. On
 * each bind, the message content is loaded as a picture URL into a 70dp square thumbnail, and
 * tapping the thumbnail opens a full-screen viewer for the same URL.
 */
package com.minevo.mobile.room.avroom.adapter.message.holder.usermessage

import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelridor.erban.databinding.ItemRoomChatImageMessageBinding
import com.pelridor.xchat_core.bean.ChatRoomMessage
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.view.singleViewMojito
import net.mikaelzero.mojito.impl.DefaultPercentProgress
import net.mikaelzero.mojito.interfaces.IProgress
import net.mikaelzero.mojito.loader.InstanceLoader

/**
 * Image message viewholder
 *
 */
class ImageMessageViewHolder(
    private val parent: ViewGroup,
) : UserMessageViewHolder(parent) {

    /**
     * Inflated without a parent, so the root's XML layout params are not applied; the view is
     * attached to bubbleLayout in init.
     */
    private val binding2 = ItemRoomChatImageMessageBinding.inflate(LayoutInflater.from(parent.context))
    /**
     * Converts 70dp to pixels with the system display metrics, truncated to Int. For example,
     * density 3.0 gives 210px, used as both width and height.
     */
    private val imageSizePx = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        70f,
        Resources.getSystem().displayMetrics
    ).toInt()

    /**
     * Runs once per holder, after binding2 is initialized, because the property is declared above
     * this block.
     */
    init {
        bubbleLayout.addView(binding2.root)
    }

    /**
     * The message content is used directly as the image URL. The viewer opens from the tapped
     * view, with autoLoadTarget(false) and a percent progress indicator supplied by the loader.
     */
    private fun onImageClick(chatRoomMessage: ChatRoomMessage, view: View) {
        val imUrl = chatRoomMessage.content
        view.singleViewMojito(imUrl) {
            autoLoadTarget(false)
            setProgressLoader(object : InstanceLoader<IProgress> {
                override fun providerInstance(): IProgress = DefaultPercentProgress()
            })
            setProgressLoader(object : InstanceLoader<IProgress> {
                override fun providerInstance(): IProgress = DefaultPercentProgress()
            })
        }
    }

    override fun bindMessage(chatRoomMessage: ChatRoomMessage) {
        super.bindMessage(chatRoomMessage)
        binding2.itemChatRoomImageMessageImageView.loadPicture(binding2.root.context, chatRoomMessage.content, imageSizePx, imageSizePx, R.drawable.ic_room_cover_placeholder)
        // The listener is replaced on every bind so the lambda captures the current message; a
        // recycled holder would otherwise open the previous image.
        binding2.itemChatRoomImageMessageImageView.setOnClickListener {
            onImageClick(chatRoomMessage, it)
        }
    }
}
