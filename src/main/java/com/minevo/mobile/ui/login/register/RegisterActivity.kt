/*
 * Drives phone-number registration. Three input fields gate the register button, and the get-code
 * button asks the SMS base class to send a code. With phone auth on, the register button verifies
 * the code through the base class and then calls the auth core with the returned token. With phone
 * auth off, it checks the password locally and registers with an empty token. Results come back
 * through the IAuthClient callbacks, which close the progress dialog, show a message and finish
 * the screen on success.
 */
package com.minevo.mobile.ui.login.register

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.pelridor.erban.databinding.ActivityRegisterBinding
import com.pelridor.erban.libcommon.base.IMvpBaseView
import com.pelridor.erban.libcommon.base.RoomDialogHelper
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.components.auth.IAuthClient
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.utils.loadPicture
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import app.storage.StringUtils
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseSmsActivity
import com.minevo.mobile.presenter.login.LoginPresenter
import com.minevo.mobile.ui.filteroptional.FilterOptionalUIModel
import watcher.SimpleTextWatcher
import loading.LoadingHelper
import country.CountryInfoHelper

@CreatePresenter(LoginPresenter::class)
class RegisterActivity : BaseSmsActivity<Any, LoginPresenter>(), IMvpBaseView, View.OnClickListener {
    /**
     * Filled only by validateInput when it returns false, and shown by the fallback register
     * branch.
     */
    private var errorMessage: String? = null

    private val binding by viewBinding(ActivityRegisterBinding::bind)

    // 创建一次性TextWatcher实例（避免重复创建）
    private val textWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable) {
            // One instance is attached to all three fields, and any edit rechecks all of them, so
            // the button is enabled only while password, phone and code are each non-blank; a
            // filled phone and password with an empty code leaves it disabled.
            binding.btnRegister.isEnabled =
                binding.etPassword.text.toString().isNotBlank() &&
                        binding.phoneNumberEditText.text.toString().isNotBlank() &&
                        binding.etSmsCode.text.toString().isNotBlank()
        }
    }

    // 获取完整手机号（合并国家代码和手机号）
    private val fullPhone: String
        get() = "${binding.tvCountryCode.text.toString()}-${binding.phoneNumberEditText.text}"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The viewBinding delegate resolves binding from the content view on first access, so this
        // must run before any binding use below.
        setContentView(R.layout.activity_register)
        // The starting country icon comes from the base class lookup key; a null result passes a
        // null icon to loadPicture.
        val countryInfo = CountryInfoHelper.getSelectedCountryRegionInfo(getCountryLookupKey())
        binding.ivCountry.loadPicture(this, countryInfo?.countryIcon, 0, 0)

        addTextWatchers()
        setupListeners()
    }

    @SuppressLint("SetTextI18n")
    override fun filterOptionalBottomSheetDialogDelegateDidConfirm(uiModel: FilterOptionalUIModel) {
        super.filterOptionalBottomSheetDialogDelegateDidConfirm(uiModel)
        // The country code label gets a "+" prefix, and fullPhone later reads this label as it is.
        binding.tvCountryCode.text = "+${uiModel.countryRegionInfo?.countryCode}"
        // The icon is hidden when the chosen entry has no drawable, and shown otherwise before
        // loading.
        binding.ivCountry.visibility = if (uiModel.countryIconDrawable.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.ivCountry.loadPicture(this, uiModel.countryIconDrawable, 0, 0)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_get_code -> {
                // fullPhone joins the code label and the raw number with a dash, so "+44" and
                // "7000" give "+44-7000".
                val fullPhone: String = fullPhone
                // Checks the raw number rather than fullPhone, which always carries the country
                // prefix and dash and so is never blank.
                if (binding.phoneNumberEditText.text.toString().isNotBlank()) {
                    getDialogManager().showProgressDialog()
                    sendVerificationCode(fullPhone) // 发送验证码
                } else {
                    toast(getString(R.string.empty_s_please_enter_phone_number1))
                }
            }

            R.id.btn_register -> {
                // With phone auth on, a verification id from an earlier code request is required;
                // a null or blank id stops here with a toast.
                if (isPhoneAuthEnabled()) {
                    val licenseId = getVerificationId()
                    if (licenseId == null || licenseId.isBlank()) {
                        toast("You need to get a verification code first")
                        return
                    }
                }

                val smsCode = binding.etSmsCode.text.toString()
                // Both branches need a code, so an empty one is rejected before either runs.
                if (smsCode.isBlank()) {
                    toast(getString(R.string.s_the_verification_code_cannot_be_empty))
                    return
                }

                if (isPhoneAuthEnabled()) {
                    // 使用全面包含了短信的注册流程
                    registerWithSmsCode()
                } else {
                    // 备用流程
                    val pasd = binding.etPassword.text.toString()
                    // Fallback path needs a password of at least 6 characters and a non-empty
                    // phone; the last register argument is an empty string here, unlike the token
                    // passed in registerWithSmsCode.
                    if (validateInput(fullPhone, pasd)) {
                        CoreManager.getCore(IAuthCore::class.java).register("", fullPhone, fullPhone, fullPhone, smsCode, pasd, "")
                    } else {
                        getDialogManager().dismissDialog()
                        toast(errorMessage)
                    }
                }
            }
        }
    }

    private fun validateInput(phone: String?, psw: String?): Boolean {
        // The password is checked first, so a short password such as "abc12" (5 characters) fails
        // here before the phone is looked at.
        if (StringUtils.isEmpty(psw) || psw!!.length < 6) {
            errorMessage = getString(R.string.s_password_length_is_6)
            return false
        }

        if (StringUtils.isEmpty(phone)) {
            errorMessage = getString(R.string.empty_s_mobile_phone_number_cannot_be_empty1)
            return false
        }
        return true
    }

    @CoreClient(coreClientClass = IAuthClient::class)
    fun onRegister(phone: String?, pwd: String?) {
        // Registration succeeded, so it shows a message, closes the progress dialog and leaves the
        // screen.
        toast(R.string.s_registration_is_successful)
        getDialogManager().dismissDialog()
        finish()
    }

    @CoreClient(coreClientClass = IAuthClient::class)
    fun onRegisterFail(code: Int, error: String?) {
        // Keeps the screen open so the user can retry, showing the core's error text.
        getDialogManager().dismissDialog()
        toast(error)
    }

    @CoreClient(coreClientClass = IAuthClient::class)
    fun onSmsSuccess() {
        // Starts the base class countdown on the get-code button, passing the phone field along.
        startCodeCountdown(binding.phoneNumberEditText, binding.btnGetCode)
    }

    @CoreClient(coreClientClass = IAuthClient::class)
    fun onSmsFail(error: String?) {
        toast(error)
    }
    // 合并注册+短信流程的方法
    private fun registerWithSmsCode() {
        // onRegister and onRegisterFail both dismiss this dialog.
        getDialogManager().showProgressDialog()
        val smsCode: String = binding.etSmsCode.text.toString()

        if (smsCode.isNotBlank()) {
            // Password and code are read before verifyPhoneCode and captured by its callback,
            // which receives the token and registers with it; fullPhone is re-read inside the
            // callback, so it reflects the fields at that moment.
            val password: String = binding.etPassword.text.toString()
            // 调用基础类方法处理短信验证
            verifyPhoneCode(smsCode) { token, _ ->
                // 合并两个流程，将短信验证逻辑嵌入到注册流程中
                CoreManager.getCore(IAuthCore::class.java).register(
                    "",
                    fullPhone,
                    fullPhone,
                    fullPhone,
                    smsCode,
                    password,
                    token,
                )
            }
        }
    }

    // 添加文本监听器
    private fun addTextWatchers() {
        // All three fields share the single textWatcher instance.
        binding.etPassword.addTextChangedListener(textWatcher)
        binding.phoneNumberEditText.addTextChangedListener(textWatcher)
        binding.etSmsCode.addTextChangedListener(textWatcher)
    }

    // 设置点击监听器
    private fun setupListeners() {
        // btn_get_code gets no listener in this method, so onClick sees it only if the layout uses
        // this click variable.
        binding.click = this
        binding.btnRegister.setOnClickListener(this)

        binding.titleBar.setOnBackBtnListener {
            finish()
        }
        // Tapping the code label opens the base class country picker.
        binding.tvCountryCode.setOnClickListener {
            showCountryPicker()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 防止内存泄漏
        binding.etPassword.removeTextChangedListener(textWatcher)

        // Dismisses any progress dialog still showing so it does not outlive the activity.
        if (getDialogManager().isDialogShowing()) {
            getDialogManager().dismissDialog()
        }
    }

    override fun showLoading(loadingView: View?) {
        // These IMvpBaseView hooks only delegate to shared helpers.
        LoadingHelper.showLoading(this, loadingView)
    }

    override fun showSwitchRoomDialog(promptMsg: Long, uid: Int) {
        RoomDialogHelper.showSwitchRoomDialog(this, promptMsg, uid)
    }

    companion object
}
