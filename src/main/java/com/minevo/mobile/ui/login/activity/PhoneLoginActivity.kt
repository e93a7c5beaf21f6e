/*
 * Phone-and-password login screen: it keeps the last typed phone number in MMKV, lets the user
 * pick a country code from a bottom sheet, and enables the login button only when the phone is
 * filled and the password is 6 to 16 characters long. A login click shows a progress dialog and
 * calls the auth core with the country-code-prefixed number. The result comes back through
 * IAuthClient callbacks: onLogin routes to the main screen or to profile completion, onLoginFail
 * shows the error, and onRegister logs in at once with freshly registered credentials.
 */
package com.minevo.mobile.ui.login.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import com.netease.nim.uikit.common.util.string.StringUtil
import com.tencent.mmkv.MMKV
import com.pelridor.erban.databinding.ActivityLoginByPhoneBinding
import com.pelridor.erban.libcommon.base.IMvpBaseView
import com.pelridor.erban.libcommon.base.RoomDialogHelper
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.AccountInfo
import com.pelridor.xchat_core.components.auth.IAuthClient
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.utils.loadPicture
import com.pelridor.xchat_framework.coremanager.BanCheckCore
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.presenter.login.LoginPresenter
import com.minevo.mobile.feature.MainActivity
import com.minevo.mobile.ui.filteroptional.ChooseCountryBottomSheetDialog
import com.minevo.mobile.ui.filteroptional.FilterOptionalBottomSheetDialogDelegate
import com.minevo.mobile.ui.filteroptional.FilterOptionalUIModel
import com.minevo.mobile.utils.UIHelper
import com.minevo.mobile.utils.clearDrawable
import watcher.SimpleTextWatcher
import helper.LoadingHelper
import country.CountryInfoHelper

/**
 * The base activity builds a LoginPresenter from this annotation, which is why getMvpPresenter can
 * be cast to it when the kick-out dialog is shown.
 */
@CreatePresenter(LoginPresenter::class)
class PhoneLoginActivity : BaseMvpActivity<Any, LoginPresenter>(), IMvpBaseView,
    FilterOptionalBottomSheetDialogDelegate {

    /**
     * Used as the MMKV key for the last phone number: attemptLogin writes it and onCreate reads it
     * back into the phone field.
     */
    private val TAG = LoginActivity::class.java.simpleName
    private var binding: ActivityLoginByPhoneBinding? = null
    /**
     * Limits the length warning to one toast per run of invalid input; a valid length resets it so
     * the next invalid edit warns again.
     */
    private var passwordToastShown = false
    private var password: String? = null
    /**
     * Assigned in onCreate before the picker can be opened, then replaced with each confirmed
     * selection so the picker reopens on the last choice.
     */
    private lateinit var filterOptionalUIModel: FilterOptionalUIModel
    /**
     * Set only by onRegister and cleared after one login attempt, so later manual logins use the
     * typed number again.
     */
    private var registeredPhone: String? = null
    private val permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.RECORD_AUDIO
    )

    /**
     * Records which button started the request; performLogin dispatches on this id rather than on
     * the view.
     */
    private var clickedViewId = -1

    /**
     * Nullable so onDestroy can detach it and drop the reference.
     */
    private var textWatcher: SimpleTextWatcher? = PhoneTextWatcher()

    class PhoneTextWatcher : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable) {}
    }

    private fun onLoginButtonClicked(view: View) = attemptLogin(view)

    private fun onRegisterButtonClicked(view: View) = openRegister()

    private fun onForgetPasswordButtonClicked(view: View) = openForgetPassword()

    /**
     * The length is valid from 6 to 16 inclusive: 5 characters disables login and toasts once,
     * while 8 characters leaves the result to isInputValid, which still needs a non-empty phone.
     */
    private fun onPasswordTextChanged(s: String) {
        if (s.length < 6 || s.length > 16) {
            if (!passwordToastShown) {
                this.toast(R.string.s_password_length_is_6)
                passwordToastShown = true
            }
            getBinding().btnLogin.isEnabled = false
        } else {
            passwordToastShown = false
            getBinding().btnLogin.isEnabled = isInputValid()
        }
    }

    private fun requestPermissions() {
        checkPermission({ doNothing() }, R.string.ask_again, *this.permissions)
    }

    private fun doNothing() {}

    private fun openRegister() {
        UIHelper.showRegisterAct(this)
    }

    /**
     * Requires both the phone and password fields to be non-null and non-empty.
     */
    private fun isInputValid(): Boolean =
        getBinding().etPhone.text != null && !StringUtil.isEmpty(getBinding().etPhone.text.toString()) &&
                getBinding().etPassword.text != null && !StringUtil.isEmpty(getBinding().etPassword.text.toString())

    private fun showCountryPicker() {
        val dialog = ChooseCountryBottomSheetDialog.newInstance(this, filterOptionalUIModel)
        dialog.setDelegate(this)
        dialog.show()
    }

    private fun openForgetPassword() {
        UIHelper.showForgetPswAct(this)
    }

    /**
     * Throws if called before onCreate inflates the binding.
     */
    private fun getBinding(): ActivityLoginByPhoneBinding = binding!!

    /**
     * Joins the displayed code and the typed number with a hyphen, e.g. "+44" and "7700900123"
     * give "+44-7700900123"; the "+" comes from the picker confirmation.
     */
    private fun getPhoneWithCountryCode(): String {
        val countryCode = binding?.countryCodeTextView?.text?.toString()
        val phone = binding?.etPhone?.text?.toString()
        return "$countryCode-$phone"
    }

    /**
     * Saves the phone before logging in, so the number is kept even when login fails; the progress
     * dialog opened here is dismissed by onLoginFail or by the completion check in onLogin.
     */
    private fun attemptLogin(view: View) {
        if (getBinding().etPhone.text.toString().length == 0) {
            toast(R.string.s_the_phone_number_cannot_be_empty)
            return
        }
        MMKV.defaultMMKV().putString(TAG, getBinding().etPhone.text.toString())

        getDialogManager().showProgressDialog(getString(R.string.s_logging_in))
        clickedViewId = view.id
        password = getBinding().etPassword.text.toString()
        performLogin()
    }

    /**
     * Only the login button id sends credentials; the register id just opens registration, and any
     * other id does nothing.
     */
    private fun performLogin() {
        when (clickedViewId) {
            getBinding().btnLogin.id -> {
                // A phone number handed over by registration takes precedence over the typed one
                CoreManager.getCore(IAuthCore::class.java)
                    .accPhonePwdLogin(
                        registeredPhone ?: getPhoneWithCountryCode(),
                        password,
                        "CN"
                    )
                // Clearing after the call means the registration number is used exactly once.
                registeredPhone = null
            }

            getBinding().btnRegister.id -> {
                UIHelper.showRegisterAct(this)
            }
        }
    }

    /**
     * Runs only when the start intent has KICK_OUT set to true; the dialog text includes the
     * client name the presenter reports.
     */
    private fun showKickOutDialogIfNeeded() {
        if (intent.getBooleanExtra("KICK_OUT", false)) {
            val kickedClientName = (getMvpPresenter() as LoginPresenter).getKickedClientName()
            getDialogManager().showOkDialog(
                "你的帐号在$kickedClientName" + "登录，被踢出下线，请确定帐号信息安全", "下线通知",
                true, true, false, false
            ) { onKickOutDialogConfirmed() }
        }
    }

    private fun onKickOutDialogConfirmed() {}

    private fun setupListeners() {
        getBinding().etPhone.addTextChangedListener(textWatcher)
        getBinding().btnLogin.setOnClickListener { view -> onLoginButtonClicked(view) }
        getBinding().btnRegister.setOnClickListener { view -> onRegisterButtonClicked(view) }
        getBinding().tvForgetPassword.setOnClickListener { view -> onForgetPasswordButtonClicked(view) }
        getBinding().etPassword.setOnTextChangedListener { charSequence -> onPasswordTextChanged(charSequence) }
    }

    /**
     * Ignores a confirmation without country info; otherwise it shows "+" plus the country code
     * and hides the flag image when the icon value is null or blank.
     */
    @SuppressLint("SetTextI18n")
    override fun filterOptionalBottomSheetDialogDelegateDidConfirm(uiModel: FilterOptionalUIModel) {
        filterOptionalUIModel = uiModel
        if (uiModel.countryRegionInfo != null) {
            clearDrawable(getBinding().countryCodeTextView)
            getBinding().countryCodeTextView.text = "+" + filterOptionalUIModel.countryRegionInfo?.countryCode
            getBinding().ivCountry.visibility =
                if (uiModel.countryIconDrawable.isNullOrBlank()) View.GONE else View.VISIBLE
            getBinding().ivCountry.loadPicture(this, uiModel.countryIconDrawable, 0, 0)
        }
    }

    /**
     * The binding must be inflated before any getBinding call, and filterOptionalUIModel must be
     * set before the listeners and the picker can use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLoginByPhoneBinding.inflate(layoutInflater)
        setContentView(getBinding().root)

        val ipCountryCode = CountryInfoHelper.getCountryInfo("CN")
        filterOptionalUIModel = FilterOptionalUIModel.init(null, "cn", false)
        getBinding().etPhone.setText(MMKV.defaultMMKV().getString(TAG, ""))
        getBinding().ivCountry.loadPicture(this, ipCountryCode?.countryIcon, 0, 0)

        back(getBinding().toolbar)

        showKickOutDialogIfNeeded()
        setupListeners()
        requestPermissions()
    }

    /**
     * The watcher is removed before super.onDestroy while the binding is still set, because
     * getBinding throws once it is null.
     */
    override fun onDestroy() {
        CoreManager.getCore(IAuthCore::class.java).releaseComponent()

        textWatcher?.let { getBinding().etPhone.removeTextChangedListener(it) }
        textWatcher?.let { textWatcher = null }

        super.onDestroy()
    }

    /**
     * Checks ban status, then asks the user core whether the account profile is complete; success
     * and failure both finish this screen.
     */
    @CoreClient(coreClientClass = IAuthClient::class)
    fun onLogin(accountInfo: AccountInfo) {
        CoreManager.getCore(BanCheckCore::class.java).checkBanned(true)
        CoreManager.getCore(IUserCore::class.java)
            .checkNeedCompleteInfo(accountInfo, object : HttpRequestCallBack<Boolean> {
                override fun onSuccess(s: String, aBoolean: Boolean) {
                    onCompleteInfoCheck(s, aBoolean)
                }

                override fun onFailure(code: Int, msg: String) {
                    finish()
                }

                // Runs on both outcomes, so the login progress dialog is always closed here.
                override fun onFinish() {
                    getDialogManager().dismissDialog()
                }

                // True opens the main screen and false opens AddUserInfoActivity; either way this
                // activity finishes.
                fun onCompleteInfoCheck(s: String, aBoolean: Boolean) {
                    if (aBoolean) {
                        MainActivity.launchMain(this@PhoneLoginActivity)
                    } else {
                        startActivity(AddUserInfoActivity.factory.create(this@PhoneLoginActivity))
                    }
                    finish()
                }
            })
    }

    @CoreClient(coreClientClass = IAuthClient::class)
    fun onLoginFail(code: Int, error: String?) {
        getDialogManager().dismissDialog()
        toast(error)
    }

    /**
     * Reuses the login path with the registration credentials, as if the login button had been
     * pressed.
     */
    @CoreClient(coreClientClass = IAuthClient::class)
    fun onRegister(phone: String?, pwd: String?) {
        registeredPhone = phone

        getDialogManager().showProgressDialog(getString(R.string.s_logging_in))
        clickedViewId = getBinding().btnLogin.id
        password = pwd
        performLogin()
    }

    /**
     * Reacts only to the country code view; taps on any other view are ignored.
     */
    fun onViewClicked(view: View) {
        if (view.id == R.id.country_code_text_view) {
            showCountryPicker()
        }
    }

    override fun showLoading(view: View) {
        LoadingHelper.show(this, view)
    }

    override fun showSwitchRoomDialog(roomId: Long, position: Int) {
        RoomDialogHelper.showSwitchRoom(this, roomId, position)
    }

    /**
     * With JvmOverloads, Java callers may omit kickOut, which then defaults to false and
     * suppresses the kick-out dialog.
     */
    companion object {
        @JvmOverloads
        fun start(context: Context, kickOut: Boolean = false) {
            val intent = Intent(context, PhoneLoginActivity::class.java)
            intent.putExtra("KICK_OUT", kickOut)
            context.startActivity(intent)
        }
    }
}
