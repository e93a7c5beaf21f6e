/*
 * Base bottom sheet for gift lists, whose content subclasses supply through getContentView. Each
 * onStart sets the sheet's peek height from a dimension, stretches the window to full screen
 * anchored at the bottom with a light dim, and allows dismissal by tapping outside. It also sets
 * the content view's height to that same peek dimension.
 */
package app.gift.sheet

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.minevo.mobile.R

abstract class GiftsBottomSheetDialog(context: Context) :
        BottomSheetDialog(context, R.style.ReceiverGiftsListBottomSheetDialog) {

    abstract fun getContentView(): ViewGroup

    override fun onStart() {
        super.onStart()
        window?.let {
            // This is the Material container that holds the sheet content; if it is missing, the
            // peek height is left unchanged.
            val bottomSheet = findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val peekHeight = context.resources.getDimension(R.dimen.dialog_sheet_bottom_gifts_popular_peek_height).toInt()
            bottomSheet?.let { _bottomSheet ->
                BottomSheetBehavior.from(_bottomSheet).peekHeight = peekHeight
            }

            val wmlp = it.attributes
            wmlp.width = WindowManager.LayoutParams.MATCH_PARENT
            wmlp.height = WindowManager.LayoutParams.MATCH_PARENT
            // On a scale where 0 leaves the background undimmed and 1 makes it fully dark.
            wmlp.dimAmount = 0.3f
            wmlp.gravity = Gravity.BOTTOM
            it.attributes = wmlp
            setCanceledOnTouchOutside(true)
        }
        // Runs after super.onStart, so getContentView must return a view that already has layout
        // params, or this line throws.
        getContentView().layoutParams.height = context.resources.getDimension(R.dimen.dialog_sheet_bottom_gifts_popular_peek_height).toInt()
    }
}
