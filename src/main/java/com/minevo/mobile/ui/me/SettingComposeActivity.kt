/*
 * Sets up the settings screen by styling the system bars for dark status-bar text with content
 * fitted to the system windows, then records a page-view event.
 */
package com.minevo.mobile.ui.me

import android.os.Bundle

import androidx.activity.ComponentActivity

import com.blankj.utilcode.util.StringUtils
import com.gyf.immersionbar.ImmersionBar
import com.minevo.mobile.R
import analytics.AnalyticsTracker

class SettingComposeActivity : ComponentActivity() {

    /**
     * Labels are resolved from string resources once per activity instance, when it is
     * constructed, in this fixed order.
     */
    private val menuItems = listOf(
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

        // Both options are set on the builder first; init() then applies them to the window.
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            fitsSystemWindows(true)
        }.init()

        // 设置页埋点
        AnalyticsTracker.Analytics.track("page_show_setting")
    }
}
