package com.minevo.mobile.ui.me

import android.os.Bundle

import androidx.activity.ComponentActivity

import com.blankj.utilcode.util.n0_2
import com.gyf.immersionbar.ImmersionBar
import com.minevo.mobile.R
import analytics.AnalyticsTracker

class SettingComposeActivity : ComponentActivity() {

    private val menuItems = listOf(
        n0_2.c(R.string.s_account),
        n0_2.c(R.string.s_language),
        n0_2.c(R.string.s_clear_cache),
        n0_2.c(R.string.s_blacklist),
        n0_2.c(R.string.s_about_us),
        n0_2.c(R.string.s_user_agreement),
        n0_2.c(R.string.s_privacy_policy)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            fitsSystemWindows(true)
        }.init()

        // 设置页埋点
        AnalyticsTracker.Analytics.track("page_show_setting")
    }
}
