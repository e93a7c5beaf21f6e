/*
 * Bottom sheet that offers unlock, update and cancel rows, and reports the first two to an
 * optional delegate as RoomPwdEditType values. Instances come only from create, because the
 * constructor is private. Every row dismisses the sheet first, so the delegate runs after the
 * sheet has started closing, and with no delegate set a tap only closes it.
 */
package com.minevo.mobile.room.avroom.dialog.lock

import android.content.Context
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelridor.erban.databinding.DialogSheetBottomLockRoomBinding
import com.minevo.mobile.R
import com.minevo.mobile.utils.weak

class RoomLockSheet private constructor(context: Context) : BottomSheetDialog(
    context,
    R.style.BaseBottomSheetDialogTheme
) {
    /**
     * Declared above the init block, so it is inflated before init hands its root to
     * setContentView.
     */
    private val binding: DialogSheetBottomLockRoomBinding =
        DialogSheetBottomLockRoomBinding.inflate(LayoutInflater.from(context), null, false)

    companion object {
        fun create(context: Context): RoomLockSheet {
            return RoomLockSheet(context)
        }
    }

    init {
        super.setContentView(binding.root)
        binding.apply {
            tvUnlock.setOnClickListener {
                dismiss()
                delegate?.onTypeSelected(RoomPwdEditType.UNLOCK)
            }
            tvUpdate.setOnClickListener {
                dismiss()
                delegate?.onTypeSelected(RoomPwdEditType.UPDATE)
            }
            tvCancel.setOnClickListener {
                dismiss()
            }
        }
    }


    var delegate: RoomLockDialogDelegate? by weak()

}
