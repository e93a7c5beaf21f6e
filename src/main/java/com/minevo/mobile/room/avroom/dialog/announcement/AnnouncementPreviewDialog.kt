/*
 * A read-only dialog that shows the current room's description from AvRoomDataManager, or the
 * sample-notice string when there is none. It opens centered, closes on an outside touch, and its
 * confirm button only dismisses it.
 */
package com.minevo.mobile.room.avroom.dialog.announcement

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.pelridor.erban.databinding.DialogAnnouncementPreviewBinding
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseStatusDialogFragment
import com.minevo.mobile.utils.Dimens

/**
 * @describe 预览公告弹框
 */
class AnnouncementPreviewDialog : BaseStatusDialogFragment() {

    private lateinit var _binding: DialogAnnouncementPreviewBinding

    companion object {
        @JvmStatic
        fun newInstance(): AnnouncementPreviewDialog {
            return AnnouncementPreviewDialog()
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
        _binding = DialogAnnouncementPreviewBinding.inflate(layoutInflater, null, false)
        return _binding.root
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // Same width rule as the edit dialog: screen width minus 80dp, with a shorter fixed height
        // of 185dp.
        dialog?.window?.let { window ->
            window.setLayout(
                Dimens.screenWidth - ConvertUtils.dp2px(80f),
                ConvertUtils.dp2px(185f)
            )
        }

        val roomInfo = AvRoomDataManager.get().currentRoomInfo
        // Plain let rather than ?.let, so a null roomDesc also enters the block. isNullOrEmpty
        // then maps both null and "" to the placeholder text.
        _binding.announcementContentText.text = roomInfo?.roomDesc.let {
            if (it.isNullOrEmpty()) {
                getString(R.string.s_1540_sample_room_notice_no_title)
            } else {
                it
            }
        }
        _binding.confirmButton.setOnClickListener(::onCloseClick)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }
}
