package app.curtain

import android.view.View
import com.qw.curtain.lib.u2bb_2
import com.qw.curtain.lib.u2bc_2
import com.minevo.mobile.BeginnerGuideHelper
import com.minevo.mobile.R
import com.minevo.mobile.feature.acrossmatching.AcrossMatchingActivity
import com.minevo.mobile.utils.Dimens

/**
 * 描述：新手引导
 */

fun AcrossMatchingActivity.showBeginnerGuide() {
    // This key records whether the guide was completed, so it is shown only until the flow
    // finishes.
    val key = "keyOfAcrossMatchingActivityShowBeginnerGuide"
    if (BeginnerGuideHelper.instance.shouldShowBeginnerGuide(key)) {
        val presenter1 = u2bb_2(this@showBeginnerGuide).e(R.layout.view_beginner_guide_activity_come_across_match).f(getBinding().guideAnchor).h(getBinding().guideAnchor, Dimens.screenWidth, View.MeasureSpec.EXACTLY).b(false)
        val builder = u2bc_2.u2bc_3().b(1, presenter1)
        val finder = builder.a()
        // Returning here skips the listener, so onFinish never runs and the key stays enabled.
        if (!com.blankj.utilcode.util.ActivityUtils.isActivityAlive(this)) return
        finder.g(object : u2bc_2.u2bd_2 { //设置引导监听
            override fun onProcess(currentId: Int, curtainFlow: u2cfu5d9.u2bb_2) {
                curtainFlow.a(R.id.root_container).setOnClickListener {
                    curtainFlow.b()
                }
            }

            // The key is disabled only here, after the whole flow finishes.
            override fun onFinish() {
                BeginnerGuideHelper.instance.disableBeginnerGuide(key)
            }
        })
    }
}
