/*
 * Shows a one-time beginner guide over the explore banner using the Curtain library.
 * showBeginnerGuide highlights the banner with a rounded cutout and a top layout, then runs a
 * one-step CurtainFlow. That flow's callback places a tips balloon image just below the banner on
 * each layout pass. The guide appears only when the fragment's binding, banner and adapter exist,
 * the adapter has at least one real item and GuideRecords reports the key as not yet shown.
 * Finishing the flow records the key as shown and removes the layout listener.
 */
package com.minevo.mobile.ui.explore

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.core.text.TextUtilsCompat
import com.minevo.mobile.GuideRecords
import com.minevo.mobile.R
import com.minevo.mobile.utils.Dimens
import com.qw.curtain.lib.Curtain
import com.qw.curtain.lib.CurtainFlow
import com.qw.curtain.lib.Padding
import com.qw.curtain.lib.flow.CurtainFlowInterface
import com.qw.curtain.lib.shape.RoundShape
import java.util.Locale

fun ExploreFragment.showBeginnerGuide() {
    // Any null in the binding, banner or adapter chain, or an empty banner, ends the call without
    // showing anything or touching GuideRecords.
    _binding?.exploreHead?.banner?.let { banner ->
        banner.adapter?.let { adapter ->
            if (adapter.realCount > 0) {
                // The offsets passed to Padding.only scale with the current banner size. For example, a
                // 1000×400 banner gives -30, -160, -400 and -72. They are 0 if the banner has not
                // been laid out yet.
                if (GuideRecords.store.shouldShow(keyOfShowExploreBeginnerGuide)) {
                    // 准备好对应的控件
                    Curtain(this)
                        .with(banner)
                        .setTopView(R.layout.view_beginner_guide_come_across_fragment)
                        .withShape(banner, RoundShape(Dimens.marginXXLarge))
                        .withOffset(banner, View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.EXACTLY)
                        .withPadding(
                            banner,
                            Padding.only(
                                -(banner.width * 0.03).toInt(),
                                -(banner.height * 0.4).toInt(),
                                -(banner.width * 0.4).toInt(),
                                -(banner.height * 0.18).toInt()
                            )
                        )
                        .setCancelBackPressed(true)
                        .let { curtain ->
                            CurtainFlow.Builder().with(1, curtain).create().start(object : CurtainFlow.CallBack {
                                // Both lateinit fields are assigned in onProcess, which must have
                                // run before onFinish reads them to remove the listener.
                                private lateinit var tipsBalloonImageView: ImageView
                                private lateinit var onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
                                override fun onProcess(currentId: Int, curtainFlow: CurtainFlowInterface) {
                                    curtainFlow.findViewInCurrentCurtain(R.id.root_container)
                                        .setOnClickListener {
                                            // Tapping anywhere on the guide's root container ends
                                            // the flow and so leads to onFinish.
                                            curtainFlow.finish()
                                        }
                                    tipsBalloonImageView =
                                        curtainFlow.findViewInCurrentCurtain(R.id.view_beginner_guide_come_across_fragment_tips_balloon_image_view) as ImageView
                                    tipsBalloonImageView.setImageResource(R.mipmap.ic_explore_beginner_guide_tips)
                                    // Runs on every global layout pass, so the balloon follows the
                                    // banner if it moves or resizes.
                                    onGlobalLayoutListener =
                                        ViewTreeObserver.OnGlobalLayoutListener {
                                            val loc = IntArray(2)
                                            banner.getLocationInWindow(loc)
                                            val top = loc[1]
                                            // Direction comes from the default locale, not from
                                            // the view; RTL uses the dp_28 offset, otherwise
                                            // dp_78.
                                            val layoutDirection =
                                                TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault())
                                            if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                                                tipsBalloonImageView.x =
                                                    resources.getDimension(R.dimen.dp_28)
                                            } else {
                                                tipsBalloonImageView.x =
                                                    resources.getDimension(R.dimen.dp_78)
                                            }
                                            // Places the balloon right under the banner: a banner
                                            // whose window top is 300 px and height 400 px gives y
                                            // = 700.
                                            tipsBalloonImageView.y =
                                                top + banner.height.toFloat()
                                        }
                                    // 当显示出位置时候再开始显示
                                    tipsBalloonImageView.viewTreeObserver.addOnGlobalLayoutListener(
                                        onGlobalLayoutListener
                                    )
                                }

                                override fun onFinish() {
                                    GuideRecords.store.markShown(keyOfShowExploreBeginnerGuide)
                                    tipsBalloonImageView.viewTreeObserver.removeOnGlobalLayoutListener(
                                        onGlobalLayoutListener
                                    )
                                }
                            })
                        }
                }
            }
        }
    }
}

/**
 * Shared by the shouldShow check and markShown, so both read and write the same record.
 */
const val keyOfShowExploreBeginnerGuide = "ExploreFragmentShowBeginnerGuide"
