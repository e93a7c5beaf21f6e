/*
 * Resets a password from a phone number with a country code, an SMS code and a new password. One
 * shared text watcher enables the next-step button from the three fields. The get-code button
 * sends an SMS to the combined "code-phone" string, and SMS results arrive through the
 * CoreClient-annotated callbacks, which start a countdown or show the error. The modify button
 * validates the input and calls the presenter's resetPassword2; its resetPassword view callback
 * closes the screen.
 */
package com.minevo.mobile.feature.login.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.view.isVisible

import app.storage.StringUtils
import app.user.UserInfoView

import by.kirich1409.viewbindingdelegate.viewBinding

import com.blankj.utilcode.util.RegexUtils
import com.pelridor.erban.databinding.ActivityForgetPswBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.components.CountryService
import com.pelridor.xchat_core.components.auth.IAuthClient
import com.pelridor.xchat_core.utils.loadPicture
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseSmsActivity
import com.minevo.mobile.feature.filteroptional.FilterOptionalUIModel
import com.minevo.mobile.feature.me.MinePresenter

@CreatePresenter(MinePresenter::class)
class ForgetPswActivity : BaseSmsActivity<UserInfoView, MinePresenter>(), View.OnClickListener, UserInfoView {
    /**
     * The delegate binds to the inflated content, so it is read only after setContentView in
     * onCreate.
     */
    private val binding by viewBinding(ActivityForgetPswBinding::bind)
    /**
     * Example: phone "123", code "123456" and password "abcdef" enable the button, while a
     * five-character password or a code that is not exactly six characters disables it. The
     * watcher is nullable so onDestroy can detach and drop it.
     */
    private var textWatcher: TextWatcher? = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            binding.nextStepButton.isEnabled = binding.phoneNumberEdit.text?.let {
                it.isNotEmpty() && binding.codeEditText.text?.isNotEmpty() == true && binding.codeEditText.text?.length == 6 && binding.passwordEditText.text != null && binding.passwordEditText.text!!.length > 5
            } ?: false
        }
    }
    /**
     * Set by validateInput on failure and shown by onClick as a toast.
     */
    private var errorMessage: String? = null


    /**
     * Example: "+86" and "5551234" give "+86-5551234"; a null text is written into the template as
     * "null".
     */
    private fun getFullPhone(): String {
        return "${binding.countryCodeText.text?.toString()}-${binding.phoneNumberEdit.text?.toString()}"
    }

    private fun validateInput(phone: String, psw: String): Boolean {
        // The password is checked first, so a short password is reported even when the phone is
        // also empty.
        if (StringUtils.isEmpty(psw) || psw.length < 6) {
            errorMessage = getString(R.string.s_password_length_is_6)
            return false
        } else if (StringUtils.isEmpty(phone)) {
            errorMessage = getString(R.string.empty_s_mobile_phone_number_cannot_be_empty1)
            return false
        }
        return true
    }

    private fun addTextWatchers() {
        // The same watcher instance is attached to all three fields so that onDestroy can remove
        // it from each.
        binding.phoneNumberEdit.addTextChangedListener(textWatcher)
        binding.codeEditText.addTextChangedListener(textWatcher)
        binding.passwordEditText.addTextChangedListener(textWatcher)
    }

    private fun setListeners() {
        binding.click = this
        binding.toolbar.setOnBackBtnListener { finish() }
        binding.countryCodeText.setOnClickListener { showCountryPicker() }
    }

    @SuppressLint("SetTextI18n")
    override fun filterOptionalBottomSheetDialogDelegateDidConfirm(uiModel: FilterOptionalUIModel) {
        super.filterOptionalBottomSheetDialogDelegateDidConfirm(uiModel)
        // Shows "+" plus the picked country code, and hides the flag when the icon string is
        // blank.
        binding.countryCodeText.text = "+${uiModel.countryRegionInfo?.countryCode}"
        binding.countryFlagImage.isVisible = !uiModel.countryIconDrawable.isNullOrBlank()
        binding.countryFlagImage.loadPicture(this, uiModel.countryIconDrawable, 0, 0)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_get_code -> {
                // RegexUtils.isMatch matches the whole text against "[0-9]*", so any non-digit
                // character gives the phone_regex toast instead of sending.
                binding.phoneNumberEdit.text!!.let {
                    if (!it.isBlank()) {
                        if (RegexUtils.isMatch("[0-9]*", it)) {
                            loadingDialog.show()
                            sendSmsCode(getFullPhone())
                        } else toast(R.string.phone_regex)
                    } else {
                        toast(getString(R.string.empty_s_please_enter_phone_number1))
                    }
                }
            }
            R.id.btn_modify -> {
                val psw = binding.passwordEditText.text.toString()
                val code = binding.codeEditText.text.toString()
                // Checks run in order: a non-empty code, then the password and phone, then, when
                // firebaseSmsEnabled, a verificationId from an earlier send. Only after these does
                // the loading dialog show and the presenter get the full phone, the country code
                // text, the password, the code and the flag.
                if (!StringUtils.isEmpty(code)) {
                    if (validateInput(getFullPhone(), psw)) {
                        if (firebaseSmsEnabled) {
                            if (verificationId.isNullOrBlank()) {
                                toast("You need to get a verification code first")
                                return
                            }
                        }
                        loadingDialog.show()
                        mvpPresenter!!.resetPassword2(
                            getFullPhone(),
                            binding.countryCodeText.text.toString(),
                            psw,
                            code,
                            firebaseSmsEnabled
                        )
                    } else {
                        loadingDialog.dismiss()
                        toast(errorMessage)
                    }
                } else {
                    loadingDialog.dismiss()
                    toast(R.string.s_the_verification_code_cannot_be_empty)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forget_psw)
        // countryCode comes from the base class and is used here only to load the flag image.
        val countryCode: String = this.countryCode
        val findCountryInfo = CountryService.getCountryInfoByCode(countryCode)
        binding.countryFlagImage.loadPicture(this, findCountryInfo?.countryIcon, 0, 0)
        addTextWatchers()
        setListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the field after detaching means this block can run at most once.
        textWatcher?.let {
            binding.codeEditText.removeTextChangedListener(it)
            binding.phoneNumberEdit.removeTextChangedListener(it)
            binding.passwordEditText.removeTextChangedListener(it)
            textWatcher = null
        }
    }

    @CoreClient(coreClientClass = IAuthClient::class)
    fun onSmsSuccess() {
        // Starts the resend countdown, using the phone field and the next-step text.
        startCountDown(binding.phoneNumberEdit, binding.nextStepText)
    }

    @CoreClient(coreClientClass = IAuthClient::class)
    fun onSmsFail(error: String?) {
        toast(error)
    }

    /**
     * Success callback from the presenter: hides the loading dialog and closes the screen.
     */
    override fun resetPassword() {
        loadingDialog.dismiss()
        finish()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ForgetPswActivity::class.java))
        }

    }
}
