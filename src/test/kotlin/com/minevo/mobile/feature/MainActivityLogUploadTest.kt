/*
 * Checks that a server request to upload logs makes the main screen upload a zip that holds
 * today's log file. The test turns on the backend's askUploadLog flag and opens the main screen
 * for a new phone number. It then runs the main looper in 100 ms steps until
 * backend.client.logUploads has an entry for the logged-in uid. Finally it downloads that upload's
 * URL and lists the zip's entry names to look for logs_<yyyyMMdd>.xlog.
 */
package com.minevo.mobile.feature

import android.os.Looper
import backend.Backend
import com.minevo.mobile.feature.home.MainScreen
import com.pelridor.xchat_core.UriProvider
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.repository.InitModel
import com.pelridor.xchat_framework.coremanager.CoreManager
import org.junit.Assert.assertTrue
import org.junit.Test
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import java.util.zip.ZipInputStream
import testsupport.idleMainUntil

/** Job 105: when the server asks, the main screen uploads the day's log and reports where it lies. */
@RunWith(RobolectricTestRunner::class)
class MainActivityLogUploadTest {

    private val backend = Backend.start()

    init {
        // The HTTP clients are rebuilt after Backend.start() in the same order StartTest uses.
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    @Test
    fun theDaysLogIsUploadedWhenTheServerAsks() {
        // The log file an earlier test's app opened is closed, so this app's lines go to its own log folder.
        LogUtil.close()
        // The flag is reset in the finally block below, so it does not stay on if opening the
        // screen or the wait fails.
        backend.client.askUploadLog = true
        val uid: Long
        try {
            MainScreen.open(backend, "8613800001050", country = "IN")
            uid = CoreManager.getCore(IAuthCore::class.java).currentUid
            // This wait gets a bound of 30_000, longer than the other waits use. Each round moves
            // the main looper clock forward by 100 ms so that delayed work posted by the screen
            // can run.
            idleMainUntil(30_000) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                backend.client.logUploads.any { it.first == uid }
            }
        } finally {
            backend.client.askUploadLog = false
        }
        // logUploads holds pairs of uid and URL, and first picks this user's pair. The wait above
        // makes sure one exists.
        val url = backend.client.logUploads.first { it.first == uid }.second
        // The zip is read straight from the response stream. generateSequence calls nextEntry
        // until it returns null, which yields every entry name in order, and use closes the
        // stream.
        val names = ZipInputStream(OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.byteStream()).use { zip -> generateSequence { zip.nextEntry?.name }.toList() }
        // The expected name uses a four-digit year, then a two-digit month and a two-digit day,
        // all formatted with Locale.US from the current clock.
        val today = "logs_${SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())}.xlog"
        // The message lists every entry name, so a failure shows what the zip held instead.
        assertTrue(names.toString(), today in names)
    }
}
