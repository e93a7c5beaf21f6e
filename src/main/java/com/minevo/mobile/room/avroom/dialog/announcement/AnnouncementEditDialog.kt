/*
 * A dialog that edits the current room's description. It loads the text from AvRoomDataManager's
 * current room, keeps an "n/100" counter in step with edits, and on save posts the trimmed text
 * through the owner or admin endpoint. Success shows a toast and dismisses the dialog, and an
 * error toasts the message. The request's subscription lives in disposables, which onDestroyView
 * disposes.
 */
package com.minevo.mobile.room.avroom.dialog.announcement

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.pelridor.erban.databinding.DialogAnnouncementEditBinding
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

/**
 * @describe 编辑公告弹框
 */
class AnnouncementEditDialog : BaseStatusDialogFragment() {

    /**
     * Assigned in createContentView. initViews and saveAnnouncement both rely on that having run
     * first.
     */
    private lateinit var _binding: DialogAnnouncementEditBinding

    /**
     * Captured in initViews. saveAnnouncement reads uid and type from it, falling back to 0 and 3
     * when it is null.
     */
    private var roomInfo: RoomInfo? = null

    private val disposables = CompositeDisposable()

    companion object {
        @JvmStatic
        fun newInstance(): AnnouncementEditDialog {
            return AnnouncementEditDialog()
        }
    }

    override fun setWindowAnimations(): Int {
        return R.style.ErbanWindowAnimationStyle
    }

    override fun setGravity(): Int {
        return Gravity.CENTER
    }

    override fun setOnTouchOutSideCancel(): Boolean {
        return true
    }

    override fun createContentView(): View {
        _binding = DialogAnnouncementEditBinding.inflate(layoutInflater, null, false)
        return _binding.root
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // Width is the screen width minus 80dp, and height is fixed at 290dp.
        dialog?.window?.let { window ->
            window.setLayout(Dimens.screenWidth - ConvertUtils.dp2px(80f), ConvertUtils.dp2px(290f))
        }

        roomInfo = AvRoomDataManager.get().currentRoomInfo
        val roomNotice = roomInfo?.roomNotice
        val roomDesc = roomInfo?.roomDesc
        // If the description is empty, the placeholder string is shown only as a hint. Saving
        // without edits sends an empty description.
        val noTitle = if (roomDesc.isNullOrEmpty()) {
            _binding.etAnnouncementContent.hint = getString(R.string.s_1540_sample_room_notice_no_title)
            ""
        } else {
            roomDesc
        }
        // A 12-character description shows "12/100" here. After this, afterTextChanged refreshes
        // the counter on every edit.
        _binding.inputCountText.text = "${noTitle.length}/100"
        _binding.etAnnouncementContent.setText(noTitle)
        _binding.confirmButton.setOnClickListener(::onSaveClick)
        _binding.etAnnouncementContent.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as length 0.
                _binding.inputCountText.text = "${s?.length ?: 0}/100"
            }

        })
    }

    override fun onDestroyView() {
        // Disposing drops a pending save, so its callbacks, which call requireContext, cannot run
        // after the view is gone.
        disposables.dispose()
        super.onDestroyView()
    }

    private fun onSaveClick(view: View) {
        saveAnnouncement()
    }

    private fun saveAnnouncement() {
        dialogManager.showProgressDialog()
        // Trimming means whitespace-only input is sent as an empty description.
        val announcement = _binding.etAnnouncementContent.text.toString().trim()
        // The room owner uses updateRoomInfo. Anyone else goes through updateByAdimin.
        val method = if (AvRoomDataManager.get().isRoomOwner) {
            UriProvider.updateRoomInfo()
        } else {
            UriProvider.updateByAdimin()
        }
        dialogManager.showProgressDialog()
        // roomNotice is always sent empty, and the edited text travels as roomDesc.
        RxNet.get().serverApi.updateRoomAnnouncementInfo(
            url = method,
            roomUid = roomInfo?.uid ?: 0,
            type = roomInfo?.type ?: 3,
            roomNotice = "",
            roomDesc = announcement
        ).observeOnMainThread(
            onSuccess = {
                dialogManager.dismissDialog()
                ToastUtils2.showToastRes(requireContext(), R.string.s_saved_successfully)
                dismiss()
            },
            onError = {
                dialogManager.dismissDialog()
                ToastUtils2.showLongToast(requireContext(), it.message)
            }
        ).addTo(disposables)
    }
}
