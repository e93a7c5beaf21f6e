package analytics

/**
 * Logs a named analytics event without parameters, under the names the screens use. Java callers
 * go through INSTANCE; Analytics offers the same calls.
 */
object AnalyticsTracker {

    fun logEvent(event: String) {
        EventTracker.logEvent(event)
    }

    fun track(event: String) {
        EventTracker.logEvent(event)
    }

    fun onEvent(event: String) {
        EventTracker.logEvent(event)
    }

    fun trackEvent(event: String) {
        EventTracker.logEvent(event)
    }

    object Analytics {

        fun logEvent(event: String) {
            EventTracker.logEvent(event)
        }

        fun track(event: String) {
            EventTracker.logEvent(event)
        }

        fun onEvent(event: String) {
            EventTracker.logEvent(event)
        }
    }
}
