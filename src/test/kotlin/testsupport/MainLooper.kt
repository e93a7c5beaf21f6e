package testsupport

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds, while background threads (network) do their part. */
fun idleMainUntil(timeoutMillis: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        composeFrame()
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
