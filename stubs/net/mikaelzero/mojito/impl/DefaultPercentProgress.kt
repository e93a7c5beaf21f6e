// Stand-in for Mojito's DefaultPercentProgress (the library is not served): a centred percentage text while a page loads.
package net.mikaelzero.mojito.impl

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import net.mikaelzero.mojito.interfaces.IProgress

class DefaultPercentProgress : IProgress {
    private var text: TextView? = null

    override fun attach(position: Int, progressLoaderView: FrameLayout) {
        text = TextView(progressLoaderView.context).apply {
            setTextColor(Color.WHITE)
            visibility = View.GONE
            progressLoaderView.addView(this, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    }

    override fun onStart(position: Int) {
        text?.apply {
            text = "0%"
            visibility = View.VISIBLE
        }
    }

    override fun onProgress(position: Int, progress: Int) {
        text?.apply {
            text = "${progress.coerceIn(0, 100)}%"
            visibility = if (progress >= 100) View.GONE else View.VISIBLE
        }
    }

    override fun onFailed(position: Int) {
        text?.visibility = View.GONE
    }
}
