/*
 * Shows the current user's certification rows (real name, phone, video) and sends each tap to the
 * matching flow. On every resume it asks MinePresenter to load user data, and results reach
 * updateUserInfoUI either from the presenter or through the IUserClient core callback, which fill
 * the phone and name rows. Tapping the phone row shows a progress dialog and asks the presenter
 * whether a phone is bound; both answers dismiss the dialog, and only the failure opens the phone
 * binding screen. The name row passes through a camera and storage permission check before the
 * real-name web page opens. The remaining callbacks of the shared view interface are forwarded
 * unchanged to MineViewDispatch or helper objects.
 */
package com.minevo.mobile.ui.me.user.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.qualerix.androidx.widget.AppToolBar
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.erban.libcommon.base.RoomDialogHelper
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.BaseUrl
import com.pelridor.xchat_core.msg.FriendStateInfo
import com.pelridor.xchat_core.bean.WalletInfo
import com.pelridor.xchat_core.components.user.IUserClient
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.ui.me.MinePresenter
import com.minevo.mobile.ui.me.bill.BillItemView
import com.minevo.mobile.ui.phonebind.PhoneBindActivity
import com.minevo.mobile.ui.web.CommonWebViewActivity
import permission.PermissionHelper
import mine.MineViewDispatch
import app.user.UserInfoView as MineView
import upload.UploadStatusHelper
import loading.LoadingHelper

@CreatePresenter(MinePresenter::class)
class MyCertificationActivity : BaseMvpActivity<MineView, MinePresenter>(), MineView {

    /**
     * All four views are lateinit, so any access before initViews runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var toolbar: AppToolBar
    private lateinit var verifyName: BillItemView
    private lateinit var verifyPhone: BillItemView
    private lateinit var verifyVideo: BillItemView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_certification)
        initViews()
        // Must stay after initViews, because setOnListener reads toolbar and the three rows.
        this.setOnListener()
    }

    private fun initViews() {
        toolbar = findViewById(R.id.toolbar)
        verifyName = findViewById(R.id.verify_name)
        verifyPhone = findViewById(R.id.verify_phone)
        verifyVideo = findViewById(R.id.verify_video)
    }

    override fun onResume() {
        super.onResume()
        // Loading in onResume instead of onCreate means that returning from the phone binding,
        // video or real-name screens refreshes the rows.
        mvpPresenter.loadUserInfo()
        //获取当前用户
        val currentUser = CoreManager.getCore(IAuthCore::class.java)
        // The uid comes from the auth core at each resume, so a change of logged-in user is picked
        // up.
        mvpPresenter.loadCurrentUserInfo(currentUser.currentUid)
    }

    override fun updateUserInfoUI(userInfo: UserInfo?) {
        // A null result leaves the rows showing whatever they held before.
        if (userInfo == null) {
            return
        }
        // Only the phone and name rows are filled here; the video row gets no status from this
        // method.
        verifyPhone.setupAuthenticationName(userInfo)
        verifyName.setAuthenticationStatus(userInfo.auditStatus)
    }

    /**
     * Registered as an IUserClient callback, and it reuses updateUserInfoUI so that pushed updates
     * pass the same null check as presenter results.
     */
    @CoreClient(coreClientClass = IUserClient::class)
    fun onCurrentUserInfoUpdate(userInfo: UserInfo?) {
        updateUserInfoUI(userInfo)
    }

    private fun openVideoVerify() {
        VideoVerifyActivity.launch(this)
    }

    private fun reloadData() {
        // The progress dialog stays up until the presenter calls onIsBindPhone or
        // onIsBindPhoneFail, which both dismiss it.
        getDialogManager().showProgressDialog()
        //检测手机是否绑定标志
        mvpPresenter.checkBindPhone()
    }

    companion object {
        fun start(context: Context) {
            // No extras are passed; everything the screen shows is loaded in onResume.
            context.startActivity(Intent(context, MyCertificationActivity::class.java))
        }
    }

    /**
     * 点击绑定手机
     */
    private fun onVerifyPhoneClick(view: View) {
        reloadData()
    }

    /**
     * 点击视频认证
     */
    private fun onVerifyVideoClick(view: View) {
        openVideoVerify()
    }

    /**
     * 点击实名认证
     */
    private fun onVerifyNameClick(view: View) {
        // openRealNameWeb is given as the action for checkPermission, together with the camera and
        // storage permissions; the same face identify string also explains the request in
        // onPermissionsDenied.
        checkPermission({ openRealNameWeb() }, R.string.face_identify_request_authority, "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
    }

    /**
     * 打开实名认证
     */
    private fun openRealNameWeb() {
        // The real-name flow runs as a web page at BaseUrl.REAL_NAME_URL, not as a native screen.
        CommonWebViewActivity.start(this, BaseUrl.REAL_NAME_URL)
    }

    private fun setOnListener() {
        back(toolbar)
        verifyPhone.setOnClickListener(View.OnClickListener { view -> onVerifyPhoneClick(view) })
        verifyVideo.setOnClickListener(View.OnClickListener { view -> onVerifyVideoClick(view) })
        verifyName.setOnClickListener(View.OnClickListener { view -> onVerifyNameClick(view) })
    }

    override fun showLoading(v: View?) {
        LoadingHelper.showLoading(this, v)
    }

    /**
     * The request code i is ignored; the settings dialog lists whichever permissions were denied
     * and reuses the face identify message, so it assumes the name row is the only permission
     * request here.
     */
    override fun onPermissionsDenied(i: Int, list: List<String>) {
        //如果有权限已经被拒绝，做提醒处理
        PermissionHelper.showPermissionSettingsDialog(
            this, getString(R.string.face_identify_request_authority), R.string.s_setting,
            R.string
                .s_cancel, null, list
        )
    }

    override fun setupUserWalletBalance(walletInfo: WalletInfo?) {
        // From here down, the interface callbacks that this screen does not handle itself are
        // forwarded with this activity as the host.
        MineViewDispatch.setupUserWalletBalance(this, walletInfo)
    }

    override fun getUserWalletInfoFail(msg: String?) {
        MineViewDispatch.getUserWalletInfoFail(this, msg)
    }

    override fun modifyPassword() {
        MineViewDispatch.modifyPassword(this)
    }

    override fun modifyPasswordFail(msg: String?) {
        MineViewDispatch.modifyPasswordFail(this, msg)
    }

    override fun showSwitchRoomDialog(uid: Long, roomId: Int) {
        RoomDialogHelper.showSwitchRoomDialog(this, uid, roomId)
    }

    override fun resetPassword() {
        MineViewDispatch.resetPassword(this)
    }

    override fun showGiveDialog(stateInfo: FriendStateInfo?) {
        MineViewDispatch.showGiveDialog(this, stateInfo)
    }

    override fun showGiveGiftSuccess() {
        MineViewDispatch.showGiveGiftSuccess(this)
    }

    override fun updateUserInfo(userInfo: UserInfo?) {
        MineViewDispatch.updateUserInfo(this, userInfo)
    }

    override fun setupUploadImageStatus(success: Boolean, url: String?) {
        UploadStatusHelper.setupUploadImageStatus(this, success, url)
    }

    override fun setupGiftWallList(data: List<Any?>?) {
        MineViewDispatch.setupGiftWallList(this, data)
    }

    override fun onUserGiftCarAndHeadwear(flag: Boolean, data: List<Any?>?) {
        MineViewDispatch.onUserGiftCarAndHeadwear(this, flag, data)
    }

    override fun onIsBindPhone() {
        // A bound phone only closes the dialog; nothing opens and the row is not changed here.
        getDialogManager().dismissDialog()
    }

    override fun onIsBindPhoneFail(message: String) {
        getDialogManager().dismissDialog()
        // No phone is bound yet, so the phone binding screen opens.
        PhoneBindActivity.start(this)
    }

    /**
     * Video verification results are left to MineViewDispatch; this screen does not update
     * verifyVideo itself.
     */
    override fun verifyVideoSuccess() {
        MineViewDispatch.verifyVideoSuccess(this)
    }

    override fun verifyVideoFail() {
        MineViewDispatch.verifyVideoFail(this)
    }

    override fun onGetPreparePowerResult(items: List<*>?) {
        MineViewDispatch.onGetPreparePowerResult(this, items)
    }

    override fun refreshThumbSupStatus() {
        MineViewDispatch.refreshThumbSupStatus(this)
    }

    override fun refreshNoticeSwitchStatus(status: Int) {
        MineViewDispatch.refreshNoticeSwitchStatus(this, status)
    }

    override fun setupUnlockLoves() {
        MineViewDispatch.setupUnlockLoves(this)
    }

    override fun onRefreshBlackListResult(list: List<*>?) {
        MineViewDispatch.onRefreshBlackListResult(this, list)
    }

    override fun removeBlackListSuccess(uid: String?) {
        MineViewDispatch.removeBlackListSuccess(this, uid)
    }

    override fun refreshCoinRecord(data: List<Any?>?) {
        MineViewDispatch.refreshCoinRecord(this, data)
    }

    override fun refreshGuardList(data: List<Any?>?) {
        MineViewDispatch.refreshGuardList(this, data)
    }

    override fun showRecommendList(data: List<Any?>?) {
        MineViewDispatch.showRecommendList(this, data)
    }
}
