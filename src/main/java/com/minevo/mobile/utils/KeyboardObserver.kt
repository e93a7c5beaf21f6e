package com.minevo.mobile.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import io.reactivex.subjects.BehaviorSubject

/**
 * Watches an activity's window for the soft keyboard. keyboardVisible holds the current state and
 * emits each change; it starts as false. release() stops watching.
 */
class KeyboardObserver(activity: Activity) {

    val keyboardVisible: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    private var rootView: View? = activity.window.decorView

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val root = rootView ?: return@OnGlobalLayoutListener
        val visibleFrame = Rect()
        root.getWindowVisibleDisplayFrame(visibleFrame)
        val rootHeight = root.height
        // The keyboard counts as shown when it covers more than a sixth of the window.
        val visible = rootHeight > 0 && rootHeight - visibleFrame.bottom > rootHeight / 6
        if (keyboardVisible.value != visible) {
            keyboardVisible.onNext(visible)
        }
    }

    init {
        rootView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    fun release() {
        rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        rootView = null
        keyboardVisible.onComplete()
    }
}
