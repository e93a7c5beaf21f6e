/*
 * Shows a full-screen lucky-bag card with a nickname and a gold amount. Tapping open starts an
 * endless spin of the gold image, disables the button and passes luckyBagsId to _deleagete. Views
 * are inflated in onCreate and filled in onStart, so resetState or dismiss must not run before
 * onCreate, because _binding would not be set yet. Dismissing always stops the spin and re-enables
 * the button.
 */
package com.minevo.mobile.room.avroom.dialog.redpackage.dialog

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.pelridor.erban.databinding.DialogRoomRedPackageReceiveBinding
import com.minevo.mobile.utils.weak
import kotlin.LazyThreadSafetyMode

class RedPackageReceiveDialog(context: Context, private val uiModel: RedPackageReceiveUIModel) : AppCompatDialog(context) {

    private lateinit var _binding: DialogRoomRedPackageReceiveBinding
    /**
     * Backed by the weak() delegate and may be null; if it is, a tap only spins the image and
     * disables the button.
     */
    var _deleagete: LuckyBagCallback? by weak()

    /**
     * Built on the first start, so it needs _binding to exist; one instance is reused, so cancel
     * and a later start replay the same animator.
     */
    private val rotateAnimator: ObjectAnimator by lazy(mode = LazyThreadSafetyMode.NONE) {
        // Each 2500 ms cycle turns the image two full turns around its vertical axis, and INFINITE
        // keeps it going until cancel.
        ObjectAnimator.ofFloat(_binding.ivGold, "rotationY", 0f, 720f).apply {
            repeatCount = ValueAnimator.INFINITE
            duration = 2500
        }
    }

    private fun startAnimation() {
        rotateAnimator.start()
    }

    private fun stopAnimation() {
        rotateAnimator.cancel()
    }

    override fun dismiss() {
        // Runs before super.dismiss so the animator stops and the button is re-enabled while the
        // views still exist.
        resetState()
        super.dismiss()
    }

    fun resetState() {
        stopAnimation()
        _binding.tvOpen.setEnabled(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = DialogRoomRedPackageReceiveBinding.inflate(layoutInflater)
        setContentView(_binding.root)
    }

    override fun onStart() {
        super.onStart()

        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.CENTER)
            // Assigning attributes back to itself pushes the changed window parameters to the
            // window.
            attributes = attributes
        }

        // Back and outside taps cannot close the card, so ivClose is the only way out.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        _binding.nickTextView.text = uiModel.nick
        _binding.tvGold.text = uiModel.goldNum
        _binding.tvOpen.setOnClickListener {
            startAnimation()
            // Disabled right after the first tap, so the bag id is reported once until resetState
            // runs.
            _binding.tvOpen.setEnabled(false)
            _deleagete?.onLuckyBagSelected(uiModel.luckyBagsId)
        }
        _binding.ivClose.setOnClickListener { dismiss() }
    }

    companion object {
        fun create(context: Context, uiModel: RedPackageReceiveUIModel): RedPackageReceiveDialog = RedPackageReceiveDialog(context, uiModel)
    }
}
