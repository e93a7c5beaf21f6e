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
     * Both lateinit attributes must be set before binding, or reading them throws.
     */
    @EpoxyAttribute
    lateinit var avatar: String

    @EpoxyAttribute
    lateinit var onClickListener: () -> Unit

    /**
     * -1 is outside 0..2, so by default no rank icon is shown.
     */
    @EpoxyAttribute
    var rank = -1

    override fun FragmentAudioRoomDetailOnlineListItemBinding.onBindView() {
        ivAvatar.loadPicture(
            ivAvatar.context,
            avatar,
            SIZE_SMALL_HEAD_PORTRAIT,
            SIZE_SMALL_HEAD_PORTRAIT,
            R.drawable.ic_user_circle_avatar_placeholder,
            R.drawable.ic_user_circle_avatar_placeholder,
            isCircle = true,
            enableCache = true,
            isGif = false
        )
        // Resource 0 clears the image, so ranks past the third show no icon on reused views.
        ivHeaderWear.setImageResource(
            when (rank) {
                0 -> R.mipmap.ic_audio_room_online_first
                1 -> R.mipmap.ic_audio_room_online_second
                2 -> R.mipmap.ic_audio_room_online_third
                else -> 0
            }
        )
        root.setOnClickListener(::onItemClick)
    }

    override fun FragmentAudioRoomDetailOnlineListItemBinding.onUnbindView() {
        // Clearing the listener keeps a recycled view from invoking this model's callback.
        root.setOnClickListener(null)
    }

    override fun getDefaultLayout(): Int {
        return R.layout.fragment_audio_room_detail_online_list_item
    }

    private fun onItemClick(view: View) {
        onClickListener.invoke()
    }
}
