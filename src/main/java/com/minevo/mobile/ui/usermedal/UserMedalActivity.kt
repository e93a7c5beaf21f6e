/*
 * Hosts the medal screen for one user. start puts the user id in the intent, and onCreate reads it
 * back, tracks two page events and adds the main medals fragment into the container. The toolbar's
 * right button opens the medal rules page, and the left one finishes the activity. The edit label
 * opens the medal editor through onClick.
 */
package com.minevo.mobile.ui.usermedal

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import analytics.AnalyticsTracker
import com.blankj.utilcode.util.FragmentUtils
import com.gyf.immersionbar.ImmersionBar
import com.qualerix.androidx.widget.AppToolBar
import com.pelridor.xchat_core.UriProvider
import com.minevo.mobile.R
import com.minevo.mobile.ui.usermedal.base.BaseActivity
import com.minevo.mobile.ui.web.CommonWebViewActivity

class UserMedalActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, uid: Long) {
            val intent = Intent(context, UserMedalActivity::class.java)
            intent.putExtra("uid", uid)
            context.startActivity(intent)
        }
    }

    private var uid: Long = 0
    private lateinit var tvTitleMedal: TextView
    private lateinit var tvEditMedal: TextView
    private lateinit var appToolBar: AppToolBar

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this,false).apply {
            navigationBarColor(R.color.black)
            init()
        }
        setContentView(R.layout.activity_medal_user)
        AnalyticsTracker.apply {
            track("click_Badge")
            track("page_show_badge")
        }
        // The value is 0 when the activity is started without the "uid" extra.
        uid = intent.getLongExtra("uid", 0)
        tvTitleMedal = findViewById(R.id.tv_title_medal)
        appToolBar = findViewById(R.id.app_tool_bar)
        tvEditMedal = findViewById(R.id.tv_edit_medal)

        // The activity itself is the listener, so taps land in onClick, which dispatches by view
        // id.
        tvEditMedal.setOnClickListener(this)
        appToolBar.setOnRightImgBtnClickListener { openMedalRules() }
        appToolBar.setOnLeftImgBtnClickListener { closeActivity() }
        // After recreation the fragment manager restores the fragment already added, so adding
        // only on a fresh start avoids a second copy in the container.
        if (savedInstanceState == null) {
            val fragment = MainMedalsFragment.newInstance(uid)
            val supportFragmentManager = supportFragmentManager
            FragmentUtils.add(supportFragmentManager, fragment, R.id.container)
        }
    }

    private fun openMedalRules() {
        CommonWebViewActivity.start(this, UriProvider.USER_MEDAL)
    }

    private fun closeActivity() {
        finish()
    }


    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_edit_medal -> {
                MedalEditActivity.start(this)
            }
        }
    }

}
