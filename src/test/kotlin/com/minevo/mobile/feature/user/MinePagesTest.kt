/*
 * Checks that three items on the me tab each start the common web screen with the right page. The
 * test pairs each item id with its expected URL. For each pair it taps the item, takes the started
 * intent and builds the web activity from it. It then compares the expected URL with the last URL
 * loaded by the WebView placed first in the screen's container.
 */
package com.minevo.mobile.feature.user

import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import backend.Backend
import com.minevo.mobile.R
import com.minevo.mobile.feature.home.MainScreen
import com.minevo.mobile.feature.web.CommonWebViewActivity
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.BaseUrl
import com.pelridor.xchat_core.repository.InitModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 23: the me tab opens the daily tasks, level and VIP pages in the web screen. */
@RunWith(RobolectricTestRunner::class)
class MinePagesTest {

    private val backend = Backend.start()

    init {
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    @Test
    fun theTasksLevelAndVipItemsOpenTheirPages() {
        val main = MainScreen.open(backend, "8613800000230")
        MainScreen.tap(main.findViewById(R.id.main_me_tab))
        // The expected URLs come from the same UriProvider and BaseUrl that the app reads, so the
        // test checks which page each item routes to rather than a fixed address.
        val pages = listOf(
            R.id.bill_item_task to UriProvider.getUserTaskOfDaily(),
            R.id.bill_item_shop to BaseUrl.MY_LEVEL,
            R.id.bill_item_help to UriProvider.getVipDetailUrl(),
        )
        for ((item, url) in pages) {
            MainScreen.tap(main.findViewById(item))
            // nextStartedActivity removes the recorded start, so each pass sees only the intent
            // its own item started.
            val opened = shadowOf(main).nextStartedActivity
            assertEquals(CommonWebViewActivity::class.java.name, opened.component!!.className)
            val web = Robolectric.buildActivity(CommonWebViewActivity::class.java, opened).setup().get()
            val view = web.findViewById<FrameLayout>(R.id.web_view_container).getChildAt(0) as WebView
            assertEquals(url, shadowOf(view).lastLoadedUrl)
        }
    }
}
