/*
 * An Epoxy model for one online-member row, with the same visuals as AudioRoomOnlineAdapter. rank
 * picks the badge, and a click on the row calls the onClickListener lambda. AudioRoomOnlineModel_
 * adds chained setters and equality over rank and avatar. The click lambda is left out of that
 * equality, so a change only to the listener does not count as a model change.
 */
package com.minevo.mobile.room.avroom.adapter.online

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.pelridor.erban.databinding.FragmentAudioRoomDetailOnlineListItemBinding
import com.pelridor.xchat_core.SIZE_SMALL_HEAD_PORTRAIT
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.component.epoxy.EpoxyBindingModel

@EpoxyModelClass
abstract class AudioRoomOnlineModel : EpoxyBindingModel<FragmentAudioRoomDetailOnlineListItemBinding>() {

    /**
     * Must be set before bind runs and before hashCode is called, or the lateinit access throws.
     */
    @EpoxyAttribute
    lateinit var avatar: String

    /**
     * Must be set before the row is clicked, because onItemClick invokes it without a check.
     */
    @EpoxyAttribute
    lateinit var onClickListener: () -> Unit

    /**
     * The default -1 falls into the else branch, so an unranked row shows no badge.
     */
    @EpoxyAttribute
    var rank = -1

    override fun FragmentAudioRoomDetailOnlineListItemBinding.bind() {
        // Inside this receiver, avatar is the binding's ImageView. The URL string has to be
        // reached with the this@AudioRoomOnlineModel qualifier.
        this.avatar.loadPicture(
            this.avatar.context,
            this@AudioRoomOnlineModel.avatar,
            SIZE_SMALL_HEAD_PORTRAIT,
            SIZE_SMALL_HEAD_PORTRAIT,
            R.drawable.ic_user_circle_avatar_placeholder,
            R.drawable.ic_user_circle_avatar_placeholder,
            circle = true,
            skipMemoryCache = false,
            isGif = false
        )
        headerWear.setImageResource(
            when (rank) {
                0 -> R.mipmap.ic_audio_room_online_first
                1 -> R.mipmap.ic_audio_room_online_second
                2 -> R.mipmap.ic_audio_room_online_third
                else -> 0
            }
        )
        // The function reference adapts to View.OnClickListener, and onItemClick drops the View
        // argument.
        root.setOnClickListener(::onItemClick)
    }

    override fun FragmentAudioRoomDetailOnlineListItemBinding.unbind() {
        // Clearing the listener keeps a recycled row from calling the lambda of the model it was
        // last bound to.
        root.setOnClickListener(null)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.fragment_audio_room_detail_online_list_item
    }

    private fun onItemClick(view: View) {
        onClickListener.invoke()
    }
}

/**
 * The buildable form of [AudioRoomOnlineModel]: chained setters for its attributes, and equality
 * over them so that the controller's diff sees what changed.
 */
class AudioRoomOnlineModel_ : AudioRoomOnlineModel() {

    /**
     * Overridden only to return the subtype, so chained setter calls can continue after id.
     */
    override fun id(id1: Long, id2: Long): AudioRoomOnlineModel_ {
        super.id(id1, id2)
        return this
    }

    fun rank(rank: Int): AudioRoomOnlineModel_ {
        // onMutation lets Epoxy check that a model is not changed after it has been added to a
        // controller. Each setter calls it before writing.
        onMutation()
        this.rank = rank
        return this
    }

    fun avatar(avatar: String): AudioRoomOnlineModel_ {
        onMutation()
        this.avatar = avatar
        return this
    }

    fun onClickListener(onClickListener: () -> Unit): AudioRoomOnlineModel_ {
        onMutation()
        this.onClickListener = onClickListener
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AudioRoomOnlineModel_ || !super.equals(other)) return false
        return rank == other.rank && avatar == other.avatar
    }

    /**
     * Mixes the base hash with rank and avatar, the same fields equals compares.
     */
    override fun hashCode(): Int = 31 * (31 * super.hashCode() + rank) + avatar.hashCode()
}
