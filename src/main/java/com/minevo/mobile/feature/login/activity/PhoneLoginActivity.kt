/*
 * Phone-number and password login screen. It prefills the last used phone number from MMKV,
 * enables the login button from the password field's length, and validates the number before
 * asking IAuthCore to log in. Results come back through the CoreClient-annotated methods onLogin
 * and onLoginFail. onRegister feeds a freshly registered account back into the same login path.
 * After a successful login, IUserCore decides whether the user goes to MainActivity or
 * AddUserInfoActivity, and this screen finishes either way.
 */
package com.minevo.mobile.feature.login.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.core.view.isVisible
import com.blankj.utilcode.util.RegexUtils
import com.netease.nim.uikit.common.util.string.StringUtil
import com.tencent.mmkv.MMKV
import com.pelridor.erban.databinding.ActivityLoginByPhoneBinding
import com.pelridor.erban.libcommon.base.IMvpBaseView
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.AccountInfo
import com.pelridor.xchat_core.components.CountryService
import com.pelridor.xchat_core.components.auth.IAuthClient
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.components.user.IUserCore
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack
import com.pelridor.xchat_core.utils.loadPicture
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.contract.presenter.LoginPresenter
import com.minevo.mobile.feature.MainActivity
import com.minevo.mobile.feature.filteroptional.ChooseCountryBottomSheetDialog
import com.minevo.mobile.feature.filteroptional.FilterOptionalBottomSheetDialogDelegate
import com.minevo.mobile.feature.filteroptional.FilterOptionalUIModel
import com.minevo.mobile.utils.UIHelper
import com.minevo.mobile.extend.clearDrawables as clearDrawable
import permission.PermissionAction
import watcher.SimpleTextWatcher

@CreatePresenter(LoginPresenter::class)
class PhoneLoginActivity : BaseMvpActivity<Any, LoginPresenter>(), IMvpBaseView,
    FilterOptionalBottomSheetDialogDelegate {

    companion object Launcher {

        /**
         * MMKV key for the last submitted phone number, read in onCreate and written in
         * attemptLogin.
         */
        val PHONE_KEY: String = LoginActivity::class.java.simpleName

        /**
         * JvmOverloads also generates start(context) for Java callers. kickOut travels as the
         * KICK_OUT extra that showKickOutDialog reads.
         */
        @JvmOverloads
        fun start(context: Context, kickOut: Boolean = false) {
            context.startActivity(Intent(context, PhoneLoginActivity::class.java).putExtra("KICK_OUT", kickOut))
        }
    }

    private val permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.RECORD_AUDIO
    )

    /**
     * Null until onCreate inflates it; every later access asserts non-null.
     */
    private var binding: ActivityLoginByPhoneBinding? = null
    /**
     * Set by attemptLogin or onRegister just before loginOrRegister reads it.
     */
    private var password: String? = null
    /**
     * -1 matches neither branch in loginOrRegister, so nothing happens until a click or onRegister
     * sets it.
     */
    private var lastClickBtnId = -1
    /**
     * Account handed over by onRegister. It replaces the typed number for exactly one login call
     * and is then cleared.
     */
    private var pendingAccount: String? = null
    /**
     * Nullable so onDestroy can detach it and drop the reference.
     */
    private var textWatcher: SimpleTextWatcher? = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) = Unit
    }
    /**
     * Assigned in onCreate, which runs before the country picker can be opened.
     */
    private lateinit var filterModel: FilterOptionalUIModel
    /**
     * Keeps the length toast to once per stretch of invalid input.
     */
    private var passwordLengthWarned = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginByPhoneBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // info may be null, in which case loadPicture receives a null icon.
        val info = CountryService.getCountryInfoByCode("CN")
        filterModel = FilterOptionalUIModel.init(null, "cn", false)
        binding!!.phoneNumberEditText.setText(MMKV.defaultMMKV().getString(PHONE_KEY, ""))
        binding!!.ivCountry.loadPicture(this, info?.countryIcon, 0, 0)
        back(binding!!.toolbar)
        showKickOutDialog()
        initiate()
        requestPermissions()
    }

    override fun onDestroy() {
        CoreManager.getCore(IAuthCore::class.java).releaseComponent()
        textWatcher?.let { binding!!.phoneNumberEditText.removeTextChangedListener(it) }
        textWatcher = null
        super.onDestroy()
    }

    private fun showKickOutDialog() {
        if (intent.getBooleanExtra("KICK_OUT", false)) {
            val clientName = mvpPresenter!!.kickedClientName
            loadingDialog.showConfirmDialog(
                "你的帐号在${clientName}登录，被踢出下线，请确定帐号信息安全",
                "下线通知",
                true,
            ) {}
        }
    }

    private fun initiate() {
        binding!!.phoneNumberEditText.addTextChangedListener(textWatcher)
        binding!!.loginButton.setOnClickListener { attemptLogin(it) }
        binding!!.registerTextView.setOnClickListener { openRegister() }
        binding!!.forgetPasswordTextView.setOnClickListener { openForgetPassword() }
        // Example: at five characters the toast shows once and login is disabled. At six the flag
        // resets and the button follows isLoginEnabled. At seventeen it is disabled again and the
        // toast repeats, because the flag was reset.
        binding!!.passwordEditText.setOnTextChangedListener { text ->
            if (text.length in 6..16) {
                passwordLengthWarned = false
                binding!!.loginButton.isEnabled = isLoginEnabled()
            } else {
                if (!passwordLengthWarned) {
                    toast(R.string.s_password_length_is_6)
                    passwordLengthWarned = true
                }
                binding!!.loginButton.isEnabled = false
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun filterOptionalBottomSheetDialogDelegateDidConfirm(uiModel: FilterOptionalUIModel) {
        filterModel = uiModel
        val region = uiModel.countryRegionInfo
        if (region != null) {
            binding!!.countryCodeTextView.clearDrawable()
            binding!!.countryCodeTextView.text = "+${filterModel.countryRegionInfo?.countryCode}"
            // A blank icon hides the image view instead of loading nothing into it.
            binding!!.ivCountry.isVisible = !uiModel.countryIconDrawable.isNullOrBlank()
            binding!!.ivCountry.loadPicture(this, uiModel.countryIconDrawable, 0, 0)
        }
    }

    private fun showCountryPicker() {
        ChooseCountryBottomSheetDialog.newInstance(this, filterModel).apply {
            delegate = this@PhoneLoginActivity
            show()
        }
    }

    @CoreClient(coreClientClass = IAuthClient::class)
    fun onLogin(accountInfo: AccountInfo) {
        // A true response opens MainActivity, and false opens AddUserInfoActivity. Both success
        // and failure finish this screen, and the progress dialog is dismissed in onFinish.
        CoreManager.getCore(IUserCore::class.java).checkNeedCompleteInfo(accountInfo, object : HttpRequestCallBack<Boolean>() {
            override fun onSuccess(msg: String, response: Boolean) {
                if (response) {
                    MainActivity.start(this@PhoneLoginActivity)
                } else {
                    startActivity(AddUserInfoActivity.createIntent(this@PhoneLoginActivity))
                }
                finish()
            }

            override fun onFailure(code: Int, msg: String) {
                finish()
            }

            override fun onFinish() {
                loadingDialog.dismiss()
            }
        })
    }

    @CoreClient(coreClientClass = IAuthClient::class)
    fun onLoginFail(code: Int, error: String?) {
        loadingDialog.dismiss()
        toast(error)
    }

    @CoreClient(coreClientClass = IAuthClient::class)
    fun onRegister(account: String?, password: String?) {
        pendingAccount = account
        loadingDialog.showProgressDialog(getString(R.string.s_logging_in))
        lastClickBtnId = binding!!.loginButton.id
        this.password = password
        loginOrRegister()
    }

    fun onViewClicked(view: View) {
        if (view.id == R.id.country_code_text_view) {
            showCountryPicker()
        }
    }

    private fun attemptLogin(view: View) {
        // A null text is treated as empty, so the first check catches it.
        val phoneNumber = binding!!.phoneNumberEditText.text ?: ""
        when {
            phoneNumber.isEmpty() -> toast(R.string.s_the_phone_number_cannot_be_empty)
            // The pattern must match the whole input, so only digits pass; a space or a leading
            // "+" fails.
            !RegexUtils.isMatch("[0-9]*", phoneNumber) -> toast(R.string.phone_regex)
            else -> {
                // Saved before the login result is known, so it is kept even if the login then
                // fails.
                MMKV.defaultMMKV().putString(PHONE_KEY, phoneNumber.toString())
                loadingDialog.showProgressDialog(getString(R.string.s_logging_in))
                // This is the login button's id, so loginOrRegister takes the login branch.
                lastClickBtnId = view.id
                this.password = binding!!.passwordEditText.text.toString()
                loginOrRegister()
            }
        }
    }

    /**
     * Dispatches on the last recorded button id; unmatched ids do nothing.
     */
    private fun loginOrRegister() {
        when (lastClickBtnId) {
            binding!!.loginButton.id -> {
                // getFullPhoneNumber joins the country label and the number with "-", e.g. "+1"
                // and "5550100" give "+1-5550100".
                CoreManager.getCore(IAuthCore::class.java)
                    .accPhonePwdLogin(pendingAccount ?: getFullPhoneNumber(), password, "CN")
                pendingAccount = null
            }
            binding!!.registerTextView.id -> UIHelper.showRegisterAct(this)
        }
    }

    private fun openRegister() = UIHelper.showRegisterAct(this)

    private fun openForgetPassword() = UIHelper.showForgetPswAct(this)

    private fun requestPermissions() {
        checkPermission(PermissionAction {}, R.string.ask_again, *permissions)
    }

    /**
     * The login button needs both fields to be present and not empty according to
     * StringUtil.isEmpty. It is called only from the password listener, after the length check has
     * passed.
     */
    private fun isLoginEnabled(): Boolean = binding!!.phoneNumberEditText.text != null &&
        !StringUtil.isEmpty(binding!!.phoneNumberEditText.text.toString()) &&
        binding!!.passwordEditText.text != null &&
        !StringUtil.isEmpty(binding!!.passwordEditText.text.toString())

    private fun getFullPhoneNumber(): String = "${binding?.countryCodeTextView?.text?.toString()}-${binding?.phoneNumberEditText?.text?.toString()}"
}
