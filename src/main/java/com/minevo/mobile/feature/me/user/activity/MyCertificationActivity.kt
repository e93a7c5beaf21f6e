/*
 * Shows the user's name, phone and video verification rows and sends each tap to its own flow.
 * Every time the screen resumes, it asks MinePresenter for the user data and for the current uid's
 * user info. The result reaches updateUserInfoUI, either from the presenter callback or through
 * the IUserClient core event, and sets the phone and name row states. A phone tap starts a
 * presenter check whose callbacks close the loading dialog. The name row checks camera and storage
 * permissions before opening the real-name web page.
 */
package com.minevo.mobile.feature.me.user.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.qualerix.androidx.widget.AppToolBar
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.BaseUrl
import com.pelridor.xchat_core.bean.UserInfo
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.components.user.IUserClient
import com.pelridor.xchat_framework.coremanager.CoreClient as CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.feature.me.MinePresenter
import com.minevo.mobile.feature.me.bill.BillItemView
import com.minevo.mobile.feature.phonebind.PhoneBindActivity
import com.minevo.mobile.feature.web.CommonWebViewActivity
import permission.PermissionHelper
import app.user.UserInfoView

@CreatePresenter(MinePresenter::class)
class MyCertificationActivity : BaseMvpActivity<UserInfoView, MinePresenter>(), UserInfoView {

    private lateinit var toolbar: AppToolBar

    private lateinit var verifyName: BillItemView

    private lateinit var verifyPhone: BillItemView

    private lateinit var verifyVideo: BillItemView

    /**
     * initViews must run before setOnListener, because the listeners read the lateinit row fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_certification)
        initViews()
        setOnListener()

    }

    private fun initViews() {
        toolbar = findViewById(R.id.toolbar)
        verifyName = findViewById(R.id.verify_name)
        verifyPhone = findViewById(R.id.verify_phone)
        verifyVideo = findViewById(R.id.verify_video)

    }

    private fun startVideoVerify() {
        VideoVerifyActivity.launch(this)

    }

    private fun setOnListener() {
        back(toolbar)
        // The phone row does not open binding straight away; the binding screen opens only when
        // the presenter reports failure in onIsBindPhoneFail.
        verifyPhone.setOnClickListener {
            //手机认证
            refreshData()

        }
        verifyVideo.setOnClickListener { startVideoVerify() }
        verifyName.setOnClickListener {
            val authority = Manifest.permission.CAMERA
            val authority2 = Manifest.permission.WRITE_EXTERNAL_STORAGE
            // The real-name web page is opened from the callback given to checkPermission,
            // together with the rationale string and both permissions; onPermissionDenied below
            // handles the denied case.
            checkPermission({ CommonWebViewActivity.start(this, BaseUrl.REAL_NAME_URL) }
                , R.string.face_identify_request_authority, authority, authority2)
        }

    }

    /**
     * 显示加载框并检查手机绑定
     */
    private fun refreshData() {
        loadingDialog.show()
        mvpPresenter.checkBindPhone()

    }

    /**
     * Reuses the same rationale string as the request and lists the denied permissions in a dialog
     * that points to system settings.
     */
    override fun onPermissionDenied(requestCode: Int, perms: MutableList<String>) {
        PermissionHelper.showSettingDialog(this, getString(R.string.face_identify_request_authority),
            R.string.s_setting, R.string.s_cancel, null, perms)
    }


    /**
     * 手机号判定
     */
    override fun onIsBindPhone() {
        // The phone is already bound, so only the dialog opened in refreshData is closed and no
        // screen opens.
        loadingDialog.dismiss()
    }

    /**
     * The message is ignored; any failure sends the user to phone binding.
     */
    override fun onIsBindPhoneFail(msg: String) {
        loadingDialog.dismiss()
        PhoneBindActivity.start(this)
    }



    /**
     * Loading in onResume rather than onCreate refreshes the rows when the user comes back from
     * the binding, web or video screens.
     */
    override fun onResume() {
        super.onResume()
        mvpPresenter.loadUserData()
        mvpPresenter.loadUserInfo(CoreManager.getCore(IAuthCore::class.java).currentUid)
    }

    /**
     * Routes IUserClient user-info broadcasts into the same UI update as the presenter callback.
     */
    @CoreEvent(coreClientClass = IUserClient::class)
    fun onCurrentUserInfoUpdate(userInfo: UserInfo?) {
        updateUserInfoUI(userInfo)
    }

    /**
     * A null user leaves the rows as they are; only the phone and name rows get a status here, and
     * the video row gets none.
     */
    override fun updateUserInfoUI(userInfo: UserInfo?) {
        userInfo?.also {
            verifyPhone.setupAuthenticationName(it)
            verifyName.setAuthenticationStatus(it.auditStatus)
        }

    }


    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MyCertificationActivity::class.java))
        }
    }

}
