/*
 * Asks the user to confirm closing ticket mode for a room, then calls the server to end the room's
 * ticket gift. On success it dismisses itself and calls the listener's onCancel. On failure it
 * shows the error as a long toast and stays open. The request subscription is kept in the
 * disposables, which are disposed when the dialog leaves the window.
 */
package com.minevo.mobile.feature.roomticketconfigure

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import com.pelridor.erban.databinding.DialogRoomTicketEnableConfirmBinding
import com.pelridor.xchat_core.net.RxNet
import com.minevo.mobile.R
import com.minevo.mobile.utils.observeOnMainThread
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import app.storage.ToastUtils2

class RoomTicketDisableConfirmDialog(
    context: Context,
    private val roomId: Long
) : AppCompatDialog(context) {

    /**
     * Plain reference, set by the caller before show.
     */
    var listener: TicketDialogCallback? = null
    private var binding: DialogRoomTicketEnableConfirmBinding? = null
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = DialogRoomTicketEnableConfirmBinding.inflate(
            LayoutInflater.from(context),
            null,
            false
        )
        setContentView(binding!!.root)
    }

    /**
     * Disposing cancels an end request still in flight, so its callbacks do not run for a dialog
     * that is no longer in a window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.dispose()
        disposables.clear()
    }

    override fun onStart() {
        super.onStart()
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The layout is shared with the enable dialog; only the message text is replaced here.
        binding!!.messageTextView.text = context.getString(R.string.s_are_you_sure_to_close_the_admission_ticket_mode)
        // The second button confirms and the first button cancels.
        binding!!.secondButton.setOnClickListener {
            this.confirmButton()
        }
        binding!!.firstButton.setOnClickListener {
            this.dismiss()
        }
    }

    private fun confirmButton() {
        RxNet.get().serverApi.roomEndTicketGift(roomId = this.roomId)
            .observeOnMainThread({
                // Dismisses itself before the listener runs; the listener may then dismiss its own
                // dialog.
                dismiss()
                listener?.onCancel()
            }, { err ->
                ToastUtils2.showLongToastAnyContext(err.localizedMessage)
            })
            .addTo(disposables)
    }
}
