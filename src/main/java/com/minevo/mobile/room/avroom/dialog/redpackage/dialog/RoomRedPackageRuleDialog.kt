/*
 * Shows the red-packet rules in a dialog fragment that sits at the bottom of the screen and cannot
 * be closed by tapping outside. initViews reads the binding that createContentView inflates, so it
 * has to run after it. Both the close and the back buttons tell the delegate, if one is still
 * held, and then dismiss the dialog.
 */
package com.minevo.mobile.room.avroom.dialog.redpackage.dialog

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.ViewGroup
import com.pelridor.erban.databinding.DialogRoomRedPackageRuleBinding
import com.pelridor.xchat_core.Constants
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseStatusDialogFragment
import com.minevo.mobile.utils.weak

/**
 * Room red-packet rule dialog.
 */
class RoomRedPackageRuleDialog : BaseStatusDialogFragment() {

    companion object {
        fun create(): RoomRedPackageRuleDialog {
            return RoomRedPackageRuleDialog()
        }
    }

    /**
     * Held through weak(), so the delegate may already be gone when a button is tapped. The ?.
     * call then skips onClose, and the dialog still dismisses.
     */
    var _delegate: RoomRedPackageRuleDialogDelegate? by weak()
    private lateinit var _binding: DialogRoomRedPackageRuleBinding

    override fun createContentView(): View {
        _binding = DialogRoomRedPackageRuleBinding.inflate(layoutInflater, null, false)
        return _binding.root
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // A dim amount of zero leaves the screen behind undarkened; the width fills the screen
        // while the height follows the content.
        dialog?.window?.let { window ->
            window.attributes.dimAmount = 0f
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Show the configured medal icon on the badge; fall back to the local
        // drawable when the URL is empty.
        val luckyBagIconUrl = Constants.luckyBagMedalPic
        // A null or empty value both take the local drawable, so the badge never starts loading
        // from an empty URL.
        if (luckyBagIconUrl.isNullOrEmpty()) {
            _binding.ivRedPackageBadge.setImageResource(R.drawable.ic_room_red_package_rule_badge)
        } else {
            _binding.ivRedPackageBadge.loadPicture(mContext, luckyBagIconUrl, 0, 0)
        }
        // Lets rule text longer than its TextView scroll inside the view.
        _binding.ruleContentTextView.movementMethod = ScrollingMovementMethod.getInstance()
        _binding.closeImageView.setOnClickListener { onCloseClick() }
        _binding.backImageView.setOnClickListener { onConfirmClick() }
    }

    private fun onCloseClick() {
        _delegate?.onClose()
        dismiss()
    }

    private fun onConfirmClick() {
        _delegate?.onClose()
        dismiss()
    }

    /**
     * These three overrides give the base class the window gravity, the animation style and the
     * outside-touch behavior.
     */
    override fun setGravity(): Int = android.view.Gravity.BOTTOM

    override fun setWindowAnimations(): Int = R.style.ErbanWindowAnimationStyle

    override fun setOnTouchOutSideCancel(): Boolean = false
}
