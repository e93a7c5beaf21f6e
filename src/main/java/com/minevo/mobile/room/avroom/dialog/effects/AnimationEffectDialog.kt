/*
 * Lets the user switch five gift, ride and lucky-gift animation and sound settings in a centered
 * dialog. Choices are kept in local fields and written to AnimationEffectSetting only when confirm
 * is pressed. initViews copies each stored setting into its field and its switch, then attaches
 * listeners that change only the field. Cancel, or a touch outside, dismisses without writing, so
 * those edits are dropped. Confirm copies all five fields back, shows a toast and dismisses.
 */
package com.minevo.mobile.room.avroom.dialog.effects

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.blankj.utilcode.util.ToastUtils
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.pelridor.erban.databinding.DialogAnimationEffectBinding
import com.pelridor.xchat_core.utils.AnimationEffectSetting
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseStatusDialogFragment
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.weak
import effects.EffectsListener as SoundEffectsDialogDelegate

class AnimationEffectDialog : BaseStatusDialogFragment() {

    /**
     * Set by createContentView. initViews reads it, so running initViews before createContentView
     * throws the lateinit access error.
     */
    private lateinit var _binding: DialogAnimationEffectBinding
    private var delegate by weak<SoundEffectsDialogDelegate>()

    /**
     * Staged copies of the settings. The true defaults never survive, because initViews overwrites
     * each one from AnimationEffectSetting before any switch can change it.
     */
    private var giftsEnable: Boolean = true
    private var ridesEnable: Boolean = true
    private var giftsSendingEnable: Boolean = true
    private var luckyGiftEnable: Boolean = true
    private var luckyGiftSoundEffectsEnable: Boolean = true

    override fun createContentView(): View {
        val binding = DialogAnimationEffectBinding.inflate(layoutInflater, null, false)
        _binding = binding
        return binding.root
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // The width is the screen width minus 72dp. For example, a 1080px screen at 3x density
        // gives 1080 - 216 = 864px. The height wraps the content.
        dialog?.window?.setLayout(ScreenUtil.getScreenWidth(context) - Dimens.dpToPx(72), ViewGroup.LayoutParams.WRAP_CONTENT)
        giftsEnable = AnimationEffectSetting.giftsEnable
        // Every isChecked is assigned before any listener is attached, so loading the stored
        // values here never calls the on...Changed handlers.
        _binding.run {
            giftsAnimationSwitch.isChecked = giftsEnable
            ridesEnable = AnimationEffectSetting.ridesEnable
            ridesAnimationSwitch.isChecked = ridesEnable
            giftsSendingEnable = AnimationEffectSetting.giftsSendingEnable
            giftsSwitch.isChecked = giftsSendingEnable
            luckyGiftEnable = AnimationEffectSetting.luckyGiftEnable
            luckyGiftSwitch.isChecked = luckyGiftEnable
            luckyGiftSoundEffectsEnable = AnimationEffectSetting.luckyGiftSoundEffectsEnable
            luckyGiftSoundEffectsSwitch.isChecked = luckyGiftSoundEffectsEnable

            giftsAnimationSwitch.setOnCheckedChangeListener { button, isChecked ->
                onGiftsChanged(button, isChecked)
            }
            ridesAnimationSwitch.setOnCheckedChangeListener { button, isChecked ->
                onRidesChanged(button, isChecked)
            }
            giftsSwitch.setOnCheckedChangeListener { button, isChecked ->
                onGiftsSendingChanged(button, isChecked)
            }
            luckyGiftSwitch.setOnCheckedChangeListener { button, isChecked ->
                onLuckyGiftChanged(button, isChecked)
            }
            luckyGiftSoundEffectsSwitch.setOnCheckedChangeListener { button, isChecked ->
                onLuckyGiftSoundEffectsChanged(button, isChecked)
            }

            // Cancel only dismisses. AnimationEffectSetting keeps whatever it held when the dialog
            // opened.
            cancelButton.setOnClickListener(this@AnimationEffectDialog::onCloseClick)
            confirmButton.setOnClickListener(this@AnimationEffectDialog::onConfirmClick)
        }
    }

    override fun setWindowAnimations() = R.style.WindowScaleAnimationStyle

    override fun setGravity() = Gravity.CENTER

    override fun setOnTouchOutSideCancel() = true

    private fun onCloseClick(v: View) {
        dismiss()
    }

    /**
     * All five values are written whether they changed or not, so afterwards the stored settings
     * match the switches exactly.
     */
    private fun onConfirmClick(v: View) {
        AnimationEffectSetting.giftsEnable = giftsEnable
        AnimationEffectSetting.ridesEnable = ridesEnable
        AnimationEffectSetting.giftsSendingEnable = giftsSendingEnable
        AnimationEffectSetting.luckyGiftEnable = luckyGiftEnable
        AnimationEffectSetting.luckyGiftSoundEffectsEnable = luckyGiftSoundEffectsEnable
        ToastUtils.showShort(getString(R.string.s_operate_successfully))
        dismiss()
    }

    /**
     * Like the four handlers below, this changes only the staged field. Nothing reaches
     * AnimationEffectSetting until onConfirmClick.
     */
    private fun onGiftsChanged(button: CompoundButton, isChecked: Boolean) {
        giftsEnable = isChecked
    }

    private fun onRidesChanged(button: CompoundButton, isChecked: Boolean) {
        ridesEnable = isChecked
    }

    private fun onGiftsSendingChanged(button: CompoundButton, isChecked: Boolean) {
        giftsSendingEnable = isChecked
    }

    private fun onLuckyGiftChanged(button: CompoundButton, isChecked: Boolean) {
        luckyGiftEnable = isChecked
    }

    private fun onLuckyGiftSoundEffectsChanged(button: CompoundButton, isChecked: Boolean) {
        luckyGiftSoundEffectsEnable = isChecked
    }
    
    companion object {
        
        @JvmStatic
        fun newInstance(): AnimationEffectDialog = AnimationEffectDialog()
    }

}
