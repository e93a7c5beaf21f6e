/*
 * Renders a chat row that either prompts the viewer to follow the room owner or reports that a
 * member followed them, depending on the attachment's second value. Binding only happens when the
 * holder's adapter is a MessageSpannableAdapter, and that adapter's messageClickListener receives
 * the avatar and follow taps. The owner is read from AvRoomDataManager. The follow button's label
 * tracks RoomService.statusRelay through a subscription kept in the caller's disposeBag.
 */
package com.minevo.mobile.room.avroom.adapter.message.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelridor.erban.databinding.ItemRoomChatFollowOwnerTipsMessageBinding
import com.pelridor.xchat_core.bean.ChatRoomMessage
import com.pelridor.xchat_core.bean.UserInfo
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.minevo.mobile.R
import com.minevo.mobile.data.service.RoomService
import com.minevo.mobile.room.avroom.adapter.MessageSpannableAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class FollowOwnerTipsMessageViewHolder private constructor(private val binding: ItemRoomChatFollowOwnerTipsMessageBinding)
    : BaseMessageViewHolder(binding.root) {

    constructor(parent: ViewGroup) : this(ItemRoomChatFollowOwnerTipsMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * The owner is looked up again when the tap happens, so a null owner at that moment makes the
     * tap do nothing.
     */
    private fun onRoomOwnerClick(adapter: MessageSpannableAdapter, view: View) {
        val owner = AvRoomDataManager.get().getRoomOwnerUserInfo()
        if (owner != null) {
            adapter.messageClickListener?.onAvatarClick(owner.uid)
        }
    }

    /**
     * Forwards the follow request only when a user is given and AvRoomDataManager reports
     * isAttention as false, so a tap after following sends nothing.
     */
    private fun onFollowButtonClick(american: UserInfo?, adapter: MessageSpannableAdapter, view: View) {
        american?.let {
            if (!AvRoomDataManager.get().isAttention) {
                adapter.messageClickListener?.onFollowClick(it.uid)
            }
        }
    }

    override fun bindMessageWithDisposable(chatRoomMessage: ChatRoomMessage, disposeBag: CompositeDisposable) {
        val headWearView = binding.hwvView
        val contentTextView = binding.contentTextView
        val followRoomOwnerButton = binding.followRoomOwnerButton
        // With any other adapter type the let block is skipped and nothing is bound, not even the
        // text.
        val adapter = bindingAdapter as? MessageSpannableAdapter
        adapter?.let {
            headWearView.setOnClickListener { v: View ->
                this.onRoomOwnerClick(it, v)
            }
            // A second value of 0 shows the prompt with avatar and button; any other value hides
            // both and shows a line built from the sender's nick.
            if (chatRoomMessage.attachment.second == 0) {
                followRoomOwnerButton.visibility = View.VISIBLE
                headWearView.visibility = View.VISIBLE
                val owner = AvRoomDataManager.get().getRoomOwnerUserInfo()
                owner?.let { user ->
                    this.setHeadWear(headWearView, user.avatar, if (!user.isHasVggPic) user.headwearUrl else null)
                    followRoomOwnerButton.setOnClickListener { v: View ->
                        this.onFollowButtonClick(user, it, v)
                    }
                }
                contentTextView.text = chatRoomMessage.content
            } else {
                followRoomOwnerButton.visibility = View.GONE
                binding.hwvView.visibility = View.GONE
                contentTextView.text = headWearView.context.getString(R.string.empty_s_s_followed_the_host1,
                        chatRoomMessage.imChatRoomMember.nick)
            }

            // Clearing first disposes the subscription from this holder's previous bind, so a
            // recycled row does not keep two observers writing to the same button.
            disposeBag.clear()
            RoomService.shared().statusRelay
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { following ->
                        val followStatus = following == RoomService.followedStatus
                        if (followStatus) {
                            followRoomOwnerButton.text = headWearView.context.getString(R.string.s_followed)
                        } else {
                            followRoomOwnerButton.text = headWearView.context.getString(R.string.s_1230_follow_me)
                        }
                    }.addTo(disposeBag)
        }
    }
}
