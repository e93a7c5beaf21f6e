/*
 * Centered dialog that either lets the room owner change or clear the room password, or asks
 * anyone else to type it; AvRoomDataManager.isRoomOwner decides which when the views are set up.
 * Constructors put an edit type or a room id into the arguments, and initArguments reads them
 * back. createContentView inflates the binding, then initViews builds one of the two layouts and
 * sizes the window from dialogHeight. For the owner, confirm sends the password to the server
 * through sendRoomPwd; for others, the typed text goes to the DialogBtnListener, and pending
 * requests are held in disposables until the view is destroyed.
 */
package com.minevo.mobile.room.avroom.dialog.lock

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.SizeUtils
import com.pelridor.erban.databinding.DialogEditRoomPwdBinding
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.bean.RoomInfo
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.net.RxNet
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseStatusDialogFragment
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.observeOnMainThread
import app.storage.ToastUtils2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class RoomPwdEditDialog : BaseStatusDialogFragment {

    /**
     * Assigned in createContentView; any use before that throws.
     */
    private lateinit var _binding: DialogEditRoomPwdBinding

    private var listener: DialogBtnListener? = null
    private val disposables = CompositeDisposable()


    private var editType: RoomPwdEditType = RoomPwdEditType.UPDATE
    private var roomId: String = ""
    /**
     * Window height in dp; the unlock layout sets it to 144 before initViews reads it.
     */
    private var dialogHeight = 210f
    private var passwordWrong = false
    /**
     * Filled only by the update layout, and only when a current room exists.
     */
    private var roomInfo: RoomInfo? = null

    /**
     * No-argument form used when the fragment framework re-creates the dialog; the state then
     * comes back through arguments.
     */
    constructor()

    constructor(editType: RoomPwdEditType) {
        arguments = bundleOf("edit_type" to editType)
    }

    /**
     * Stores only the room id, so initArguments falls back to UPDATE for the edit type.
     */
    constructor(roomId: String) {
        arguments = bundleOf("room_id" to roomId)
    }

    override fun initArguments(arguments: Bundle) {
        // A missing or differently typed value makes the as? cast yield null, which gives UPDATE.
        editType = arguments.getSerializable("edit_type") as? RoomPwdEditType ?: RoomPwdEditType.UPDATE
        roomId = arguments.getString("room_id") ?: ""
    }

    private fun setupEnterPasswordView() {
        _binding.apply {
            cancelText.visibility = View.VISIBLE
            lockTitleText.text = if (!passwordWrong) {
                getString(R.string.s_1310_please_enter_the_password)
            } else {
                getString(R.string.s_1310_password_error)
            }
            // Back presses and outside taps cannot close this layout; among its buttons, only
            // cancel dismisses it.
            isCancelable = false
            // An empty id leaves the label with its layout text; otherwise an id such as 8841
            // shows as RoomID:8841.
            if (!TextUtils.isEmpty(roomId)) {
                roomIdText.text = "RoomID:" + roomId
            }
            roomPwdInput.hint = getString(R.string.s_1310_enter_room_password)
            editIcon.visibility = View.VISIBLE
        }
        updateSizes(false)

    }

    private fun setupUpdateView() {
        // Owner layouts: UPDATE prefills the current password, hides cancel and uses large
        // buttons; UNLOCK shows a shorter dialog with cancel and small buttons.
        if (editType == RoomPwdEditType.UPDATE) {
            val roomMsg = AvRoomDataManager.get().currentRoomInfo
            // The unlock layout leaves roomInfo unset; sendRoomPwd then reads the current room.
            if (roomMsg != null) {
                roomInfo = roomMsg
                _binding.roomPwdInput.setText(roomMsg.roomPwd)
            }
            _binding.apply {
                cancelText.visibility = View.GONE
                roomPwdInput.hint = getString(R.string.s_1310_please_insert_1)
                anchorGroup.visibility = View.VISIBLE
                unlockTitleText.visibility = View.GONE
                editIcon.visibility = View.VISIBLE
            }
            updateSizes(true)
        } else {
            dialogHeight = 144f
            _binding.apply {
                editIcon.visibility = View.GONE
                anchorGroup.visibility = View.GONE
                unlockTitleText.visibility = View.VISIBLE
                cancelText.visibility = View.VISIBLE
            }
            updateSizes(false)
        }
    }

    private fun sendRoomPwd(pwd: String) {
        // Falls back to the current room for the unlock layout, or when no room was known at
        // setup.
        val roomInfo = roomInfo ?: AvRoomDataManager.get().currentRoomInfo
        val url =
            if (AvRoomDataManager.get().isRoomOwner) UriProvider.updateRoomInfo() else UriProvider.updateByAdimin()
        // Both callbacks hide this progress dialog; success also toasts and closes, while an error
        // only toasts its message and leaves the dialog open.
        dialogManager.showProgressDialog()
        // Without any room info the request goes out with uid 0 and the fallback type.
        RxNet.get().serverApi
            .updateRoomPwdInfo(
                url = url,
                roomUid = roomInfo?.uid ?: 0L,
                type = roomInfo?.type ?: 3,
                roomPwd = pwd
            )
            .observeOnMainThread(
                onSuccess = {
                    v ->
                    dialogManager.dismissDialog()
                    ToastUtils2.showToastRes(requireContext(), R.string.s_saved_successfully)
                    dismiss()
                },
                onError = {
                    e ->
                    dialogManager.dismissDialog()
                    ToastUtils2.showLongToast(requireContext(), e.message)
                }
            ).addTo(disposables)
    }

    companion object {
        @JvmStatic
        fun newInstance(editType: RoomPwdEditType) = RoomPwdEditDialog(editType)

        @JvmStatic
        fun newInstance(roomId: String) = RoomPwdEditDialog(roomId)
    }

    override fun createContentView(): View {
        _binding = DialogEditRoomPwdBinding.inflate(layoutInflater, null, false)
        return _binding.root
    }

    /**
     * Non-owners always get the password-entry layout, whatever editType says. Setup runs before
     * setLayout, so an unlock height of 144 becomes 144dp; the width is the screen width minus
     * 80dp.
     */
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        if (AvRoomDataManager.get().isRoomOwner) {
            setupUpdateView()
        } else {
            setupEnterPasswordView()
        }
        val window = dialog?.window
        window?.setLayout(
            Dimens.screenWidth - SizeUtils.dp2px(80f),
            SizeUtils.dp2px(dialogHeight)
        )
        setClickListeners()
    }

    /**
     * For example, true gives 18sp text and 48dp-high buttons, and false gives 16sp and 38dp.
     */
    fun updateSizes(isBigSize: Boolean) {
        val textSizeSp = if (isBigSize) (18f) else (16f)
        val buttonHeight = if (isBigSize) (48f) else (38f)
        _binding.apply {
            confirmText.textSize = textSizeSp
            cancelText.textSize = textSizeSp
            confirmText.layoutParams.height = SizeUtils.dp2px(buttonHeight)
            cancelText.layoutParams.height = SizeUtils.dp2px(buttonHeight)
        }
    }

    /**
     * The owner check happens at call time: for an owner the listener stays null, so cancel and
     * confirm notify no one.
     */
    fun setDialogBtnListener(onDialogBtnClickListener: DialogBtnListener?) {
        if (!AvRoomDataManager.get().isRoomOwner) {
            this.listener = onDialogBtnClickListener
        }
    }

    /**
     * The title is chosen once in setupEnterPasswordView, so this takes effect only when called
     * before initViews.
     */
    fun markPasswordWrong() {
        this.passwordWrong = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the reference releases whatever listener the caller passed in.
        listener = null
    }

    override fun onDestroyView() {
        // Disposing before super cancels a pending update, so its callbacks, which call
        // requireContext, do not run afterwards.
        disposables.dispose()
        super.onDestroyView()
    }

    private fun setClickListeners() {
        _binding.apply {
            // Dismisses before notifying, so the listener sees a dialog that is already closing.
            cancelText.setOnClickListener { view ->
                dismiss()
                listener?.onCancel()
            }
            // For the owner, UPDATE sends the typed text and UNLOCK sends an empty string; for
            // anyone else nothing is sent. The listener always gets the typed text, and this
            // handler never dismisses, so a non-owner's dialog stays open unless something else
            // closes it.
            confirmText.setOnClickListener { view ->
                val pwd = roomPwdInput.text.toString()
                if (AvRoomDataManager.get().isRoomOwner) {
                    if (editType == RoomPwdEditType.UPDATE) {
                        sendRoomPwd(pwd)
                    } else {
                        sendRoomPwd("")
                    }
                }
                listener?.onConfirm(pwd)
            }
        }
    }

    /**
     * Callbacks for a non-owner's cancel and confirm taps; onConfirm receives the input text.
     */
    interface DialogBtnListener {
        fun onCancel()
        fun onConfirm(pwd: String?)
    }

    /**
     * Center gravity, the animation style and the outside-touch flag reach
     * BaseStatusDialogFragment through these overrides.
     */
    override fun setGravity() = Gravity.CENTER

    override fun setWindowAnimations(): Int = R.style.ErbanWindowAnimationStyle

    override fun setOnTouchOutSideCancel(): Boolean {
        return true
    }
}
