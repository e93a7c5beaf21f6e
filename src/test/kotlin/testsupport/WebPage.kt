package testsupport

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.webkit.WebView
import app.bridge.WebJsBridge
import backend.Backend
import com.minevo.mobile.R
import com.minevo.mobile.feature.web.CommonWebViewActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's bridge that the page shown in [page], the app's web container, calls as "androidJsObj". */
fun webBridge(page: Activity): WebJsBridge {
    val webView = page.findViewById<ViewGroup>(R.id.web_view_container).getChildAt(0) as WebView
    return shadowOf(webView).getJavascriptInterface("androidJsObj") as WebJsBridge
}

/** Opens [screen] as a page of the app's web container does, through its bridge's startPage, and returns it. */
fun <T : Activity> OpenScreens.openFromAPage(screen: Class<T>): T {
    val intent = Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity::class.java)
        .putExtra("url", "${Backend.WEB_URL}/build/index.html")
    val web = open(CommonWebViewActivity::class.java, intent)
    webBridge(web).startPage(screen.name)
    return open(screen, shadowOf(web).nextStartedActivity)
}
