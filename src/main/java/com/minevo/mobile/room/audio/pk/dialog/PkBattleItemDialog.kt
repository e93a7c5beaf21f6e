/*
 * Shows a dialog at the bottom of the screen with a horizontal list of gift items, built from the
 * gift list given to newInstance. newInstance stores that list in the arguments and sets no
 * dimming, bottom gravity and the width. initContentView sets up the list's layout manager and
 * edge spacing. initData then raises the container and builds one model per gift. Each model's
 * callback passes a gift id to onSendClickListener, so that listener must be assigned before any
 * item is tapped.
 */
package com.minevo.mobile.room.audio.pk.dialog

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import app.pk.model.PkBattleItemModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.ScreenUtils
import com.pelridor.erban.databinding.DialogPkBattleItemBinding
import com.pelridor.xchat_core.bean.GiftInfo
import com.minevo.mobile.R
import com.minevo.mobile.base.dialog.BaseDialogFragment
import com.minevo.mobile.base.simple.withAsyncModels
import com.minevo.mobile.feature.widget.EdgeSpacingItemDecoration

class PkBattleItemDialog : BaseDialogFragment() {

    private val binding: DialogPkBattleItemBinding by viewBinding(DialogPkBattleItemBinding::bind)

    /**
     * Reads the list lazily from the "battleData" argument; if the argument is missing or fails
     * the cast, the list is empty and no items are shown.
     */
    private val battleData: List<GiftInfo> by lazy {
        arguments?.get("battleData") as? List<GiftInfo> ?: emptyList<GiftInfo>()
    }

    /**
     * Lateinit: an item callback that fires before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onSendClickListener: (giftId: Int) -> Unit

    override fun handleArguments(arguments: Bundle?) {
    }

    override val layoutId: Int = R.layout.dialog_pk_battle_item

    override fun initContentView(savedInstanceState: Bundle?, contentView: View) = with(binding) {
        epoxy.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Converts 8dp to pixels using the system display metrics; at density 3 this gives 24 px.
        val spacingPx =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics)
                .toInt()
        epoxy.addItemDecoration(
            EdgeSpacingItemDecoration(
                spacingPx
            )
        )
    }

    override fun initData() = with(binding) {
        // Converts 90dp the same way; at density 2.75, 247.5 truncates to 247 px.
        val marginInPx =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90f, Resources.getSystem().displayMetrics).toInt()
        container.updateLayoutParams<FrameLayout.LayoutParams> {
            bottomMargin = marginInPx
        }

        // Three or more gifts take the full width
        epoxy.updateLayoutParams<LinearLayoutCompat.LayoutParams> {
            // With zero, one or two gifts, the width from the layout is left unchanged.
            if (battleData.isNotEmpty()) {
                if (battleData.size >= 3) {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        }
        epoxy.withAsyncModels {
            battleData.forEach {
                add(PkBattleItemModel().apply {
                    // Each model id comes from giftId, so two gifts with the same giftId get the
                    // same model id.
                    id(it.giftId)
                    setGift(it)
                    setItemCallback {
                        // The callback's value is forced non-null, so a null gift id throws here
                        // instead of reaching the listener.
                        onSendClickListener(it!!)
                    }
                })
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(data: List<GiftInfo>): PkBattleItemDialog {
            return PkBattleItemDialog().apply {
                arguments = bundleOf("battleData" to data)
                dimAmount = 0f
                gravity = Gravity.BOTTOM
                // Width is 0.82 of the value from ScreenUtils.getAppScreenWidth(); 1080 gives 885 after truncation.
                width = (ScreenUtils.getAppScreenWidth() * 0.82).toInt()
            }
        }
    }
}
