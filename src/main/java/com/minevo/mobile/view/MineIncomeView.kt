/*
 * Shows the wallet balance next to its currency icon and opens the wallet screen when tapped. The
 * view only becomes clickable once bind runs, because that is where the click listener is set.
 */
package com.minevo.mobile.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pelridor.erban.databinding.ViewMineIncomeBinding
import com.minevo.mobile.feature.me.wallet.activity.WalletActivity
import analytics.EventTracker

class MineIncomeView : FrameLayout {
    private var binding: ViewMineIncomeBinding

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        binding = ViewMineIncomeBinding.inflate(LayoutInflater.from(this.context), this, true)
    }

    fun bind(uiModel: MineIncomeUIModel) {
        // The icon goes in the start slot, so it sits left of the text in left-to-right layouts
        // and right of it in right-to-left ones.
        binding.incomeText.setCompoundDrawablesRelativeWithIntrinsicBounds(uiModel.balanceIconDrawableRes, 0, 0, 0)
        binding.incomeText.text = uiModel.balanceFormatted
        // Each bind replaces the previous listener. The special-user flag sent to the wallet
        // therefore always comes from the latest model.
        setOnClickListener {
            EventTracker.logEvent("click_wallet")
            context.startActivity(Intent(context, WalletActivity::class.java).apply {
                putExtra("keyOfIsSpeciallyUser", uiModel.isSpeciallyUser)
            })
        }
    }
}
