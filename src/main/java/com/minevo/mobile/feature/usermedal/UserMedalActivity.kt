/*
 * Hosts a user's medal screen. It reads the target uid from the launch intent, styles the system
 * bars, wires the toolbar and edit button, and places a MainMedalsFragment for that uid into the
 * container. Callers go through start, which stores the uid under the same "uid" key that onCreate
 * reads back.
 */
package com.minevo.mobile.feature.usermedal

import analytics.EventTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.FragmentUtils
import com.gyf.immersionbar.ImmersionBar
import com.qualerix.androidx.widget.AppToolBar
import com.pelridor.xchat_core.UriProvider
import com.minevo.mobile.R
import com.minevo.mobile.feature.usermedal.base.BaseActivity
import com.minevo.mobile.feature.web.CommonWebViewActivity

/**
 * Desc:个人勋章展示Activity   可以查看自己的勋章编辑自己的勋章
 */
class UserMedalActivity : BaseActivity(), View.OnClickListener {
    private var uid: Long = 0

    private lateinit var titleView: TextView
    private lateinit var appToolBar: AppToolBar
    private lateinit var editMedalView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false).apply {
            navigationBarColor(R.color.black)
        }.init()
        setContentView(R.layout.activity_medal_user)
        // Both events are logged on every onCreate, including when the activity is recreated after
        // a configuration change.
        EventTracker.logEvent("click_Badge")
        EventTracker.logEvent("page_show_badge")
        // A missing extra gives 0, and that value is still passed on to the fragment.
        uid = intent.getLongExtra("uid", 0)
        titleView = findViewById(R.id.tv_title_medal)
        appToolBar = findViewById(R.id.app_tool_bar)
        editMedalView = findViewById(R.id.tv_edit_medal)

        editMedalView.setOnClickListener(this)
        appToolBar.setOnRightImgBtnClickListener {
            CommonWebViewActivity.start(this,UriProvider.USER_MEDAL)
        }
        appToolBar.setOnLeftImgBtnClickListener {
            finish()
        }

        // After recreation the fragment manager restores the earlier fragment itself, so adding it
        // again here would stack a second copy in the container.
        if (savedInstanceState == null) {
            FragmentUtils.add(
                supportFragmentManager,
                MainMedalsFragment.newInstance(uid),
                R.id.container
            )
        }
    }

    companion object Starter {
        @JvmStatic
        fun start(context: Context, uid: Long) {
            val intent = Intent(context, UserMedalActivity::class.java)
            intent.putExtra("uid", uid)
            context.startActivity(intent)
        }
    }

    override fun onClick(view: View) {
        if (view.id == R.id.tv_edit_medal) {
            MedalEditActivity.start(this)
        }
    }
}
