/*
 * Asks the user to confirm turning off ticket mode for one room, and on confirm calls the server's
 * end-ticket-gift endpoint for roomId. The binding is inflated in onCreate and the text and
 * buttons are set in onStart, so onCreate must run first or the non-null assertions fail. The
 * request's subscription joins disposables, which is disposed when the window detaches. The dialog
 * dismisses and notifies listener only after the request succeeds.
 */
package com.minevo.mobile.ui.roomticketconfigure

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatDialog

import com.pelridor.erban.databinding.DialogRoomTicketEnableConfirmBinding
import com.pelridor.xchat_core.net.RxNet
import com.pelridor.xchat_framework.util.util.LogUtils2
import com.minevo.mobile.R
import com.minevo.mobile.utils.observeOnMainThread

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * 房间 - 关闭门票模式 - 二次确认弹窗
 */
class RoomTicketDisableConfirmDialog(
        context: Context,
        private val roomId: Long
) : AppCompatDialog(context) {

    private var binding: DialogRoomTicketEnableConfirmBinding? = null

    private val disposables = CompositeDisposable()

    var listener: RoomTicketCommittedUserTopListView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogRoomTicketEnableConfirmBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(binding!!.root)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposing cancels an in-flight end request, so its callbacks cannot dismiss the dialog
        // or notify the listener after the window is gone.
        disposables.dispose()
        disposables.clear()
    }

    override fun onStart() {
        super.onStart()

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)

        // The layout is shared with the enable dialog, so the question text is replaced here with
        // the close-mode wording.
        binding!!.tvContent.text = context.getString(R.string.s_are_you_sure_to_close_the_admission_ticket_mode)

        binding!!.btnConfirm.setOnClickListener {
            endTicketGift()
        }
        binding!!.btnCancel.setOnClickListener {
            dismiss()
        }
    }

    private fun endTicketGift() {
        // On failure the error is only logged: the dialog stays open so the user can confirm again
        // or cancel, and the listener is not called.
        RxNet.get().serverApi.roomEndTicketGift(roomId = roomId).observeOnMainThread(
                onSuccess = {
                    dismiss()
                    listener?.onTicketDisabled()
                },
                onFailed = { throwable ->
                    LogUtils2.error(throwable.localizedMessage)
                }
        ).addTo(disposables)
    }
}
