/*
 * Checks how a web page opens the debug panel. A CommonWebViewActivity is built with a url extra,
 * and webBridge calls startPage with DebugActivity's class name. The intent the web activity
 * started is then taken from its shadow and used to build DebugActivity. Tapping that screen's
 * update-tips button must leave a DebugInfoDialog showing as the latest dialog.
 */
package com.minevo.mobile.feature.debug

import android.content.Intent
import android.view.View
import app.update.DebugInfoDialog
import backend.Backend
import com.minevo.mobile.R
import com.minevo.mobile.feature.web.CommonWebViewActivity
import com.pelridor.xchat_core.UriProvider
import com.pelridor.xchat_core.repository.InitModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.touch
import testsupport.webBridge

/** Job 106: a web page opens the debug panel by its class name; its update-tips button shows the update dialog. */
@RunWith(RobolectricTestRunner::class)
class DebugActivityTest {

    /**
     * The backend is started without keeping a reference, because the test uses only
     * Backend.WEB_URL and the HTTP clients rebuilt after it.
     */
    init {
        Backend.start()
        InitModel.initRxNet(UriProvider.JAVA_WEB_URL)
    }

    @Test
    fun aPageOpensTheDebugPanelWhoseButtonShowsTheUpdateDialog() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity::class.java)
            .putExtra("url", "${Backend.WEB_URL}/build/index.html#/debug")
        val web = Robolectric.buildActivity(CommonWebViewActivity::class.java, intent).setup().get()
        // The call goes to the bridge object directly, not through a script running in the page.
        webBridge(web).startPage(DebugActivity::class.java.name)
        // nextStartedActivity returns the queued intent and removes it from the shadow's queue.
        val started = shadowOf(web).nextStartedActivity
        assertEquals(DebugActivity::class.java.name, started.component!!.className)
        val debug = Robolectric.buildActivity(DebugActivity::class.java, started).setup().get()
        touch(debug.findViewById<View>(R.id.app_update_tips_dialog_button))
        // getLatestDialog returns the last dialog created, so the assert also fails if another
        // dialog came after the update dialog.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is DebugInfoDialog && dialog.isShowing)
    }
}
