/*
 * Immutable state for one seat's status display; as a data class, two instances with equal fields
 * compare equal.
 */
package app.microphone

import app.avatar.AvatarImageOptions
import com.minevo.mobile.view.microview.MicrophoneSeatsType

data class MicrophoneSeatStatusUiModel(
    val statusType: Int,
    val microphoneSeatsType: MicrophoneSeatsType,
    val avatarImageUiModel: AvatarImageOptions?,
    val drawableResId: Int
) {
    companion object
}
