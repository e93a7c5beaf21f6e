/*
 * Forwards a named analytics event, with an optional parameter bundle, to Firebase Analytics
 * through the app context from BasicConfig; logEvent passes a null bundle.
 */
package analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.pelridor.xchat_framework.util.config.BasicConfig

object EventTracker {

    fun logEvent(event: String) {
        logEventWithParams(event)
    }

    fun logEventWithParams(event: String, bundle: Bundle? = null) {
        FirebaseAnalytics.getInstance(BasicConfig.INSTANCE.appContext)
            .logEvent(event, bundle)
    }

}
