/*
 * Callback that the invitation dialog's confirm view reports to.
 */
package room.audio.upmic

interface RoomMemberBeInvitedUpAudioMicDialogDelegate {
    fun onConfirm()
}
