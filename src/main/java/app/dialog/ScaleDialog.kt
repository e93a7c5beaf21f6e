/*
 * Base dialog that opens with a scale window animation, centered, full width and content height,
 * over a partial dim, and ignores taps outside it. Subclasses put their Rx subscriptions into
 * disposables so they end with the dialog.
 */
package app.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.minevo.mobile.R
import io.reactivex.disposables.CompositeDisposable

/**
 * 描述：带缩放动画的Dialog
 */

open class ScaleDialog(context: Context) : AppCompatDialog(context) {
    /**
     * Subscriptions live as long as the dialog and are released in dismiss(), after super.dismiss().
     */
    protected val disposables = CompositeDisposable()

    override fun dismiss() {
        super.dismiss()
        // clear() rather than dispose() keeps the container usable, so subscriptions added after
        // the dialog is shown again still work.
        disposables.clear()
    }

    override fun onStart() {
        super.onStart()
        with(window) {
            this?.let {
                setWindowAnimations(R.style.WindowScaleAnimationStyle)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                // The dim amount runs from 0 (none) to 1 (opaque), so 0.3 darkens the content
                // behind only lightly.
                getWindow()?.attributes?.dimAmount = 0.3f
                setGravity(Gravity.CENTER)
            }
        }
        // Set in onStart, so it is applied again on each show.
        setCanceledOnTouchOutside(false)
    }
}
