package soundeffectsview

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.ConvertUtils
import effects.model.SoundEffectsInfo

/**
 * Floating icon of the sound effect being played. It adds itself to the given container and
 * hides again a while after each effect starts.
 */
class SoundEffectsView(context: Context, container: ViewGroup) : AppCompatImageView(context) {

    private val hideRunnable = Runnable { visibility = View.GONE }

    init {
        val size = ConvertUtils.dp2px(ICON_SIZE_DP)
        val params = if (container is RelativeLayout) {
            RelativeLayout.LayoutParams(size, size).apply { addRule(RelativeLayout.CENTER_IN_PARENT) }
        } else {
            FrameLayout.LayoutParams(size, size, Gravity.CENTER)
        }
        container.addView(this, params)
    }

    /**
     * Shows the effect's floating icon; a newer effect restarts the time until it hides.
     */
    fun setupSoundEffectsView(info: SoundEffectsInfo) {
        removeCallbacks(hideRunnable)
        setImageResource(info.floatIconId)
        visibility = View.VISIBLE
        postDelayed(hideRunnable, SHOW_MILLIS)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(hideRunnable)
        super.onDetachedFromWindow()
    }

    private companion object {
        const val ICON_SIZE_DP = 120f
        const val SHOW_MILLIS = 3000L
    }
}
