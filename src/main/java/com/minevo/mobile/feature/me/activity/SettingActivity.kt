/*
 * Settings screen built with data binding. One click handler routes taps by view id to other
 * screens, to fixed or configured web pages, to a confirmed web-cache wipe, or to logout. onCreate
 * must set the content view before initView, because initView dereferences the binding with !!.
 */
package com.minevo.mobile.feature.me.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebStorage
import androidx.databinding.DataBindingUtil
import analytics.EventTracker
import app.user.UserInfoView
import com.pelridor.erban.databinding.ActivitySettingBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.BaseUrl
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.components.player.IPlayerCore
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.config.BasicConfig
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.feature.language.LanguageActivity
import com.minevo.mobile.feature.me.MinePresenter
import com.minevo.mobile.feature.me.blacklist.BlackListActivity
import com.minevo.mobile.feature.useraccount.UserAccountBindThirdPlatformActivity
import com.minevo.mobile.feature.web.CommonWebViewActivity
import app.storage.MmkvStore

/**
 * Title: 设置
 */
@CreatePresenter(
    MinePresenter::class
)
class SettingActivity : BaseMvpActivity<UserInfoView, MinePresenter>(), View.OnClickListener,
    UserInfoView {
    private var binding: ActivitySettingBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventTracker.logEventWithParams("page_show_setting")
        // This inflates the layout and makes it the content view in one step, returning the
        // generated binding.
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_setting
        )
        if (binding != null) {
            // The layout sends its clicks to onClick below through this variable.
            binding!!.setClick(this)
        }
        initView()
    }

    private fun initView() {
        //只有debug时才显示该条目
        if (BasicConfig.isDebuggable()) {
            binding!!.settingText7.setVisibility(View.VISIBLE)
        } else {
            binding!!.settingText7.setVisibility(View.GONE)
        }
        // back() is given the toolbar from the binding, so it must run after the layout is
        // inflated.
        back(binding!!.toolbar)
    }

    override fun onClick(view: View) {
        // The when has no else branch, so a click on any id not listed here does nothing.
        when (view.getId()) {
            R.id.language_text_view -> startActivity(
                Intent(
                    this,
                    LanguageActivity::class.java
                )
            )

            R.id.account_text_view -> startActivity(
                UserAccountBindThirdPlatformActivity.Companion.createIntent(
                    this
                )
            )

            R.id.clear_cache_text_view -> {
                // Only the confirm callback clears the cache, so cancelling the dialog leaves all
                // data as it is.
                loadingDialog.showOkCancelDialog(
                    getString(R.string.s_are_you_sure_to_clear_the_cache),
                    "",
                    true
                ) {
                    clearWebCache()
                }
            }

            R.id.blacklist_text_view -> BlackListActivity.Companion.start(this)
            // The rly_content row opens the feedback form.
            R.id.rly_content -> FeedbackActivity.Companion.start(this)
            R.id.rly_lab -> LabActivity.launch(this)
            R.id.rly_update -> AboutActivity.launch(this)
            // The terms and privacy pages load fixed URLs, while the FAQ row uses the
            // BaseUrl.COMMON_PROBLEM constant.
            R.id.rly_protocol -> CommonWebViewActivity.start(
                this,
                "https://www.web.example/build/index.html#/service"
            )

            R.id.privacy_policy_text_view -> CommonWebViewActivity.start(
                this,
                "https://www.web.example/build/index.html#/policy"
            )

            R.id.rly_problem -> CommonWebViewActivity.start(
                this,
                BaseUrl.COMMON_PROBLEM
            )

            // Playback is stopped first, then the session is logged out, and the screen closes
            // last. Each core call is skipped if CoreManager returns null for that core.
            R.id.btn_login_out -> {
                val playerCore: IPlayerCore? = CoreManager.getCore<IPlayerCore>(IPlayerCore::class.java)
                if (playerCore != null) {
                    playerCore.stop()
                }
                val core: IAuthCore? = CoreManager.getCore<IAuthCore>(IAuthCore::class.java)
                if (core != null) {
                    core.logout()
                }
                finish()
            }
        }
    }

    private fun clearWebCache() {
        //清除网页访问留下的缓存
        //由于内核缓存是全局的因此这个方法不仅仅针对webview而是针对整个应用程序.
        WebStorage.getInstance().deleteAllData()
        // Stores true under the key "webViewClear". Nothing in this class reads that value back.
        MmkvStore.putValue("webViewClear", true)
        toast(getString(R.string.setting_clears_success))
    }
}
