/*
 * Lets the user enter a phone number and an SMS code to bind, change or verify a phone, with the
 * mode set by the operator value passed to start. onCreate reads the extras, sets the title and
 * country prefix, and wires the listeners. A shared text watcher enables Next only while the
 * number and code fields are both non-empty. requestVerifyCode sends the SMS through the base
 * class, and onSmsSuccess or onSmsFail arrive as core client callbacks. submitBinding validates
 * the input and calls the presenter; its success switches operator 2 into change mode, while other
 * modes refresh user info and finish in onRequestUserInfo.
 */
package com.minevo.mobile.ui.bindphoneinput

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import com.pelridor.erban.databinding.ActivityBinderPhoneInputBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.components.auth.IAuthClient
import com.pelridor.xchat_core.components.user.IUserClient
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.bean.BindInfo
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_core.utils.loadPicture
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import app.storage.StringUtils
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseSmsActivity
import com.minevo.mobile.ui.filteroptional.ChooseCountryBottomSheetDialog
import com.minevo.mobile.ui.filteroptional.FilterOptionalUIModel
import com.minevo.mobile.ui.filteroptional.GenderType
import com.minevo.mobile.ui.useraccount.PhoneBindPresenter
import com.minevo.mobile.ui.useraccount.PhoneBindView
import com.minevo.mobile.utils.TextWatcherChangedListener
import country.CountryInfoHelper
import language.LanguageHelper
import loading.LoadingHelper

/**
 * 绑定手机号码输入页
 */
@CreatePresenter(PhoneBindPresenter::class)
class BindPhoneInputActivity : BaseSmsActivity<PhoneBindView, PhoneBindPresenter>(), PhoneBindView {

    private val binding by viewBinding(ActivityBinderPhoneInputBinding::bind)
    private var bindInfo: BindInfo? = null
    /**
     * Operator mode: 1 by default, replaced in onCreate by the intent extra and set to 3 by
     * switchToChangeMode; it picks the title and is sent to bindPhone.
     */
    private var phoneOperator: Int = 1

    /**
     * One watcher is attached to all three input fields, so typing a password also re-runs the
     * check, though the check ignores it. It is nullable so onDestroy can drop it after detaching.
     */
    private var textWatcher: TextWatcherChangedListener? = object : TextWatcherChangedListener(){
        override fun afterTextChanged(s: Editable) {
            binding.btnNext.setEnabled(checkInputValid())
        }
    }

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            bindInfo: BindInfo?,
            phoneOperator: Int
        ) {
            Intent(context, BindPhoneInputActivity::class.java).apply {
                // bindInfo 表示已经绑定过的手机信息
                // phoneOperator 当前手机号操作方式（绑定、更改绑定、验证）
                putExtra("PHONE_OPERATOR", phoneOperator)
                // This key must match the one read in onCreate exactly, or bindInfo arrives as
                // null.
                putExtra("BIND_INFOcheckOldPhoneNumberResult", bindInfo)
                context.startActivity(this)
            }
        }
    }

    /**
     * The password is not part of this check; submitBinding tests it separately, and only when the
     * field is visible.
     */
    private fun checkInputValid() = 
        StringUtils.isNotEmpty(binding.phoneNumberEditText.text) && StringUtils.isNotEmpty(binding.etAuthCode.text)

    private fun showCountryPicker() {
        val bottomSheet = ChooseCountryBottomSheetDialog(
            this,
            FilterOptionalUIModel.init(
                selectGender = GenderType.All,
                countryRegionInfo = null,
                needsLeftImageButton = false,
                getRegionAbbreviation = null
            )
        )
        // Registers this activity as the delegate, so the picker's confirmation comes back through
        // filterOptionalBottomSheetDialogDelegateDidConfirm.
        bottomSheet.setDelegate(delegate = this)
        bottomSheet.show()
    }

    private fun getPhoneNumber(): String {
        // Joins the displayed prefix and the local number with a dash, e.g. "+44" and "7700900123"
        // give "+44-7700900123".
        return binding.tvCountryPhonePrefix.text?.toString() + "-" + binding.phoneNumberEditText.text?.toString()
    }

    private fun requestVerifyCode() {
        val fullPhoneNumber = getPhoneNumber()
        // Only the local number is checked for emptiness; the prefix is sent as displayed.
        if (StringUtils.isEmpty(binding.phoneNumberEditText.text.toString())) {
            toast(getString(R.string.input_phone))
            return
        }
        getDialogManager().showLoadingDialog()
        sendSmsCode(fullPhoneNumber)
    }

    private fun onNextClick() {
        submitBinding()
    }

    /**
     * 提交绑定
     */
    private fun submitBinding() {
        val authCode = binding.etAuthCode.text.toString()
        val password = binding.etPassword.text.toString()

        // The password is required only when its field is shown; operator 2 hides it in onCreate,
        // so that mode skips this check.
        if (binding.etPassword.visibility == View.VISIBLE && password.isBlank()) {
            toast(R.string.confirm_password_fail)
            return
        }

        // In this mode a verification id from an earlier sendSmsCode must exist before the typed
        // code is even checked.
        if (isOverseaLogin()) {
            val codeContent = getSmsVerificationId() ?: ""
            if (codeContent.isBlank()) {
                toast(getString(R.string.s_the_verification_code_cannot_be_empty))
                return
            }
        }
        if (authCode.isBlank()) {
            toast(R.string.s_the_verification_code_cannot_be_empty)
            return
        }

        getDialogManager().showProgressDialog(this)
        if (isOverseaLogin()) {
            // Oversea path: the code is verified first, and the token and uid it yields go to
            // bindPhone without the typed code; the phone number is read again when the callback
            // runs.
            submitSmsCodeVerify(authCode) { token, uid ->
                mvpPresenter?.bindPhone(
                    getPhoneNumber(),
                    password,
                    binding.tvCountryPhonePrefix.text.toString(),
                    phoneOperator,
                    token,
                    uid
                )
            }
        } else {
            // Domestic path: the token and uid are empty and the typed code is passed as the last
            // argument.
            mvpPresenter?.bindPhone(
                getPhoneNumber(),
                password,
                binding.tvCountryPhonePrefix.text.toString(),
                phoneOperator,
                "",
                "",
                authCode
            )
        }
    }

    /**
     * // 更改绑定
     */
    fun switchToChangeMode() {
        // Value 3 falls into the else branch of the title choice in onCreate, so the title is set
        // explicitly below. Clearing the fields fires the watcher, which disables Next again.
        phoneOperator = 3

        binding.yyRoomTitle3.setTitle(getString(R.string.change_bind_phone))
        binding.etAuthCode.setText("")
        binding.phoneNumberEditText.setText("")
        binding.etPassword.setText("")

        // Makes the number field editable again so a new number can be typed over the one
        // pre-filled for operator 2.
        binding.phoneNumberEditText.setFocusable(true)
        binding.phoneNumberEditText.setFocusableInTouchMode(true)
        binding.phoneNumberEditText.setEnabled(true)
        binding.etPassword.setVisibility(View.VISIBLE)

        binding.verificationCodeTextView.setEnabled(true)
        binding.verificationCodeTextView.setText(getString(R.string.register_verify_code))
        // Resets the SMS tips so a fresh code can be requested for the new number.
        resetSmsCodeTips()
        binding.verificationCodeTextView.setClickable(true)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_binder_phone_input)

        // Android 13 and above use the typed getParcelableExtra overload; older versions use the
        // untyped one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bindInfo =
                intent.getParcelableExtra("BIND_INFOcheckOldPhoneNumberResult", BindInfo::class.java)
        } else {
            bindInfo =
                intent.getParcelableExtra("BIND_INFOcheckOldPhoneNumberResult")
        }

        // Falls back to 1 when the extra is missing.
        phoneOperator = intent.getIntExtra("PHONE_OPERATOR", 1)
        binding.yyRoomTitle3.setTitle(
            getString(
                when (phoneOperator) {
                    1 -> R.string.s_bind_mobile_number
                    2 -> R.string.change_bind_phone
                    else -> R.string.s_verify_old_mobile_number
                }
            )
        )

        // Runs only when bindInfo carries a country; otherwise the prefix, name and flag keep
        // whatever the layout shows.
        bindInfo?.country?.let { country ->
            setDefaultRegionAbbreviation(country)
            getCountryRegionController().fillDefaultCountryRegionInfo(getDefaultCountryRegionInfo())
            setTipsNeedsLeftImageButton(!checkBelongsMainland(getDefaultCountryRegionInfo()))
            setDefaultFilterOptionalUIModel(
                FilterOptionalUIModel.init(
                    countryRegionInfo = getDefaultCountryRegionInfo(),
                    needsLeftImageButton = false,
                )
            )
            val countryRegionInfo = CountryInfoHelper.getCountryRegionInfo(getDefaultCountryRegionInfo())
            binding.tvCountryPhonePrefix.text = "+${countryRegionInfo?.countryCode}"
            binding.tvCountryName.text = countryRegionInfo?.getCountryName(LanguageHelper.getSystemLanguageType())
            binding.ivCountry.loadPicture(this, countryRegionInfo?.countryIcon, 0, 0)
        }

        binding.yyRoomTitle3.setOnLeftImgBtnClickListener { finish() }
        binding.phoneNumberEditText.addTextChangedListener(textWatcher)
        binding.etAuthCode.addTextChangedListener(textWatcher)
        binding.etPassword.addTextChangedListener(textWatcher)

        binding.layoutCountry.setOnClickListener {
            showCountryPicker()
        }

        binding.verificationCodeTextView.setOnClickListener {
            requestVerifyCode()
        }

        binding.btnNext.setOnClickListener {
            onNextClick()
        }

        // Operator 2 pre-fills the already bound number and hides the password, which also turns
        // off the password check in submitBinding.
        if (phoneOperator == 2) {
            binding.phoneNumberEditText.setText(bindInfo?.rawPhone)
            binding.etPassword.visibility = View.GONE
        } else {
            binding.etPassword.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listeners are removed after super.onDestroy and the field is nulled, so the watcher
        // no longer refers to these views.
        binding.phoneNumberEditText.removeTextChangedListener(textWatcher)
        binding.etAuthCode.removeTextChangedListener(textWatcher)
        binding.etPassword.removeTextChangedListener(textWatcher)

        textWatcher = null
    }

    override fun showLoading(view: View) {
        LoadingHelper.showLoading(this, view)
    }

    override fun showSwitchRoomDialog(switchRoomUid: Long, switchRoomType: Int) {}

    override fun onPointerCaptureChanged(hasCapture: Boolean) { }

    @SuppressLint("SetTextI18n")
    override fun filterOptionalBottomSheetDialogDelegateDidConfirm(uiModel: FilterOptionalUIModel) {
        super.filterOptionalBottomSheetDialogDelegateDidConfirm(uiModel)
        binding.tvCountryName.text = uiModel.countryRegionInfo?.getCountryName(LanguageHelper.getSystemLanguageType())
        // The new prefix is what getPhoneNumber and bindPhone read on the next request or submit.
        binding.tvCountryPhonePrefix.text = "+" + uiModel.countryRegionInfo?.countryCode
        binding.ivCountry.loadPicture(this, uiModel.countryIconDrawable, 0, 0)
    }

    override fun onPhoneInfo(info: BindInfo?) { }

    override fun onThirdTypeBind(thirdType: Int) {}

    override fun onBindSuccess(type: Int) {
        // Closes the progress dialog opened in submitBinding.
        getDialogManager().dismissDialog()
        if (phoneOperator == 2) {
            // Success in operator 2 does not finish the screen; it clears the form and switches to
            // mode 3 for entering the new number.
            switchToChangeMode()
        } else {
            mvpPresenter?.apply {
                // User info is refreshed only when the presenter has a current user; the reply
                // comes back through onRequestUserInfo, which closes the screen.
                getCurrentUserInfo()?.apply {
                    CoreManager.getCore(IUserCore::class.java).requestCurrentUserInfo() // 刷新用户信息
                }
            }
        }
    }

    @CoreClient(coreClientClass = IAuthClient::class)
    fun onSmsSuccess() {
        // Starts the resend countdown on the code button once the SMS was sent.
        startSmsCountDown(binding.phoneNumberEditText, binding.verificationCodeTextView)
    }

    @CoreClient(coreClientClass = IAuthClient::class)
    fun onSmsFail(error: String?) {
        toast(error)
    }

    @CoreClient(coreClientClass = IUserClient::class)
    fun onRequestUserInfo(info: UserInfo?) {
        info?.apply {
            // Replies about other users are ignored; only the current user's refresh shows the
            // success toast and finishes.
            if (uid == getCurrentUserId()) {
                toast(getString(R.string.s_operate_successfully))
                finish()
            }
        }
    }
}
