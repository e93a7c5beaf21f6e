/*
 * Shows a dialog of 315 by 350 dp that closes when its root is tapped. If a couple gift id is
 * configured and the gift core finds that gift, the dialog puts the gift's name into the button
 * text and loads the gift's image.
 */
package com.minevo.mobile.ui.me.user.dialog

import android.os.Bundle
import android.view.View
import com.qualerix.library_utils.DisplayUtils
import com.pelridor.erban.databinding.LayoutDialogBecomeCoupleBinding
import com.pelridor.xchat_core.Constants
import com.pelridor.xchat_core.gift.IGiftCore
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseStatusDialogFragment

class BecomeCoupleDialog : BaseStatusDialogFragment() {
    companion object

    private lateinit var binding: LayoutDialogBecomeCoupleBinding

    override fun createContentView(): View {
        binding = LayoutDialogBecomeCoupleBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun setupViews(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.setLayout(
            DisplayUtils.dip2px(context, 315f),
            DisplayUtils.dip2px(context, 350f)
        )
        binding.layRoot.setOnClickListener {
            dismiss()
        }
        // A zero or negative id, or a gift lookup that returns null, leaves the button and image
        // as the layout defines them. The dismiss listener is set before these early returns, so
        // it is attached in every case.
        if (Constants.cpGiftId <= 0) return
        val giftInfo = CoreManager.getCore(IGiftCore::class.java)
            .findGiftInfoById(Constants.cpGiftId) ?: return
        binding.btnOkWithRunes.text =
            getString(R.string.s_1280_send_the_, giftInfo.giftName)
        ImageLoadUtils.loadImage(requireContext(), giftInfo.giftUrl, binding.ivCoupleGift)
    }

    override fun setOnTouchOutSideCancel(): Boolean {
        return true
    }

}
