/*
 * Bottom dialog that hosts a MicroExceptionFragemnt. It fills the width, takes the room owner info
 * height and has a transparent window background. initViews sets up the window and then, only on a
 * fresh start, adds the fragment into flContainer of the inflated binding. The animation, bottom
 * gravity and outside-touch cancel come from the base class overrides.
 */
package com.minevo.mobile.room.avroom.dialog.info

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.pelridor.erban.databinding.DialogRoomMicroExceptionBinding
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseStatusDialogFragment
import com.minevo.mobile.room.avroom.fragment.MicroExceptionFragemnt
import com.minevo.mobile.utils.Dimens

/**
 * [因异常导致下麦界面]
 *
 */
class RoomMicroExceptionDialog : BaseStatusDialogFragment() {

    private lateinit var binding: DialogRoomMicroExceptionBinding

    override fun createContentView(): View {
        binding = DialogRoomMicroExceptionBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.run {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, Dimens.roomOwnerInfoHeight)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // When restored from saved state, the child fragment manager already brings the fragment
        // back, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .add(binding.flContainer.id, MicroExceptionFragemnt.newInstance())
                .commit()
        }
    }

    override fun setWindowAnimations(): Int {
        return R.style.ErbanWindowAnimationStyle
    }

    override fun setGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setOnTouchOutSideCancel(): Boolean {
        return true
    }

    companion object

}
