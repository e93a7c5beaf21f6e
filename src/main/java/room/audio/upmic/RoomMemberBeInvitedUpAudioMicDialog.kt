/*
 * Asks a room member, through a dialog with cancel and confirm views, whether to accept an
 * invitation to go up on the mic. Cancel dismisses the dialog itself, while confirm only notifies
 * the delegate and leaves dismissal to it. upMicType is stored but not read here.
 */
package room.audio.upmic

import android.content.Context
import android.os.Bundle
import android.view.View
import app.dialog.ScaleDialog
import com.pelridor.erban.databinding.DialogRoomMemberBeInvitedUpAudioMicBinding
import com.minevo.mobile.utils.weak

class RoomMemberBeInvitedUpAudioMicDialog(context: Context, private val upMicType: Int) : ScaleDialog(context) {
    var delegate: RoomMemberBeInvitedUpAudioMicDialogDelegate? by weak()

    private lateinit var binding: DialogRoomMemberBeInvitedUpAudioMicBinding

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding is created in onCreate, so the views exist only after the dialog is first shown.
        binding = DialogRoomMemberBeInvitedUpAudioMicBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.cancelView.setOnClickListener {
            onCancelClick(it)
        }

        binding.confirmView.setOnClickListener {
            onConfirmClick(it)
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // Nothing happens when no delegate is set, and the dialog stays open either way.
        delegate?.onConfirm()
    }
}
