/*
 * Shows a one-time beginner guide that spotlights the explore banner and places a tips balloon
 * just below it. The guide is built as a single-step CurtainFlow and runs only if the banner has
 * items, the helper says the guide is due and the fragment is still on screen. The flow callback
 * sets up the balloon and a layout listener when the step runs. On finish it records the guide as
 * shown and removes that listener, so it relies on the step having run first.
 */
package com.minevo.mobile.feature.explore

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.core.text.TextUtilsCompat
import com.qw.curtain.lib.Curtain
import com.qw.curtain.lib.CurtainFlow
import com.qw.curtain.lib.Padding
import com.minevo.mobile.BeginnerGuideHelper
import com.minevo.mobile.R
import com.minevo.mobile.utils.Dimens
import com.qw.curtain.lib.flow.CurtainFlowInterface
import com.qw.curtain.lib.shape.RoundShape
import java.util.Locale

/**
 * Any failed precondition returns silently, so nothing is shown and the guide is not marked as
 * done.
 */
fun ExploreFragment.showBeginnerGuide() {
    val headItemUiModel = _binding?.itemExploreHead ?: return
    val banner = headItemUiModel.rollView ?: return
    // Elvis binds tighter than the comparison, so a null adapter counts as zero items and also
    // returns.
    if (banner.adapter?.realCount ?: 0 <= 0) return
    if (!BeginnerGuideHelper.shouldShowBeginnerGuide(keyOfShowExploreBeginnerGuide)) return

    // These are read once, when the guide is built; a banner not yet laid out gives 0 and
    // therefore zero padding below.
    val width = banner.width
    val height = banner.height

    // Each padding value is a negative fraction of the banner's size. For a 1000 by 500 banner,
    // the four values are -30, -200, -400 and -90.
    val curtainFlowBuilder = Curtain(this)
        .with(banner)
        .setTopView(R.layout.view_beginner_guide_come_across_fragment)
        .withShape(banner, RoundShape(Dimens.marginXXLarge))
        .withOffset(banner, 0, 0x40000000)
        .withPadding(banner, Padding.only(
            (-0.03 * width).toInt(),
            (-0.40 * height).toInt(),
            (-0.40 * width).toInt(),
            (-0.18 * height).toInt()
        ))
        .setCancelBackPressed(true)
    val curtainFlow1 = CurtainFlow.Builder()
        .with(1, curtainFlowBuilder)
        .create()
    // Checked after building and just before starting, so the curtain never attaches to a hidden,
    // removed or detached fragment.
    if (!isVisible || !isAdded || isDetached) return

    curtainFlow1.start(object : CurtainFlow.CallBack {

        // Both are assigned only in onProcess, and onFinish reads them, so onFinish must not run
        // before onProcess.
        private lateinit var tipsBalloonImageView: ImageView
        private lateinit var onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener

        override fun onProcess(currentId: Int, curtainFlow: CurtainFlowInterface) {
            // A tap anywhere on the guide's root ends the flow, which then calls onFinish.
            curtainFlow.findViewInCurrentCurtain(R.id.root_container)
                .setOnClickListener { curtainFlow.finish() }
            tipsBalloonImageView =
                curtainFlow.findViewInCurrentCurtain(R.id.view_beginner_guide_come_across_fragment_tips_balloon_image_view) as ImageView
            tipsBalloonImageView.setImageResource(R.mipmap.ic_explore_beginner_guide_tips)
            // Keeps the tips balloon just below the banner, with a horizontal offset that depends on layout direction
            onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                val location = IntArray(2)
                banner.getLocationInWindow(location)
                // Window y of the banner's top edge. Adding the banner height below puts the
                // balloon's top at the banner's bottom edge.
                val tipsTop = location[1]
                val locale = Locale.getDefault()
                val layoutDirection = TextUtilsCompat.getLayoutDirectionFromLocale(locale)
                if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    tipsBalloonImageView.x = resources.getDimension(R.dimen.dp_28)
                } else {
                    tipsBalloonImageView.x = resources.getDimension(R.dimen.dp_78)
                }
                tipsBalloonImageView.y = tipsTop.toFloat() + banner.height
            }
            // The listener reruns on every layout pass of that tree, which keeps the balloon
            // aligned if the banner moves.
            tipsBalloonImageView.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
        }

        override fun onFinish() {
            BeginnerGuideHelper.disableBeginnerGuide(keyOfShowExploreBeginnerGuide)
            tipsBalloonImageView.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
        }
    })
}

/**
 * The same key is used both to check whether the guide should show and to disable it afterwards.
 */
const val keyOfShowExploreBeginnerGuide = "ExploreFragmentShowBeginnerGuide"
