/*
 * Registers a new account from a phone number, an SMS code and a password. onCreate loads the flag
 * for the inherited countryCode, attaches one shared text watcher to the password, phone and code
 * fields, and wires the click handlers. Asking for a code sends an SMS to accountName. Submitting
 * either verifies the code through the inherited verifySmsCode when firebaseSmsEnabled is set, or
 * checks the password locally, and then calls IAuthCore.register. Results come back through the
 * @CoreClient callbacks, which dismiss the progress dialog and toast; on success the screen also
 * finishes.
 */
package com.minevo.mobile.feature.login.register

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.minevo.mobile.utils.TextWatcherChangedListener
import app.storage.StringUtils
import com.blankj.utilcode.util.RegexUtils
import com.pelridor.erban.databinding.ActivityRegisterBinding
import com.pelridor.erban.libcommon.base.IMvpBaseView
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.components.CountryService
import com.pelridor.xchat_core.components.auth.IAuthClient
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.utils.loadPicture
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseSmsActivity
import com.minevo.mobile.contract.presenter.LoginPresenter
import com.minevo.mobile.feature.filteroptional.FilterOptionalUIModel

@CreatePresenter(LoginPresenter::class)
class RegisterActivity : BaseSmsActivity<Any, LoginPresenter>(), IMvpBaseView, View.OnClickListener {

    private val binding: ActivityRegisterBinding by viewBinding(ActivityRegisterBinding::bind)
    /**
     * Written only by validateInput when a check fails, and read right afterwards to toast the
     * reason; it keeps the last failure until the next one overwrites it.
     */
    private var errorMessage: String? = null

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        val countryInfo = CountryService.getCountryInfoByCode(countryCode)
        binding.countryFlag.loadPicture(this, countryInfo?.countryIcon, 0, 0)
        addTextWatchers()
        setupListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.passwordEdit.removeTextChangedListener(textWatcher)
        // Closes a progress dialog that is still showing, such as one opened by a send or submit
        // whose result has not arrived before the activity is destroyed.
        if (getDialogManager().isDialogShowing()) {
            getDialogManager().dismissDialog()
        }
    }

    /**
     * Rebuilt from the current field text on every read, so "+44" and "7700900123" give
     * "+44-7700900123"; the "+" comes from the country picker callback below.
     */
    private val accountName: String
        get() {
            return "${binding.countryCodeText.text?.toString()}-${binding.phoneEdit.text?.toString()}"
        }

    /**
     * The three fields share this single watcher, so every edit re-checks all three, and the
     * button's state depends only on what the fields hold now.
     */
    private val textWatcher: TextWatcherChangedListener = object : TextWatcherChangedListener() {
        override fun afterTextChanged(s: Editable) {
            binding.submitButton.isEnabled = !binding.passwordEdit.text.toString().isBlank() && !binding.phoneEdit.text.toString().isBlank() && !binding.codeEdit.text.toString().isBlank()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_get_code -> {
                val phone = binding.phoneEdit.text!!

                if (phone.isNotBlank()) {
                    // Blank input was already turned away above, so this digits-only pattern
                    // rejects input like "123a" and lets "0123" through to sendSmsCode.
                    if (!RegexUtils.isMatch("[0-9]*", phone)) {
                        toast(R.string.phone_regex)
                    } else {
                        getDialogManager().showProgressDialog()
                        sendSmsCode(accountName)
                    }
                } else {
                    toast(getString(R.string.empty_s_please_enter_phone_number1));
                }
            }
            R.id.btn_register -> {
                // In this mode a verificationId from an earlier code request must exist, and it is
                // checked before the code field is checked for blank.
                if (firebaseSmsEnabled) {
                    val verificationId = this.verificationId
                    if (verificationId.isNullOrBlank()) {
                        toast("You need to get a verification code first")
                        return
                    }
                }

                val smsCode: String = binding.codeEdit.text.toString()
                if (smsCode.isBlank()) {
                    toast(getString(R.string.s_the_verification_code_cannot_be_empty))
                } else {
                    if (firebaseSmsEnabled) {
                        signInWithPhoneAuthCredential()
                    } else {
                        val psw: String = binding.passwordEdit.text.toString()
                        // On a failed check the dialog is dismissed and errorMessage explains
                        // which rule failed; on success accountName is passed in three argument
                        // slots and the last argument is an empty string.
                        if (validateInput(accountName, psw))
                            CoreManager.getCore(IAuthCore::class.java).register("", accountName, accountName, accountName, smsCode, psw, "")
                        else {
                            getDialogManager().dismissDialog()
                            toast(errorMessage)
                        }
                    }
                }
            }
        }
    }

    private fun setupListeners() {
        binding.setClick(this)
        binding.submitButton.setOnClickListener(this)
        binding.toolbar.setOnBackBtnListener {
            finish()
        }
        binding.countryCodeText.setOnClickListener {
            showCountryPicker()
        }
    }

    /**
     * The code and password are read before the asynchronous verification, but accountName is read
     * inside the callback, so it reflects the fields at that later moment; the token from
     * verifySmsCode fills the last register argument.
     */
    private fun signInWithPhoneAuthCredential() {
        getDialogManager().showProgressDialog()
        val smsCode = binding.codeEdit.text.toString()
        if (smsCode.isNotBlank()) {
            val psw = binding.passwordEdit.text.toString()
            verifySmsCode(smsCode) { token, _ ->
                CoreManager.getCore(IAuthCore::class.java).register(
                    "",
                    accountName,
                    accountName,
                    accountName,
                    smsCode,
                    psw,
                    token
                )
            }
        }
    }

    /**
     * The password is checked first, so a five-character password such as "12345" fails even when
     * the phone is also empty.
     */
    private fun validateInput(phone: String, psw: String): Boolean {
        if (StringUtils.isEmpty(psw) || psw.length < 6) {
            errorMessage = this.getString(R.string.s_password_length_is_6)
            return false
        }
        if (StringUtils.isEmpty(phone)) {
            errorMessage = this.getString(R.string.empty_s_mobile_phone_number_cannot_be_empty1)
            return false
        }
        return true
    }

    private fun addTextWatchers() {
        binding.passwordEdit.addTextChangedListener(textWatcher)
        binding.phoneEdit.addTextChangedListener(textWatcher)
        binding.codeEdit.addTextChangedListener(textWatcher)
    }

    /**
     * Success path: toasts, closes the progress dialog and finishes, returning to the previous
     * screen.
     */
    @CoreClient(coreClientClass = IAuthClient::class)
    fun onRegister(phone: String?, pwd: String?) {
        toast(R.string.s_registration_is_successful)
        getDialogManager().dismissDialog()
        finish()
    }

    @CoreClient(coreClientClass = IAuthClient::class)
    fun onRegisterFail(code: Int, error: String?) {
        // Dismisses the dialog before showing the server's error text so the user can retry.
        getDialogManager().dismissDialog()
        toast(error)
    }

    @CoreClient(coreClientClass = IAuthClient::class)
    fun onSmsSuccess() {
        // Starts the resend countdown on the send-code view once the SMS has gone out.
        startCountDown(binding.phoneEdit, binding.sendCodeView)
    }

    @CoreClient(coreClientClass = IAuthClient::class)
    fun onSmsFail(error: String?) {
        toast(error)
    }

    @SuppressLint("SetTextI18n")
    override fun filterOptionalBottomSheetDialogDelegateDidConfirm(uiModel: FilterOptionalUIModel) {
        super.filterOptionalBottomSheetDialogDelegateDidConfirm(uiModel)
        // This text feeds accountName, so a later send or register uses the newly picked code; the
        // flag is hidden when the picked icon is blank.
        binding.countryCodeText.text = "+" + uiModel.countryRegionInfo?.countryCode
        binding.countryFlag.isVisible = !uiModel.countryIconDrawable.isNullOrBlank()
        binding.countryFlag.loadPicture(this, uiModel.countryIconDrawable, 0, 0)
    }
}
