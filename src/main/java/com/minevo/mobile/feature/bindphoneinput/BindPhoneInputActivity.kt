/*
 * An Android screen binds a phone number to the account, changes a bound number, or verifies the
 * old one, depending on an operator code passed at launch. onCreate reads the operator and an
 * optional BindInfo, seeds the country fields from it, and wires the listeners. The send-code
 * button validates the number and calls sendSmsCode, and the confirm button checks the form before
 * passing everything to the presenter's bindPhone. On success, operator 2 switches the form to
 * change mode (operator 3); other operators refresh the current user, and onRequestUserInfo then
 * closes the screen.
 */
package com.minevo.mobile.feature.bindphoneinput

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import com.blankj.utilcode.util.RegexUtils
import com.pelridor.erban.databinding.ActivityBinderPhoneInputBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.BindInfo
import com.pelridor.xchat_core.bean.UserInfo
import com.pelridor.xchat_core.components.CountryService
import com.pelridor.xchat_core.components.auth.IAuthClient
import com.pelridor.xchat_core.components.user.IUserClient
import com.pelridor.xchat_core.components.user.IUserCore
import com.pelridor.xchat_core.utils.loadPicture
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseSmsActivity
import com.minevo.mobile.contract.PhoneBindPresenter
import com.minevo.mobile.contract.PhoneBindView
import com.minevo.mobile.feature.filteroptional.ChooseCountryBottomSheetDialog
import com.minevo.mobile.feature.filteroptional.FilterOptionalUIModel
import com.minevo.mobile.feature.filteroptional.GenderType
import com.minevo.mobile.utils.TextWatcherChangedListener

import app.locale.LocaleUtils
import app.storage.StringUtils

@CreatePresenter(PhoneBindPresenter::class)
class BindPhoneInputActivity : BaseSmsActivity<PhoneBindView, PhoneBindPresenter>(), PhoneBindView {


    /**
     * The view-binding delegate binds to the activity's content view, so it must not be read
     * before setContentView runs in onCreate.
     */
    private val binding: ActivityBinderPhoneInputBinding  by viewBinding(ActivityBinderPhoneInputBinding::bind)

    /**
     * Selects the mode and is sent to bindPhone: 1 shows the bind title, 2 prefills the number and
     * hides the password, and any other value shows the verify-old-number title.
     * resetForChangePhone sets it to 3.
     */
    private var phoneOperator: Int = 1
    /**
     * Read from the launch intent; its country seeds the country fields and, in mode 2, its
     * rawPhone prefills the number.
     */
    private var bindInfo: BindInfo? = null


    companion object {
        @JvmStatic
        fun launch(context: Context, bindInfo: BindInfo?, type: Int){
            val intent = Intent(context, BindPhoneInputActivity::class.java)
            intent.putExtra("PHONE_OPERATOR", type)
            intent.putExtra("BIND_INFOcheckOldPhoneNumberResult", bindInfo)
            context.startActivity(intent)
        }
    }
    private fun requestVerification() {
        submitBindForm()
    }

    /**
     * One watcher instance is shared by all three inputs; it is nullable so onDestroy can release
     * it.
     */
    private var textWatcher: TextWatcherChangedListener? = object : TextWatcherChangedListener() {
        override fun afterTextChanged(s: Editable) {
            // The confirm button needs only a phone and a code; the password is checked later in
            // submitBindForm, when the field is visible.
            binding.confirmButton.isEnabled = isInputValid()
        }
    }

    private fun isInputValid(): Boolean {
        val hasPhone = StringUtils.isNotEmpty(binding.phoneNumberEditText.text)
        val hasCode = StringUtils.isNotEmpty(binding.verificationCodeEditText.text)
        return hasPhone && hasCode
    }


    /**
     * Sets this activity as the delegate, so the chosen country comes back through
     * filterOptionalBottomSheetDialogDelegateDidConfirm.
     */
    override fun showCountryPicker() {
        val model = FilterOptionalUIModel.init(GenderType.All, null, false, null)
        val dialog = ChooseCountryBottomSheetDialog(this, model)
        dialog.delegate = this
        dialog.show()
    }

    private fun buildPhoneNumber(): String{
        // Joins the dialing code and the number with a hyphen, e.g. "+44" and "7700900123" give
        // "+44-7700900123"; both the send-code and bind requests use this form.
        return "${binding.countryPhoneCodeTextView.text?.toString()}-${binding.phoneNumberEditText.text?.toString()}"
    }

    private fun validatePhoneAndRequestCode() {
        val phone = binding.phoneNumberEditText.getText()
        if (StringUtils.isEmpty(phone)) {
            toast(getString(R.string.input_phone))
            return
        }
        // The pattern allows digits only; an empty string would match, but the check above already
        // rejects empty input.
        if (!RegexUtils.isMatch("[0-9]*", phone)) {
            toast(R.string.phone_regex)
            return
        }
        // The progress dialog is shown before the request so the user cannot send repeated
        // requests while waiting.
        getLoadingDialog().showProgressDialog()
        sendSmsCode(buildPhoneNumber())
    }

    /**
     * Checks run in a fixed order: the password (only while its field is visible), then the
     * verificationId when firebaseSmsEnabled is set, then the typed code. The first failure shows
     * a toast and stops.
     */
    private fun submitBindForm() {
        val code = binding.verificationCodeEditText.text.toString()
        val pwd = binding.passwordEditText.text.toString()

        if (binding.passwordEditText.visibility == View.VISIBLE && pwd.isBlank()) {
            toast(R.string.confirm_password_fail)
            return
        }

        // On this path a verificationId must already exist, so the user has to request a code
        // before confirming.
        if (firebaseSmsEnabled && verificationId.isNullOrBlank()) {
            toast(getString(R.string.s_the_verification_code_cannot_be_empty))
            return
        }

        if (code.isBlank()) {

            toast(R.string.s_the_verification_code_cannot_be_empty)
            return
        }

        getLoadingDialog().showProgressDialog()
        // With firebaseSmsEnabled, verifySmsCode supplies a token and uid for bindPhone. Otherwise
        // both are passed as empty strings and the typed code goes as the last argument.
        if (firebaseSmsEnabled) {
            verifySmsCode(code) { token, uid ->
                mvpPresenter?.bindPhone(buildPhoneNumber(), pwd,  binding.countryPhoneCodeTextView.text.toString(), phoneOperator,
                    token, uid)
            }
        } else{
            mvpPresenter?.bindPhone(buildPhoneNumber(),
                pwd, binding.countryPhoneCodeTextView.text.toString(), phoneOperator, "","",
                code)
        }
    }

    override fun showBindInfo(phone: BindInfo?) {

    }

    override fun onThirdBindSuccess(thirdType: Int) {

    }

    @SuppressLint("SetTextI18n")
    override fun filterOptionalBottomSheetDialogDelegateDidConfirm(uiModel: FilterOptionalUIModel) {
        super.filterOptionalBottomSheetDialogDelegateDidConfirm(uiModel)

        binding.countryTextView.text = uiModel.countryRegionInfo?.getCountryName(LocaleUtils.getSystemLanguageType())
        binding.countryPhoneCodeTextView.text = "+${uiModel.countryRegionInfo?.countryCode}"
        binding.ivCountry.loadPicture(this, uiModel.countryIconDrawable, 0, 0)
    }
    /**
     * Puts the form into operator 3: it clears all inputs, makes the phone field editable again,
     * shows the password and stops any running countdown. It then re-enables the send-code button
     * so a new number can be verified.
     */
    fun resetForChangePhone() {
        phoneOperator = 3
        binding.titleBar.setTitle(getString(R.string.change_bind_phone))
        binding.verificationCodeEditText.setText("")
        binding.phoneNumberEditText.setText("")
        binding.passwordEditText.setText("")

        binding.phoneNumberEditText.isFocusable = true
        binding.phoneNumberEditText.isFocusableInTouchMode = true
        binding.phoneNumberEditText.isEnabled = true

        binding.passwordEditText.visibility = View.VISIBLE

        binding.verificationCodeTextView.isEnabled = true
        binding.verificationCodeTextView.text = getString(R.string.register_verify_code)
        cancelCountDown()
        binding.verificationCodeTextView.isClickable = true
    }

    override fun onPhoneBound(type: Int) {
        getLoadingDialog().dismissDialog()
        // In mode 2 the prefilled number has been accepted, so the form is reset to take the new
        // number. In other modes the user info is refreshed only when the presenter has a
        // logged-in user, and onRequestUserInfo finishes the flow.
        if (phoneOperator == 2){
            resetForChangePhone()
        } else {
            if (mvpPresenter?.loginUserInfo != null) {
                CoreManager.getCore(IUserCore::class.java).requestCurrentUserInfo()
            }
        }
    }

    override fun showSwitchRoomDialog(switchRoomUid: Long, switchRoomType: Int) {

    }

    override fun onPointerCaptureChanged(hasCapture: Boolean) {
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_binder_phone_input)

        // API 33 and later use the type-safe getParcelableExtra; older versions fall back to the
        // untyped overload.
        bindInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("BIND_INFOcheckOldPhoneNumberResult", BindInfo::class.java)
        } else {
            intent.getParcelableExtra<BindInfo>("BIND_INFOcheckOldPhoneNumberResult")
        }

        // Defaults to 1, the bind mode, when the extra is missing.
        phoneOperator = intent.getIntExtra("PHONE_OPERATOR", 1)

        binding.titleBar.setTitle(when(phoneOperator){
            1 -> getString(R.string.s_bind_mobile_number)
            2 -> getString(R.string.change_bind_phone)
            else -> getString(R.string.s_verify_old_mobile_number)
        }
        )

        bindInfo?.country?.let {
            countryCode = it
            smsViewModel.areaCode = countryCode
            // The alternate SMS path is turned on exactly when isCountryAllowed rejects the bound
            // country.
            firebaseSmsEnabled = !isCountryAllowed(countryCode)
            // Preselects the bound country for later opens of the country picker.
            filterOptionalUIModel =
                FilterOptionalUIModel.init(countryAbbr = countryCode, enableGenderFilterFeature = false)
            val country = CountryService.getCountryInfoByCode(countryCode)
            binding.countryPhoneCodeTextView.text = "+${country?.countryCode}"
            binding.countryTextView.text = country?.getCountryName(LocaleUtils.getSystemLanguageType())
            binding.ivCountry.loadPicture(this, country?.countryIcon, 0, 0)
        }

        binding.titleBar.setOnLeftImgBtnClickListener {
            finish()
        }

        binding.verificationCodeEditText.addTextChangedListener(textWatcher)
        binding.phoneNumberEditText.addTextChangedListener(textWatcher)
        binding.passwordEditText.addTextChangedListener(textWatcher)

        binding.countryBackgroundView.setOnClickListener {
            showCountryPicker()
        }

        binding.verificationCodeTextView.setOnClickListener {
            validatePhoneAndRequestCode()
        }

        binding.confirmButton.setOnClickListener {
            requestVerification()
        }

        // Mode 2 prefills the number from bindInfo and hides the password, so submitBindForm skips
        // the password check.
        if ( phoneOperator == 2) {
            binding.phoneNumberEditText.setText(bindInfo?.rawPhone)
            binding.passwordEditText.visibility = View.GONE
        } else {
            binding.passwordEditText.visibility = View.VISIBLE
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // The watcher is detached from each field and then dropped after the parent's teardown.
        binding.phoneNumberEditText.removeTextChangedListener(textWatcher)
        binding.verificationCodeEditText.removeTextChangedListener(textWatcher)
        binding.passwordEditText.removeTextChangedListener(textWatcher)
        textWatcher = null
    }


    @CoreClient(coreClientClass = IAuthClient::class)
    fun onSmsSuccess() {
        startCountDown(binding.phoneNumberEditText, binding.verificationCodeTextView)
    }

    @CoreClient(coreClientClass = IAuthClient::class)
    fun onSmsFail(errorStr: String?) {
        toast(errorStr)
    }

    /**
     * 当前用户信息
     *
     * @param userInfo
     */
    @CoreClient(coreClientClass = IUserClient::class)
    fun onRequestUserInfo(userInfo: UserInfo?) {
        // A null result is ignored. The screen closes only when the reported uid matches
        // currentUserId, so info for any other user has no effect.
        userInfo ?: return
        if (userInfo.uid == currentUserId) {
            toast(getString(R.string.s_operate_successfully))
            finish()
        }
    }
}
