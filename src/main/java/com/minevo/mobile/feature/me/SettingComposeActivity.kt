/*
 * Sets up the status bar when the screen is created: dark icons and text, and room left for the
 * system bars. It then logs a page-show event. The seven menu labels are read from string
 * resources when the activity object is built.
 */
package com.minevo.mobile.feature.me

import android.os.Bundle
import androidx.activity.ComponentActivity
import analytics.EventTracker
import app.storage.StringUtils
import com.gyf.immersionbar.ImmersionBar
import com.minevo.mobile.R

class SettingComposeActivity : ComponentActivity() {

    private val menuItems: List<String> = listOf(
        StringUtils.getString(R.string.s_account),
        StringUtils.getString(R.string.s_language),
        StringUtils.getString(R.string.s_clear_cache),
        StringUtils.getString(R.string.s_blacklist),
        StringUtils.getString(R.string.s_about_us),
        StringUtils.getString(R.string.s_user_agreement),
        StringUtils.getString(R.string.s_privacy_policy)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.statusBarDarkFont(true)
        immersionBar.fitsSystemWindows(true)
        // Nothing takes effect until init() applies the options set on the lines above, so it must
        // come after them.
        immersionBar.init()

        // SettingActivity logs this same event name, so analytics cannot tell the two screens
        // apart.
        EventTracker.logEventWithParams("page_show_setting")
    }
}
