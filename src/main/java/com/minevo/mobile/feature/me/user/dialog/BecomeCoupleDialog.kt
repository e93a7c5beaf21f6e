/*
 * Shows a fixed-size notice about becoming a couple, with a confirm button that only closes it.
 * When a couple gift id greater than zero is configured and the gift core can find that gift, the
 * title names the gift and its picture is loaded. Otherwise the title and image keep their layout
 * defaults. Tapping outside the dialog cancels it.
 */
package com.minevo.mobile.feature.me.user.dialog

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.pelridor.erban.databinding.LayoutDialogBecomeCoupleBinding
import com.pelridor.xchat_core.Constants
import com.pelridor.xchat_core.SIZE_SMALL_GIFT
import com.pelridor.xchat_core.components.gift.IGiftCore
import com.pelridor.xchat_core.utils.loadPicture
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseStatusDialogFragment

/**
 * to show dialog to become a couple
 **/
class BecomeCoupleDialog : BaseStatusDialogFragment() {

    private lateinit var binding: LayoutDialogBecomeCoupleBinding

    override fun createContentView(): View {
        this.binding = LayoutDialogBecomeCoupleBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.run {
            // The 315 by 350 dp size is converted to pixels for the current screen density.
            setLayout(ConvertUtils.dp2px(315f), ConvertUtils.dp2px(350f))
        }
        binding.confirmButton.setOnClickListener {
            dismiss()
        }

        // The confirm handler is attached before this check, so the dialog can still be closed
        // when no gift is configured.
        if (Constants.cpGiftId <= 0) {
            return
        }
        val giftCore = CoreManager.getCore(IGiftCore::class.java)
        // If the gift is not in the gift core's lookup, the method returns and the texts stay
        // unchanged.
        val giftInfo = giftCore.findGiftInfoById(Constants.cpGiftId) ?: return
        binding.titleTextView.text = getString(R.string.s_1280_send_the_, giftInfo.giftName)
        binding.giftImage.loadPicture(
            mContext, giftInfo.giftUrl,
            SIZE_SMALL_GIFT, SIZE_SMALL_GIFT
        )
    }

    override fun setOnTouchOutSideCancel(): Boolean {
        return true
    }

    companion object
}
