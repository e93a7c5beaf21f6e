package app.microphone

import app.avatar.AvatarImageOptions
import com.minevo.mobile.view.microview.MicrophoneSeatsType

data class MicrophoneSeatStatusUIModel(
    val statusType: Int,
    val microphoneSeatsType: MicrophoneSeatsType,
    val avatarImageUIModel: AvatarImageOptions?,
    val drawableResID: Int
) {
    /**
     * An empty companion object lets companion extension members for this type be declared
     * elsewhere.
     */
    companion object
}
