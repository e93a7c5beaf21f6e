/*
 * Settings screen that sends each tappable row to another screen, a web page, a cache-clear
 * confirmation or logout. onCreate binds the layout through data binding and registers this
 * activity as the click handler, so rows wired to that handler reach onClick, which dispatches on
 * the view id. initView then shows the lab icon only in debuggable builds and attaches the back
 * action to the toolbar.
 */
package com.minevo.mobile.ui.me.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebStorage
import androidx.databinding.DataBindingUtil
import com.pelridor.erban.databinding.ActivitySettingBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.PreferencesUtils
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.BaseUrl
import com.pelridor.xchat_core.components.player.IPlayerCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.pelridor.xchat_framework.util.util.PreferenceUtil
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.ui.language.LanguageActivity
import com.minevo.mobile.ui.me.MinePresenter
import com.minevo.mobile.ui.me.blacklist.BlackListActivity
import com.minevo.mobile.ui.useraccount.UserAccountBindThirdPlatformActivity
import com.minevo.mobile.ui.web.CommonWebViewActivity
import app.user.UserInfoView as MineView
import analytics.AnalyticsTracker

/**
 * 设置中心
 */
@CreatePresenter(MinePresenter::class)
class SettingActivity : BaseMvpActivity<MineView, MinePresenter>(), View.OnClickListener, MineView {

    /**
     * Nullable because it is assigned in onCreate. Later code dereferences it with !! and relies
     * on onCreate having run first.
     */
    private var binding: ActivitySettingBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsTracker.Analytics.logEvent("page_show_setting")
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting)
        // This must run before initView and before any tap, because the layout's click handler is
        // set through this call.
        binding?.setClick(this)
        initView()
    }

    private fun initView() {
        // Debug builds show the lab icon. Other builds use GONE, so the icon takes no layout
        // space.
        if (BasicConfig.isDebuggable) {
            binding!!.labIcon.visibility = View.VISIBLE
        } else {
            binding!!.labIcon.visibility = View.GONE
        }

        back(binding!!.mtbSetting)
    }

    /**
     * Ids not matched below are ignored, so a new row needs its own branch here.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.rly_content) { // 意见反馈
            FeedbackActivity.start(this)
        } else if (view.id == R.id.privacy_policy_text_view) { // 隐私策略
            CommonWebViewActivity.start(this, "https://www.app-site.example/build/index.html#/policy")
        } else if (view.id == R.id.blacklist_text_view) { // 黑名单
            BlackListActivity.start(this)
        } else if (view.id == R.id.language_text_view) { // 语言
            startActivity(Intent(this, LanguageActivity::class.java))
        } else if (view.id == R.id.account_text_view) { // 账号绑定
            startActivity(UserAccountBindThirdPlatformActivity.createIntent(this))
        } else if (view.id == R.id.clear_cache_text_view) { // 清除缓存
            // The cache is cleared only inside the confirm callback. Cancelling leaves web storage
            // untouched.
            getDialogManager().showOkCancelDialog(getString(R.string.s_are_you_sure_to_clear_the_cache),
                "",
                true
            ) {
                // 清除网页缓存
                WebStorage.getInstance().deleteAllData()
                // After all web storage data is deleted, the webViewClear key is set to true in
                // preferences.
                PreferenceUtil.put("webViewClear", true)
                toast(getString(R.string.setting_clears_success))
            }
        } else if (view.id == R.id.rly_update) { // 版本更新
            AboutActivity.launch(this)
        } else if (view.id == R.id.rly_lab) { // 实验室
            LabActivity.launch(this)
        } else if (view.id == R.id.btn_login_out) { // 登出
            // Logout stops playback before logging out through the auth core, then finishes this
            // screen. If a core lookup returns null, the safe call skips that step.
            val playerCore = CoreManager.getCore(IPlayerCore::class.java)
            playerCore?.stop()
            val playerCoreTwo = CoreManager.getCore(IPlayerCore::class.java)
            playerCoreTwo?.stop()
            val authCore = CoreManager.getCore(IAuthCore::class.java)
            authCore?.logout()
            // Logout also sets the first-QQ preference flag back to true.
            PreferencesUtils.setFristQQ(true)
            finish()
        } else if (view.id == R.id.rly_problem) { // 常见问题
            // Unlike the privacy policy and user agreement rows, this page's address comes from
            // BaseUrl rather than a literal.
            CommonWebViewActivity.start(this, BaseUrl.COMMON_PROBLEM)
        } else if (view.id == R.id.rly_protocol) { // 用户协议
            CommonWebViewActivity.start(this, "https://www.app-site.example/build/index.html#/service")
        }
    }
}
