package config

import android.content.res.Resources
import java.util.Locale

/**
 * Process-wide language settings. [currentLanguage] is the app language the user picked (sent
 * with requests and to web pages); [language] and [country] are the system locale, read at
 * startup.
 */
object LanguageConfig {

    @JvmField
    var currentLanguage: String = Locale.getDefault().language

    @JvmField
    var language: String = Locale.getDefault().language

    @JvmField
    var country: String = Locale.getDefault().country

    /** The app language, as reported to crash logs and web pages. */
    val LANGUAGE: String
        get() = currentLanguage

    /** The system country, the user's region. */
    val REGION: String
        get() = country

    /** Height of the system status bar in pixels, 0 when the system does not define it. */
    val statusBarHeight: Int
        get() {
            val resources = Resources.getSystem()
            val id = resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (id > 0) resources.getDimensionPixelSize(id) else 0
        }
}
