package testsupport

import android.app.Activity
import android.view.ViewGroup
import android.webkit.WebView
import app.bridge.WebJsBridge
import com.minevo.mobile.R
import org.robolectric.Shadows.shadowOf

/** The app's bridge that the page shown in [page], the app's web container, calls as "androidJsObj". */
fun webBridge(page: Activity): WebJsBridge {
    val webView = page.findViewById<ViewGroup>(R.id.web_view_container).getChildAt(0) as WebView
    return shadowOf(webView).getJavascriptInterface("androidJsObj") as WebJsBridge
}
