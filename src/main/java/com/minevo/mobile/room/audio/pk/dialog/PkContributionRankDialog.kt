/*
 * Shows a dialog that ranks contributors for two PK camps side by side. initContentView adds 14 dp
 * vertical spacing to both lists. initData then subscribes to the view model's async rank list and
 * sends entry 0 to the red list as camp 1 and entry 1 to the blue list as camp 2, each padded to
 * at least three ranks. A UiMessageUtils message with id 1111 carries a Long uid to
 * onClickUserInfoListener and closes the dialog, and onDestroy removes that listener.
 */
package com.minevo.mobile.room.audio.pk.dialog

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.mvrx.fragmentViewModel
import com.blankj.utilcode.util.UiMessageUtils
import com.blankj.utilcode.util.ScreenUtils
import com.pelridor.erban.databinding.DialogPkContributionRankBinding
import com.minevo.mobile.R
import com.minevo.mobile.base.simple.MavericksDialogFragment
import com.minevo.mobile.feature.widget.SpacingItemDecoration
import com.minevo.mobile.room.audio.pk.model.PkUser
import kotlin.math.max
import analytics.EventTracker
import app.pk.model.PkContributionRankModel

class PkContributionRankDialog : MavericksDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = PkContributionRankDialog().apply {
            // Width is 88% of the value from ScreenUtils.getAppScreenWidth(), truncated; for example, 1080 gives
            // 950.
            width = (ScreenUtils.getAppScreenWidth() * 0.88).toInt()
        }
    }

    private val viewBinding by viewBinding(DialogPkContributionRankBinding::bind)
    private val viewModel: PkContributionRankViewModel by fragmentViewModel()
    /**
     * Must be assigned before a 1111 message arrives, because reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onClickUserInfoListener: (uid: Long) -> Unit

    override val layoutId get() = R.layout.dialog_pk_contribution_rank
    override fun initContentView(savedInstanceState: Bundle?, contentView: View) {
        EventTracker.logEvent("pk_contributor_enter_1570")
        // 14 dp is converted to pixels with the system display metrics and truncated, so a density
        // of 3.0 gives 42 px.
        viewBinding.rvBlueCamp.addItemDecoration(
            SpacingItemDecoration.Builder()
                .verticalSpacing(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        14f, Resources.getSystem().getDisplayMetrics()
                    ).toInt()
                )
                .build()
        )
        viewBinding.rvRedCamp.addItemDecoration(
            SpacingItemDecoration.Builder()
                .verticalSpacing(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        14f, Resources.getSystem().getDisplayMetrics()
                    ).toInt()
                )
                .build()
        )
    }

    override fun invalidate() {}
    override fun handleArguments(bundle: Bundle?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes every listener registered for id 1111, including the one added in initData.
        UiMessageUtils.getInstance().removeListeners(1111)
    }

    override fun initData() {
        // With uniqueOnly the block runs again only when a new distinct successful list arrives.
        viewModel.onAsync(PkContributionRankState::contributionRankList, uniqueOnly()) {
            // A missing camp entry becomes an empty list, which still renders three empty slots.
            viewBinding.rvRedCamp.setCampData(it.getOrNull(0)?.pkUserList ?: emptyList(), 1)
            viewBinding.rvBlueCamp.setCampData(it.getOrNull(1)?.pkUserList ?: emptyList(), 2)
        }

        // Forward user-info clicks from a rank item to the listener
        UiMessageUtils.getInstance().addListener(1111) {
            // A payload that is not a Long throws ClassCastException here, and dismiss is then
            // skipped.
            onClickUserInfoListener(it.getObject() as Long)
            dismiss()
        }
    }

    /**
     * withModels rebuilds this list's models from scratch on each call.
     */
    private fun EpoxyRecyclerView.setCampData(data: List<PkUser>, camp: Int) {
        withModels {
            data
                .let {
                    // Pad with empty slots so at least three ranks are shown
                    val size = data.size
                    if (size < 3) {
                        // For one user the list becomes [user, null, null], so the ranks shown are
                        // 1 to 3.
                        it + List(max(0, 3 - size)) { null }
                    } else {
                        it
                    }
                }
                .forEachIndexed { index, pkUser ->
                    val rank = index + 1
                    add(PkContributionRankModel().apply {
                        // Real users are keyed by their hash code, and padded slots by their
                        // index.
                        id(pkUser?.hashCode() ?: index.hashCode())
                        setRank(rank)
                        setCamp(camp)
                        // Padded slots are flagged as empty and never receive a PkUser.
                        setEmpty(pkUser == null)
                        pkUser?.let { setPkUser(it) }
                    })
                }
        }

    }
}
