/*
 * Draws one seat of a video room's mic row and shows or hides its mask, avatar, mute icon,
 * speaking icon and name from the queue entry it is given. It also tells micMemberExistListener
 * whether the seat is taken. A chat-room event subscription created at construction shows the
 * speaking icon whenever currentPosition appears in a speaking list, then hides it through the
 * main-thread handler 1500 ms after the last such event. Detaching cancels any pending hide and
 * disposes the subscription for good.
 */
package com.minevo.mobile.room.avroom.widget.micro

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.ThreadUtils
import com.pelridor.erban.databinding.ItemAvLinkViewBinding
import com.pelridor.xchat_core.SIZE_SMALL_HEAD_PORTRAIT
import com.pelridor.xchat_core.im.IMNetEaseManager
import com.pelridor.xchat_core.bean.RoomQueueInfo
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.utils.RtlUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class AvLinkMicItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseVideoItemView(context, attrs, defStyleAttr) {

    private val binding: ItemAvLinkViewBinding by viewBinding(CreateMethod.INFLATE)
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * 12 dp converted to pixels with the system display metrics; it rounds the two corners of
     * bgMask on the side that depends on layout direction.
     */
    private val cornerRadiusPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics)
    /**
     * Seat index that event 13 positions are compared with. Nothing in this class assigns it, so
     * until it is set from outside it matches only a list that contains -2.
     */
    var currentPosition: Int = -2

    override fun getRoomType(): Int = 9

    private val handler = ThreadUtils.getMainHandler()

    /**
     * A single shared instance is needed because removeCallbacks matches by identity; a new lambda
     * each time could not cancel a hide that is already queued.
     */
    private val hideSpeakRunnable = Runnable { binding.ivMicSpeak.visibility = View.GONE }

    /**
     * Called with (true, micPosition) for any position other than -1 in setQueueMemberInfo, and
     * with (false, position) from setDefaultMicroInfo.
     */
    var micMemberExistListener: ((Boolean, Int) -> Unit)? = null

    init {
        // The subscription is made once per view instance, in init, and lives until
        // onDetachedFromWindow disposes it.
        IMNetEaseManager.get()
                .subscribeChatRoomEventObservable {
                    when (it.event) {
                        // Event 13 lists the mic positions that are currently speaking
                        13 -> {
                            // Only membership matters: the match is the seat's own position, or
                            // null when the seat is not in the list.
                            val chatRoomMsg = it.micPositionList.firstOrNull { micPosition -> micPosition == currentPosition }
                            if (chatRoomMsg != null) {
                                if (binding.ivMicSpeak.visibility == View.GONE) {
                                    binding.ivMicSpeak.visibility = View.VISIBLE
                                }
                                // Removing and then reposting restarts the timer. With events at 0
                                // ms and 1000 ms, the icon hides at 2500 ms, not at 1500 ms.
                                handler.removeCallbacks(hideSpeakRunnable)
                                handler.postDelayed(hideSpeakRunnable, 1500)
                            }
                        }
                        else -> {
                        }
                    }
                }
                .addTo(disposables)
    }

    override fun onLayoutInflated(layoutInflater: LayoutInflater) {
    }

    override fun setQueueMemberInfo(queueInfo: RoomQueueInfo, micPosition: Int) {
        // -1 marks an empty entry: all five seat views are hidden and the listener is not called.
        if (micPosition == -1) {
            binding.bgMask.isVisible = false
            binding.ivUserAvatar.isVisible = false
            binding.ivMicClose.isVisible = false
            binding.ivMicSpeak.isVisible = false
            binding.tvUserName.isVisible = false
        } else {
            val isRtl = RtlUtils.isRtl()
            // Fires before the null checks below, so the seat is reported as taken even when
            // mRoomMicInfo or mChatRoomMember is null and no view gets updated.
            micMemberExistListener?.invoke(true, micPosition)
            queueInfo.mRoomMicInfo?.also { micInfo ->
                queueInfo.mChatRoomMember?.also { memberInfo ->
                    binding.overlayView.setOnClickListener {
                        // The position is read from queueInfo again when the click happens, not
                        // captured when the listener is set.
                        onMicroItemClickListener
                                ?.onMemberOnMic(queueInfo.mRoomMicInfo.position, memberInfo)
                    }
                    val isMicrophone = micInfo.micType == 2
                    // When micType is 2, mask and avatar are hidden; name and mute state are still
                    // shown.
                    binding.bgMask.isVisible = !isMicrophone
                    binding.ivUserAvatar.isVisible = !isMicrophone
                    // RTL rounds the second and fourth corner arguments, LTR the first and third,
                    // so the rounded edge follows layout direction.
                    if (isRtl) {
                        binding.bgMask.setCornerRadius(
                                0F,
                                cornerRadiusPx,
                                0F,
                                cornerRadiusPx
                        )
                    } else {
                        binding.bgMask.setCornerRadius(
                                cornerRadiusPx,
                                0F,
                                cornerRadiusPx,
                                0F
                        )
                    }
                    binding.ivMicClose.isVisible = micInfo.isMicMute
                    // The name is made selected and focusable, which a TextView needs for marquee
                    // scrolling if its layout turns that on.
                    binding.tvUserName.apply {
                        isVisible = true
                        text = memberInfo.nick
                        isSelected = true
                        isFocusable = true
                        isFocusableInTouchMode = true
                    }
                    // For micType 2 no image is loaded, so the hidden views keep whatever they
                    // drew before.
                    if (!isMicrophone) {
                        val avatarSize = SIZE_SMALL_HEAD_PORTRAIT
                        if (memberInfo.avatar.isNotBlank()) {
                            binding.ivUserAvatar.loadPicture(
                                    context,
                                    memberInfo.avatar,
                                    avatarSize,
                                    avatarSize,
                                    R.drawable.ic_user_circle_avatar_placeholder,
                                    R.drawable.ic_user_circle_avatar_placeholder,
                                    circle = true,
                                    centerCrop = true,
                                    skipMemoryCache = false
                            )
                            // The mask shows the same avatar, square rather than circular, with a
                            // 6 dp rounding radius that is recomputed on every call.
                            binding.bgMask.loadPicture(
                                    context,
                                    memberInfo.avatar,
                                    avatarSize,
                                    avatarSize,
                                    R.drawable.ic_user_avatar_placeholder,
                                    R.drawable.ic_user_avatar_placeholder,
                                    centerCrop = true,
                                    skipMemoryCache = false,
                                    roundingRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, Resources.getSystem().displayMetrics).toInt()
                            )
                        } else {
                            binding.ivUserAvatar.setImageResource(R.drawable.ic_user_circle_avatar_placeholder)
                            // With a blank avatar, the mask gets a fixed background whose resource
                            // is chosen by layout direction.
                            binding.bgMask.setImageResource(
                                    if (isRtl) R.drawable.bg_av_link_def_ar else R.drawable.bg_av_link_def
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A hide posted just before detach would otherwise still run later on this view.
        handler.removeCallbacks(hideSpeakRunnable)
        // A disposed CompositeDisposable stays disposed, and init does not run again, so a view
        // that is attached again gets no more speaking events.
        disposables.dispose()
    }

    override fun setDefaultMicroInfo(position: Int) {
        // Only notifies the listener; the seat views keep their current state.
        micMemberExistListener?.invoke(false, position)
    }
}
