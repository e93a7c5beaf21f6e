/*
 * Shows a one-time guide overlay on the follow list once the fragment is visible and its data has
 * loaded. It picks a row, builds a single-step CurtainFlow with a rounded shape around that row,
 * and starts it. While the step runs, a global-layout listener keeps the tips balloon placed next
 * to the row. A tap on the root container finishes the flow, and onFinish removes that listener
 * and calls disableBeginnerGuide with the same key that shouldShowBeginnerGuide checked.
 */
package com.minevo.mobile.feature.home.homefollowlist

import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatImageView
import com.qw.curtain.lib.Curtain
import com.qw.curtain.lib.CurtainFlow
import com.minevo.mobile.BeginnerGuideHelper
import com.minevo.mobile.R
import com.minevo.mobile.utils.Dimens
import com.qw.curtain.lib.flow.CurtainFlowInterface
import com.qw.curtain.lib.shape.RoundShape
import com.minevo.mobile.utils.RtlUtils

fun HomeFollowListFragment.showBeginnerGuide() {
    if (!isHidden && isDataLoaded) {
        // childCount counts the row views currently attached, not the adapter's items, and with no
        // rows there is nothing to anchor the highlight to.
        if (binding.countriesRecyclerView.childCount <= 0) return
        if (!BeginnerGuideHelper.shouldShowBeginnerGuide("keyOfHomeFollowListFragmentShowBeginnerGuide")) return
        // The second attached row is used when there is one, otherwise the first: childCount 1
        // gives index 0, and childCount 5 gives index 1.
        val rectIndex = if (binding.countriesRecyclerView.childCount < 2) {
            0
        } else {
            1
        }
        val rectView = binding.countriesRecyclerView.getChildAt(rectIndex)

        val section = Curtain(requireActivity())
            .setTopView(R.layout.view_beginner_guide_home_follow_list_fragment)
            .withShape(rectView, RoundShape(Dimens.marginLarge))
            .withOffset(rectView, 0, 1073741824)
            .setCancelBackPressed(false)

        val curtain = CurtainFlow.Builder()
            .with(1, section)
            .create()

        // The fragment state is checked again here because the fragment calls this function from a
        // delayed post, and by then the view may be gone.
        if (isVisible && isAdded && !isDetached) {
            curtain.start(object : CurtainFlow.CallBack {
                // Both fields are assigned in onProcess, and onFinish reads them, so onFinish
                // depends on onProcess having run first.
                private lateinit var tipsBalloonImageView: AppCompatImageView
                private lateinit var onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener

                override fun onProcess(sectionIndex: Int, curtainFlow: CurtainFlowInterface) {
                    curtainFlow.findViewInCurrentCurtain(R.id.root_container).setOnClickListener {
                        curtainFlow.finish()
                    }
                    tipsBalloonImageView =
                        curtainFlow.findViewInCurrentCurtain(R.id.view_beginner_guide_home_follow_list_fragment_tips_balloon_image_view) as AppCompatImageView
                    // Keeps the tips balloon aligned with the highlighted item whenever the layout changes
                    onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                        val location = IntArray(2)
                        rectView.getLocationOnScreen(location)
                        val x = location[0]
                        val y = location[1]
                        // In RTL the x position comes from the row's width minus 12 dp rather than
                        // from the row's on-screen x.
                        if (RtlUtils.isRtl()) {
                            tipsBalloonImageView.x = rectView.width.toFloat() - Dimens.dpToPx(12)
                        } else {
                            tipsBalloonImageView.x = x.toFloat()
                        }
                        // The balloon's y is the row's top on screen plus marginMedium plus half
                        // the balloon's own height, so a top of 400, a margin of 16 and a height
                        // of 60 give 446.
                        tipsBalloonImageView.y = y + Dimens.marginMedium.toFloat() + tipsBalloonImageView.height / 2
                    }
                    // A global-layout listener fires on every layout pass, which is why onFinish
                    // must remove this same instance.
                    tipsBalloonImageView.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
                }

                override fun onFinish() {
                    tipsBalloonImageView.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
                    BeginnerGuideHelper.disableBeginnerGuide("keyOfHomeFollowListFragmentShowBeginnerGuide")
                }
            })
        }
    }
}
