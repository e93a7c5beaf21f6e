/*
 * Shows a one-time beginner guide overlay on AcrossMatchingActivity, anchored to
 * binding.guideAnchor. BeginnerGuideHelper decides from a fixed key whether the guide is still
 * due. A single-step CurtainFlow then displays the guide layout, and a tap on its root container
 * finishes the flow, whose onFinish marks the key as shown.
 */
package app.curtain

import android.view.View
import com.qw.curtain.lib.Curtain
import com.qw.curtain.lib.CurtainFlow
import com.qw.curtain.lib.flow.CurtainFlowInterface
import com.minevo.mobile.BeginnerGuideHelper
import com.minevo.mobile.R
import com.minevo.mobile.feature.acrossmatching.AcrossMatchingActivity
import com.minevo.mobile.utils.Dimens

/**
 * 描述：新手引导
 */

fun AcrossMatchingActivity.showBeginnerGuide() {
    val key = "keyOfAcrossMatchingActivityShowBeginnerGuide"
    if (BeginnerGuideHelper.shouldShowBeginnerGuide(key)) {
        // The offset spans the full screen width in EXACTLY mode, and the back key does not
        // dismiss the guide.
        val presenter1 = Curtain(this@showBeginnerGuide).setTopView(R.layout.view_beginner_guide_activity_come_across_match).with(binding.guideAnchor).withOffset(binding.guideAnchor, Dimens.screenWidth, View.MeasureSpec.EXACTLY).setCancelBackPressed(false)
        val builder = CurtainFlow.Builder().with(1, presenter1)
        val finder = builder.create()
        // This check runs after the flow is built but before it starts, so an activity that is no
        // longer alive gets no overlay and the key stays enabled for a later attempt.
        if (!com.blankj.utilcode.util.ActivityUtils.isActivityAlive(this)) return
        finder.start(object : CurtainFlow.CallBack { //设置引导监听
            override fun onProcess(currentId: Int, curtainFlow: CurtainFlowInterface) {
                curtainFlow.findViewInCurrentCurtain(R.id.root_container).setOnClickListener {
                    curtainFlow.finish()
                }
            }

            override fun onFinish() {
                // Runs only when the flow ends, so a guide that was never finished shows again
                // next time.
                BeginnerGuideHelper.disableBeginnerGuide(key)
            }
        })
    }
}
