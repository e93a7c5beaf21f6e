/*
 * Shows a full-screen result dialog for an opened red packet, filled from a
 * RedPackageReceivedUIModel. onCreate inflates the binding, and onStart fills the views from the
 * model each time the dialog starts. The dialog is closed either by the close button or by the
 * detail link, which first opens the detail record activity for the same packet ID and bag type.
 */
package com.minevo.mobile.room.avroom.dialog.redpackage.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import com.pelridor.erban.databinding.DialogRoomRedPackageReceivedDetailBinding
import com.pelridor.xchat_core.SIZE_SMALL_HEAD_PORTRAIT
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.room.avroom.activity.redpackage.RedPackageDetailRecordUIModel
import com.minevo.mobile.room.avroom.activity.redpackage.RoomRedPackageDetailRecordActivity

/**
 * Dialog shown when the user receives a room red packet.
 */
class RoomRedPackageReceivedDialog(
    context: Context,
    private val uiModel: RedPackageReceivedUIModel,
) : AppCompatDialog(context) {
    companion object {
        fun create(context: Context, uiModel: RedPackageReceivedUIModel): RoomRedPackageReceivedDialog {
            return RoomRedPackageReceivedDialog(
                context, uiModel
            )
        }
    }

    /**
     * Assigned in onCreate and read in onStart, so onStart must not run before onCreate has set
     * it.
     */
    private lateinit var _binding: DialogRoomRedPackageReceivedDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DialogRoomRedPackageReceivedDetailBinding.inflate(layoutInflater)
        setContentView(_binding.root)
    }

    override fun onStart() {
        super.onStart()
        // A transparent background with a MATCH_PARENT layout hides the default dialog frame, so
        // the inflated layout fills the whole window.
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setGravity(Gravity.CENTER)
            // Reassigning attributes pushes the window's current attributes back to it so that
            // they are applied.
            attributes = attributes
        }
        // With both turned off, neither the back key nor an outside tap closes the dialog, so only
        // the close button and the detail link dismiss it.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        _binding.ivAvatar.loadPicture(
            context,
            uiModel.imageUIModel.imageUrl,
            SIZE_SMALL_HEAD_PORTRAIT,
            SIZE_SMALL_HEAD_PORTRAIT,
            R.drawable.ic_user_avatar_placeholder,
            R.drawable.ic_user_avatar_placeholder,
            circle = true
        )
        _binding.nickTextView.text = uiModel.nick
        _binding.redPackageCoinsTextView.text = uiModel.totalCoins
        // receivedResultStr holds a string resource ID, not text, so it has to be resolved through
        // the context.
        _binding.redPackageReceivedStateTextView.text = context.getString(uiModel.receivedResultStr)
        _binding.redPackageDetailTextView.setOnClickListener {
            onDetailClick()
        }
        _binding.closeImageView.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Opens the record screen before dismissing, so the context still belongs to a showing dialog
     * when the activity is started.
     */
    private fun onDetailClick() {
        RoomRedPackageDetailRecordActivity.start(context, RedPackageDetailRecordUIModel.create(uiModel.luckyBagsId, uiModel.bagType))
        dismiss()
    }
}
