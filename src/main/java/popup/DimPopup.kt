package popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.blankj.utilcode.util.ActivityUtils

/**
 * A popup window built from a layout, placed next to an anchor view, that can dim the screen (or
 * a given view group) behind it while it shows.
 *
 * Anchored placement: the vertical gravity is one of [CENTER], [ABOVE], [BELOW], [ALIGN_TOP],
 * [ALIGN_BOTTOM], the horizontal one [CENTER], [LEFT], [RIGHT], [ALIGN_LEFT], [ALIGN_RIGHT].
 */
open class DimPopup(private val context: Context) {

    @LayoutRes
    private var layoutRes = 0
    private var width = ViewGroup.LayoutParams.WRAP_CONTENT
    private var height = ViewGroup.LayoutParams.WRAP_CONTENT
    private var focusable = true
    private var touchable = true
    private var outsideTouchable = true
    private var dimEnabled = false
    private var dimValue = 0.7f
    private var dimView: ViewGroup? = null
    private var animationEnabled = true
    private var onDismissListener: PopupWindow.OnDismissListener? = null
    private var dimDrawable: ColorDrawable? = null
    private var contentView: View? = null
    private var popupWindow: PopupWindow? = null

    fun setContentView(@LayoutRes layoutRes: Int): DimPopup = apply { this.layoutRes = layoutRes }

    fun setWidth(width: Int): DimPopup = apply { this.width = width }

    fun setFocusable(focusable: Boolean): DimPopup = apply { this.focusable = focusable }

    fun setTouchable(touchable: Boolean): DimPopup = apply { this.touchable = touchable }

    fun setOutsideTouchable(outsideTouchable: Boolean): DimPopup =
        apply { this.outsideTouchable = outsideTouchable }

    fun setFocusAndOutsideEnable(enable: Boolean): DimPopup = apply {
        focusable = enable
        outsideTouchable = enable
    }

    fun setBackgroundDimEnable(enable: Boolean): DimPopup = apply { dimEnabled = enable }

    fun setDimValue(value: Float): DimPopup = apply { dimValue = value.coerceIn(0f, 1f) }

    /**
     * Dims only this view group instead of the whole window; setting one turns dimming on.
     */
    fun setDimView(view: ViewGroup): DimPopup = apply {
        dimView = view
        dimEnabled = true
    }

    fun setAnimationEnable(enable: Boolean): DimPopup = apply { animationEnabled = enable }

    fun setOnDismissListener(listener: PopupWindow.OnDismissListener): DimPopup =
        apply { onDismissListener = listener }

    /**
     * Inflates the content and builds the window; the show calls do this when it was not done.
     */
    fun create(): DimPopup = apply {
        if (popupWindow != null) return@apply
        val content = contentView
            ?: LayoutInflater.from(context).inflate(layoutRes, FrameLayout(context), false)
        contentView = content
        popupWindow = PopupWindow(content, width, height, focusable).also { window ->
            window.isTouchable = touchable
            window.isOutsideTouchable = outsideTouchable
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            if (!animationEnabled) window.animationStyle = 0
            window.setOnDismissListener {
                clearDim()
                onDismissListener?.onDismiss()
            }
        }
    }

    fun getContentView(): View {
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(layoutRes, FrameLayout(context), false)
        }
        return contentView!!
    }

    /**
     * A view of the content; throws when the content has no view with that id.
     */
    fun <T : View> findViewById(@IdRes id: Int): T =
        getContentView().findViewById<T>(id) ?: throw IllegalArgumentException("No view with id $id in the popup")

    val isShowing: Boolean
        get() = popupWindow?.isShowing == true

    fun showAsDropDown(anchor: View, offsetX: Int = 0, offsetY: Int = 0) {
        val window = create().popupWindow ?: return
        window.showAsDropDown(anchor, offsetX, offsetY)
        applyDim()
    }

    /**
     * Shows the popup next to anchor, placed by the two gravities and then moved by x and y.
     */
    fun showAtAnchorView(anchor: View, vertGravity: Int, horizGravity: Int, x: Int, y: Int) {
        val window = create().popupWindow ?: return
        val content = getContentView()
        val widthSpec = if (width > 0) {
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        } else {
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        }
        content.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val popupWidth = content.measuredWidth
        val popupHeight = content.measuredHeight
        // Offsets are relative to the anchor's bottom-left corner, as showAsDropDown takes them.
        val offsetY = when (vertGravity) {
            ABOVE -> -(popupHeight + anchor.height)
            ALIGN_TOP -> -anchor.height
            ALIGN_BOTTOM -> -popupHeight
            CENTER -> -(anchor.height + popupHeight) / 2
            else -> 0
        } + y
        val offsetX = when (horizGravity) {
            LEFT -> -popupWidth
            RIGHT -> anchor.width
            ALIGN_RIGHT -> anchor.width - popupWidth
            CENTER -> (anchor.width - popupWidth) / 2
            else -> 0
        } + x
        window.showAsDropDown(anchor, offsetX, offsetY, Gravity.NO_GRAVITY)
        applyDim()
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }

    private fun applyDim() {
        if (!dimEnabled || dimDrawable != null) return
        val target = dimView ?: ActivityUtils.getActivityByContext(context)
            ?.window?.decorView?.rootView as? ViewGroup ?: return
        val drawable = ColorDrawable(Color.BLACK).apply {
            setBounds(0, 0, target.width, target.height)
            alpha = (dimValue * 255).toInt()
        }
        target.overlay.add(drawable)
        dimDrawable = drawable
    }

    private fun clearDim() {
        val drawable = dimDrawable ?: return
        val target = dimView ?: ActivityUtils.getActivityByContext(context)
            ?.window?.decorView?.rootView as? ViewGroup
        target?.overlay?.remove(drawable)
        dimDrawable = null
    }

    companion object {
        const val CENTER = 0
        const val ABOVE = 1
        const val BELOW = 2
        const val LEFT = 1
        const val RIGHT = 2
        const val ALIGN_TOP = 3
        const val ALIGN_BOTTOM = 4
        const val ALIGN_LEFT = 3
        const val ALIGN_RIGHT = 4
    }
}
