package toast

import android.os.SystemClock
import app.storage.ToastUtils2

/** How long the same text is not shown again, in milliseconds (a short toast's length). */
private const val REPEAT_INTERVAL = 2000L

private var lastText: String? = null
private var lastShownAt = 0L

/**
 * Shows text as a short toast, unless the same text was shown within the last two seconds.
 */
fun toastOnce(text: String) {
    val now = SystemClock.elapsedRealtime()
    if (text == lastText && now - lastShownAt < REPEAT_INTERVAL) {
        return
    }
    lastText = text
    lastShownAt = now
    ToastUtils2.showShortToast(text)
}
