/*
 * Plays a springy scale-up on a view using the Rebound library. Each call builds its own spring
 * system and spring. A listener copies the spring's value into scaleX and scaleY. Setting the
 * start value and then the end value starts the motion.
 */
package app.ui.animation

import android.view.View
import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem

/**
 * 使用弹簧模型实现弹性缩放动画
 */
object SpringScaleAnimator {

    fun animateScale(view: View?) {
        // A new system is created on every call, so calls never share or cancel a spring.
        val system = SpringSystem.create()
        val spring = system.createSpring()
        val springConfig =
            SpringConfig(100.0, 12.0)
        spring.setSpringConfig(springConfig)
        spring.addListener(object : SimpleSpringListener() {
            override fun onSpringUpdate(spring: Spring) {
                val mappedValue = spring.currentValue.toFloat()
                // With a null view the spring still runs, but updates change nothing.
                view?.run {
                    scaleX = mappedValue
                    scaleY = mappedValue
                }
            }
        })
        // 从 0.8 弹到 1.0
        spring.setCurrentValue(0.8)
        // This must come after setCurrentValue. Otherwise the spring would start from its default
        // value instead of 0.8.
        spring.setEndValue(1.0)

    }
}
