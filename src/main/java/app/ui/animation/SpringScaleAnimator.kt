package app.ui.animation

import android.view.View
import u2bfu1d62.u2be_2
import u2bfu1d62.u2bf_2
import u2bfu1d62.u2c6_2
import u2bfu1d62.u2ca_2

/**
 * 使用弹簧模型实现弹性缩放动画
 */
object SpringScaleAnimator {

    fun animateScale(view: View?) {
        val system = u2ca_2.g()
        val spring = system.c()
        val springConfig =
            u2c6_2(100.0, 12.0)
        spring.m(springConfig)
        spring.a(object : u2be_2() {
            override fun d(spring: u2bf_2) {
                val mappedValue = spring.c().toFloat()
                // A null view is accepted and each callback then does nothing. X and Y get the
                // same value, so the view scales evenly.
                view?.run {
                    scaleX = mappedValue
                    scaleY = mappedValue
                }
            }
        })
        // 从 0.8 弹到 1.0
        spring.j(0.8)
        spring.l(1.0)

    }
}
