package com.minevo.mobile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.asynclayoutinflater.view.AsyncLayoutInflater

/**
 * An invisible placeholder that inflates its layout later, like ViewStub, off the main thread when
 * asked. The layout comes from android:layout or setLayoutId. When the stub sits in a parent, the
 * inflated view takes its place, its layout params and, if it has none, its id; the callback then
 * gets the inflated view.
 */
class AsyncViewStub @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var layoutId: Int =
        attrs?.getAttributeResourceValue(ANDROID_NS, "layout", 0) ?: 0

    init {
        visibility = GONE
        setWillNotDraw(true)
    }

    fun setLayoutId(layoutId: Int) {
        this.layoutId = layoutId
    }

    /**
     * Inflates at once on the calling thread.
     */
    fun inflate(callback: (View) -> Unit) {
        val parent = parent as? ViewGroup
        val view = LayoutInflater.from(context).inflate(layoutId, parent, false)
        replaceSelf(view)
        callback(view)
    }

    /**
     * Inflates on a background thread; the callback runs on the main thread.
     */
    fun inflateAsync(callback: (View) -> Unit) {
        val parent = parent as? ViewGroup
        AsyncLayoutInflater(context).inflate(layoutId, parent) { view, _, _ ->
            replaceSelf(view)
            callback(view)
        }
    }

    /**
     * Starts an asynchronous inflation after delayMillis. Nothing happens if the stub is detached
     * from the window before then.
     */
    fun inflateDelayed(delayMillis: Long, callback: (View) -> Unit) {
        postDelayed({ inflateAsync(callback) }, delayMillis)
    }

    private fun replaceSelf(view: View) {
        val parent = parent as? ViewGroup ?: return
        val index = parent.indexOfChild(this)
        parent.removeViewInLayout(this)
        if (view.id == NO_ID && id != NO_ID) {
            view.id = id
        }
        val params = layoutParams
        if (params != null) {
            parent.addView(view, index, params)
        } else {
            parent.addView(view, index)
        }
    }

    private companion object {
        const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
    }
}
