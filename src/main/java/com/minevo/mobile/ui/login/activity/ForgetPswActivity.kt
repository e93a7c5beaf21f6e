/*
 * Drives a password-reset screen where the user picks a country code, enters a phone number,
 * requests an SMS code and submits a new password. One text watcher shared by the three inputs
 * enables the modify button. Taps reach onClick: the get-code branch asks BaseSmsActivity for an
 * SMS, and the modify branch validates and then calls the presenter's resetUserPassword. SMS
 * results arrive through the IAuthClient callbacks, and the presenter's resetPassword callback
 * closes the screen.
 */
package com.minevo.mobile.ui.login.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import com.pelridor.erban.databinding.ActivityForgetPswBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.components.auth.IAuthClient
import com.pelridor.xchat_core.utils.loadPicture
import com.pelridor.xchat_framework.coremanager.CoreClient
import app.storage.StringUtils
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseSmsActivity
import com.minevo.mobile.ui.filteroptional.FilterOptionalUIModel
import com.minevo.mobile.ui.me.MinePresenter

import watcher.SimpleTextWatcher
import country.CountryInfoHelper
import app.user.UserInfoView as MineView

@CreatePresenter(MinePresenter::class)
class ForgetPswActivity : BaseSmsActivity<MineView, MinePresenter>(), View.OnClickListener,
    MineView {

    private val binding: ActivityForgetPswBinding by viewBinding(ActivityForgetPswBinding::bind)

    // Enables the submit button only when phone, a 6-digit code and a password of at least 6 characters are entered
    private var inputWatcher: SimpleTextWatcher? = object : SimpleTextWatcher() {
        override fun afterTextChanged(editable: Editable) {
            // Runs for an edit in any of the three fields and re-checks all of them, so a code of
            // "12345" keeps the button disabled whichever field changed.
            binding.btnModify.isEnabled = !(binding.phoneNumberEditText.text.isNullOrEmpty() ||
                    binding.codeEditText.text.isNullOrEmpty() ||
                    binding.codeEditText.text.length != 6 ||
                    binding.passwordEditText.text.isNullOrEmpty() ||
                    binding.passwordEditText.text.length <= 5)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ForgetPswActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything touches binding, because the binding is bound from this
        // inflated content view.
        setContentView(R.layout.activity_forget_psw)

        // The country info can be null, so a null icon may be handed to loadPicture.
        val ci = CountryInfoHelper.getCountryInfo(getCountryKey())
        binding.ivCountry.loadPicture(
            this,
            ci?.countryIcon,
            0,
            0
        )
        addTextWatchers()
        setupListeners()
    }

    @SuppressLint("SetTextI18n")
    override fun filterOptionalBottomSheetDialogDelegateDidConfirm(uiModel: FilterOptionalUIModel) {
        super.filterOptionalBottomSheetDialogDelegateDidConfirm(uiModel)
        // A picked code of "44" shows as "+44". getFullPhone later reads this label as the phone
        // prefix, and resetUserPassword receives it as the country code.
        binding.tvCountryCode.text = "+" + uiModel.countryRegionInfo?.countryCode

        // The flag is hidden when the picked entry has no icon.
        binding.ivCountry.visibility =
            if (uiModel.countryIconDrawable.isNullOrBlank()) View.GONE else View.VISIBLE

        binding.ivCountry.loadPicture(
            this,
            uiModel.countryIconDrawable,
            0,
            0
        )
    }

    private fun addTextWatchers() {
        binding.phoneNumberEditText.addTextChangedListener(inputWatcher)
        binding.codeEditText.addTextChangedListener(inputWatcher)
        binding.passwordEditText.addTextChangedListener(inputWatcher)
    }

    private fun setupListeners() {
        binding.setClick(this)

        binding.titleBar.setOnBackBtnListener { onBackClick(it) }
        // Tapping the country code label opens the country picker, whose result comes back through
        // filterOptionalBottomSheetDialogDelegateDidConfirm.
        binding.tvCountryCode.setOnClickListener { onGetCodeClick(it) }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onGetCodeClick(view: View) {
        showCountryPicker()
    }

    override fun onClick(view: View) {
        if (view.id == R.id.btn_get_code) {
            val fullPhone = getFullPhone()
            // Checks the raw phone field rather than fullPhone, because fullPhone always contains
            // the "-" separator and is never empty.
            if (!binding.phoneNumberEditText.text.isNullOrBlank()) {
                getDialogManager().showProgressDialog()
                requestSmsCode(fullPhone)
            } else {
                toast(getString(R.string.empty_s_please_enter_phone_number1))
            }
        } else if (view.id == R.id.btn_modify) {
            val password = binding.passwordEditText.text.toString()
            val phoneCode = binding.codeEditText.text.toString()

            //验证码
            if (StringUtils.isEmpty(phoneCode)) {
                getDialogManager().dismissDialog()
                toast(R.string.s_the_verification_code_cannot_be_empty)
                return
            }

            // On failure, validateInput leaves the reason in errorMessage.
            if (!validateInput(getFullPhone(), password)) {
                getDialogManager().dismissDialog()
                toast(errorMessage)
                return
            }
            // The `?: true` treats a null token the same as a blank one, so the reset is blocked
            // until a verification token exists.
            if (needVerification() && getVerifyToken()?.isBlank() ?: true) {
                toast("You need to get a verification code first")
                return
            }
            getDialogManager().showProgressDialog()
            // The `!!` throws if no presenter is attached. The progress dialog stays open until
            // resetPassword dismisses it.
            getMvpPresenter()!!.resetUserPassword(getFullPhone(), binding.tvCountryCode.text.toString(), password, phoneCode, needVerification())
        }
    }

    private var errorMessage: String? = null

    /**
     * The password is checked before the phone, so only the first failure is reported. For
     * example, "abc12" has length 5 and yields the password-length message.
     */
    private fun validateInput(phone: String, password: String): Boolean {
        if (StringUtils.isEmpty(password) || password.length < 6) {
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
    fun onSmsSuccess() {
        // Runs only after the SMS request succeeds and starts the resend countdown on the get-code
        // button.
        startSmsCountDown(binding.phoneNumberEditText, binding.btnGetCode)
    }

    @CoreClient(coreClientClass = IAuthClient::class)
    fun onSmsFail(error: String?) {
        toast(error)
    }

    private fun getFullPhone(): String {
        // A label of "+44" and a number "7700" give "+44-7700".
        return "${binding.tvCountryCode.text?.toString()}-${binding.phoneNumberEditText.text?.toString()}"
    }

    /**
     * Presenter callback after a successful reset; it closes the progress dialog opened on submit
     * and leaves the screen.
     */
    override fun resetPassword() {
        getDialogManager().dismissDialog()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the shared watcher from all three fields, then clears it so this block runs at
        // most once.
        inputWatcher?.let {
            binding.codeEditText.removeTextChangedListener(it)
            binding.phoneNumberEditText.removeTextChangedListener(it)
            binding.passwordEditText.removeTextChangedListener(it)
            inputWatcher = null
        }
    }
}
