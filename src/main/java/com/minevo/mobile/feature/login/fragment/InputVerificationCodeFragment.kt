/*
 * Runs a phone verification code screen inside a Fragment whose layout holds a toolbar and a
 * ComposeView, for either registration or password reset. initContentView sets the toolbar title
 * and back action and ties the composition to the view lifecycle, and initData sets
 * InputVerificationCodeScreen as the content. That screen asks the view model which SMS channel to
 * use. When useOtherSmsChannel is true, codes are sent through Firebase phone auth, the
 * verificationId is kept from the onCodeSent callback, and a typed code is first signed in with
 * Firebase and then checked by the view model; otherwise sending and checking both go through the
 * view model. The view model's smsResult then closes the progress dialog and either moves on to
 * the password step or shows the error.
 */
package com.minevo.mobile.feature.login.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UiMessageUtils
import com.google.firebase.Firebase
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.auth
import com.qualerix.library_utils.log.LogUtil
import com.pelridor.erban.databinding.ActivityComposeViewBinding
import com.pelridor.xchat_core.components.auth.IAuthClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.base.simple.SimpleFragment
import com.minevo.mobile.extend.GradientButton
import com.minevo.mobile.extend.getResColor
import com.minevo.mobile.extend.isNotNullOrEmpty
import com.minevo.mobile.feature.login.dialog.LoginModuleProgressDialog
import com.minevo.mobile.feature.login.view.CodeTextField
import com.minevo.mobile.feature.login.view.CountdownTimer
import com.minevo.mobile.feature.login.vm.LoginModuleViewModel
import java.util.concurrent.TimeUnit
import navigation.FragmentNavigator

class InputVerificationCodeFragment : SimpleFragment() {
    /**
     * Binds to the layout given by layoutId, which supplies the toolbar and composeView used
     * below.
     */
    private val binding by viewBinding(ActivityComposeViewBinding::class.java, CreateMethod.BIND)
    /**
     * Holds at most one dialog; null means none is held, and showProgressDialog only creates one
     * while this is null.
     */
    private var progressDialog: LoginModuleProgressDialog? = null
    /**
     * Used only for signInWithCredential; sendVerificationCode uses Firebase.auth, which is the
     * same default FirebaseAuth instance.
     */
    private val mAuth: FirebaseAuth = FirebaseAuth.getInstance()
    /**
     * Replaced on every onCodeSent, so a resend makes verifyCode use the newest id.
     */
    private var verificationId: String? = null

    /**
     * Falls back to 2 when the argument is missing or not an Int; 2 shows registration texts and 3
     * shows reset texts.
     */
    private val mVerificationCodeModel by lazy {
        arguments?.get("verification_code_model") as? Int ?: 2
    }
    /**
     * The three string arguments fall back to an empty string when missing or not a String.
     */
    private val mAreaCode by lazy { arguments?.get("area_code") as? String ?: "" }
    private val mPhone by lazy { arguments?.get("phone") as? String ?: "" }
    private val mCountryShort by lazy { arguments?.get("country_short") as? String ?: "" }

    companion object {

        /**
         * The continue button only becomes clickable once the typed code has at least this many
         * characters.
         */
        private const val CODE_LENGTH = 6 // 验证码长度固定为 6

        /**
         * Bundle keys must match the ones the lazy properties above read; the lazy reads happen on
         * first use, after arguments are set here.
         */
        @JvmStatic
        fun newInstance(
            verificationCodeModel: Int, areaCode: String, countryShort: String, phone: String
        ): InputVerificationCodeFragment {
            return InputVerificationCodeFragment().apply {
                arguments = bundleOf(
                    "verification_code_model" to verificationCodeModel,
                    "area_code" to areaCode,
                    "phone" to phone,
                    "country_short" to countryShort
                )
            }
        }
    }

    /**
     * Left empty because the arguments are read lazily through the properties above.
     */
    override fun handleArguments(arguments: Bundle?) {}

    override val layoutId: Int
        get() = R.layout.activity_compose_view

    /**
     * Only prepares the toolbar and composition strategy; the Compose content itself is set in
     * initData.
     */
    override fun initContentView(savedInstanceState: Bundle?, contentView: View) {
        setupTitle()
        setupComposeView()
    }

    /**
     * A call while a dialog is already held does nothing, so repeated continue clicks do not stack
     * dialogs.
     */
    private fun showProgressDialog() {
        if (progressDialog == null) {
            progressDialog =
                LoginModuleProgressDialog.newInstance(getString(R.string.s_160_logging_in))
            progressDialog?.show(childFragmentManager, "LoginModuleProgressDialog")
        }
    }

    /**
     * When the dialog is not both added and visible, nothing happens and the reference is kept.
     */
    private fun dismissProgressDialog() {
        // 判断对话框是否已经显示并且当前是可见的状态
        if (progressDialog != null && progressDialog!!.isAdded && progressDialog!!.isVisible) {
            // 关闭对话框
            progressDialog?.dismiss()
            progressDialog = null
        }
    }

    /**
     * Builds a credential from the stored verificationId and the typed code and signs in with
     * Firebase; on success tokenListener gets the user's uid first and phone number second. The
     * listener is bound to parentActivity.
     */
    private fun verifyCode(code: String, tokenListener: (token: String, code: String) -> Unit) {
        // verificationId is set only in onCodeSent. Before that, submitting a code only closes
        // the progress dialog.
        if (verificationId != null) {
            val credential = PhoneAuthProvider.getCredential(verificationId!!, code)
            mAuth.signInWithCredential(credential).addOnCompleteListener(
                parentActivity
            ) { task ->
                if (!task.isSuccessful) {
                    // On a failed sign-in the dialog is closed directly, without the isAdded and
                    // isVisible checks, and the error is shown; the backend check is not reached.
                    progressDialog?.dismiss()
                    progressDialog = null
                    ToastUtils.showShort(task.exception?.localizedMessage ?: "")
                    return@addOnCompleteListener
                }
                val user = task.result?.user
                // When there is no user, the listener still runs, with empty
                // strings for both the uid and the phone number instead of null.
                tokenListener.invoke(user?.uid ?: "", user?.phoneNumber ?: "")
            }
        } else {
            progressDialog?.dismiss()
            progressDialog = null
        }
    }


    /**
     * Expects a full number with a leading plus, built by the callers as "+" + area code + number,
     * for example "+8613800138000". useAppLanguage makes Firebase use the app's language, and the
     * 60 second timeout is for automatic code retrieval.
     */
    private fun sendVerificationCode(phone: String) {
        Firebase.auth.useAppLanguage()

        val options = PhoneAuthOptions.newBuilder(Firebase.auth)
            .setPhoneNumber(phone) // Phone number to verify
            .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
            .setActivity(parentActivity)
            .setCallbacks(object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                // Left empty, so automatic verification does not sign in; the user still has to
                // type the code and press continue.
                override fun onVerificationCompleted(phoneAuthCredential: PhoneAuthCredential) {
                    // Firebase 认可
                }

                override fun onVerificationFailed(e: FirebaseException) {
                    LogUtil.e("BaseSmsActivity", "onVerificationFailed: ${e.message}")
                    // 验证失败
                    ToastUtils.showShort(e.localizedMessage ?: "")
                }

                // Stores the id that verifyCode needs and tells registered IAuthClient clients
                // with the "onSmsSuccess" event.
                override fun onCodeSent(
                    verificationId: String,
                    forceResendingToken: PhoneAuthProvider.ForceResendingToken
                ) {
                    // The qualified this is needed because the parameter has the same name as the
                    // property.
                    this@InputVerificationCodeFragment.verificationId = verificationId
                    CoreManager.notifyClients(IAuthClient::class.java, "onSmsSuccess")
                }

                override fun onCodeAutoRetrievalTimeOut(s: String) {
                    LogUtil.w("BaseSmsActivity", "onCodeAutoRetrievalTimeOut: $s")
                }
            })
            .build()
        PhoneAuthProvider.verifyPhoneNumber(options)
    }

    /**
     * Any mode other than 2 gets the reset password title, while the content texts below treat
     * only 3 as reset.
     */
    private fun setupTitle() {
        val title = if (mVerificationCodeModel == 2) {
            R.string.s_160_phone_number_register
        } else {
            R.string.s_160_reset_password
        }
        // 设置导航栏内容
        binding.toolbar.setTitle(title)

        // 设置Back按钮点击事件
        binding.toolbar.setOnBackBtnListener { view -> onBackButtonClick(view) }
    }

    private fun onBackButtonClick(view: View?) {
        // 处理Back按钮点击事件
        navigateBack()
    }

    /**
     * Pops only when the host is an AppCompatActivity; with any other host the back action does
     * nothing.
     */
    private fun navigateBack() {
        val activity = parentActivity
        if (activity is AppCompatActivity) {
            FragmentNavigator.pop(activity.supportFragmentManager)
        }
    }

    /**
     * Disposing with viewLifecycleOwner lets the composition end with the Fragment's view instead
     * of the Fragment itself.
     */
    private fun setupComposeView() {
        // 组合随 Fragment 视图的生命周期销毁
        binding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
        )
    }

    /**
     * Below CODE_LENGTH characters a plain Box is drawn in the disabled colors with no click
     * handler, so onClick cannot fire until the code is long enough.
     */
    @Composable
    private fun ContinueButtonItem(
        modifier: Modifier = Modifier, inputFieldContent: String, onClick: () -> Unit = {}
    ) {
        if (inputFieldContent.length >= CODE_LENGTH) {
            GradientButton(
                modifier = modifier,
                text = stringResource(R.string.s_160_continue),
                onClick = { onClick() },
                height = 50f,
                fontSize = 18
            )
        } else {
            Box(
                modifier = modifier
                    .clip(RoundedCornerShape(28.dp))
                    .background(colorResource(id = R.color.common_button_disable_color)),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    stringResource(R.string.s_160_continue),
                    color = colorResource(id = R.color.color_DAB2FF),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
        }

    }

    /**
     * Keeps the typed code and the countdown flag in remembered state and reports actions through
     * the two callbacks. Modes 2 and 3 pick the title and tips; any other mode hides both. With
     * area code "86" and phone "13800138000" the number reads "+86 13800138000".
     */
    @Composable
    private fun InputVerificationCodeContent(
        modifier: Modifier = Modifier,
        verificationCodeMode: Int,
        areaCode: String,
        phone: String,
        onContinueClick: (verificationCode: String) -> Unit = {},
        onGetVerificationCode: () -> Unit = {},
    ) {
        Column(modifier = modifier) {
            val title = when (verificationCodeMode) {
                2 -> stringResource(R.string.s_160_verification_for_register) // 注册
                3 -> stringResource(R.string.s_160_verification_for_reset) // 修改密码
                else -> ""
            }
            if (title.isNotNullOrEmpty()) {
                Text(
                    title,
                    modifier = Modifier.padding(start = 24.dp, top = 48.dp),
                    color = colorResource(id = R.color.color_333333),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
            }
            val tips = when (verificationCodeMode) {
                2 -> stringResource(R.string.s_160_unregistered_phone_number) // 注册
                3 -> stringResource(R.string.s_160_registered_phone_number) // 修改密码
                else -> ""
            }
            if (tips.isNotNullOrEmpty()) {
                Text(
                    tips,
                    modifier = Modifier.padding(start = 24.dp, top = 20.dp),
                    color = colorResource(id = R.color.color_7D7D7D),
                    fontSize = 14.sp
                )
            }
            val fullPhoneNumber = "+$areaCode $phone"
            Text(
                fullPhoneNumber,
                modifier = Modifier.padding(start = 24.dp, top = 20.dp),
                color = colorResource(id = R.color.color_333333),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            // Lives only as long as this composition; disposing the view drops the typed code.
            val inputFieldContent = remember { mutableStateOf("") }
            // 验证码输入部分
            CodeTextField(
                code = inputFieldContent.value,
                onCodeChange = { code -> inputFieldContent.value = code },
                modifier = Modifier
                    .padding(top = 20.dp, bottom = 25.dp)
                    .fillMaxWidth()
                    .height(52.dp),
                shape = RoundedCornerShape(8.dp),
                backgroundColor = colorResource(id = R.color.color_F1F1F1),
                border = BorderStroke(0.dp, Color.Transparent),
                focusedBorder = BorderStroke(0.dp, Color.Transparent),
                textStyle = TextStyle(
                    color = colorResource(id = R.color.color_333333),
                    fontSize = 27.sp,
                    fontWeight = FontWeight.Bold
                ),
                cursorBrush = SolidColor(colorResource(id = R.color.color_FFA0A0A0))
            )
            // Starts false even though the Firebase channel sends a first code on entry, so the
            // request link shows at first.
            val isCountdownRunning = remember { mutableStateOf(false) }
            // 获取验证码按钮
            if (isCountdownRunning.value) {
                // While running, the request link is replaced by a 60 second countdown, so no new
                // code can be requested until its finish callback clears the flag.
                CountdownTimer(
                    Modifier.align(Alignment.CenterHorizontally),
                    60,
                    {
                        isCountdownRunning.value = false // 倒计时结束后可以再次请求验证码
                    },
                    15.sp,
                    colorResource(id = R.color.color_ABABAB)
                ) { seconds -> "${seconds}s" }
            } else {
                Text(
                    stringResource(R.string.empty_s_160_get_verification_code1),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .clickable {
                            // The callback runs before the countdown starts, and the countdown
                            // starts whatever the callback's outcome.
                            onGetVerificationCode.invoke()
                            isCountdownRunning.value = true // 倒计时开始
                        },
                    color = colorResource(id = R.color.common_accent_start_color),
                    fontSize = 15.sp
                )
            }

            // 继续按钮
            ContinueButtonItem(
                modifier = Modifier
                    .padding(horizontal = 40.dp, vertical = 36.dp)
                    .height(55.dp)
                    .fillMaxWidth(),
                inputFieldContent = inputFieldContent.value
            ) {
                // Passes the code as it stands at the moment of the click.
                onContinueClick.invoke(inputFieldContent.value)
            }
        }
    }

    /**
     * Shows registration mode with sample numbers; the callbacks keep their empty defaults.
     */
    @Preview
    @Composable
    private fun InputVerificationCodePreview() {
        InputVerificationCodeContent(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            verificationCodeMode = 2,
            areaCode = "86",
            phone = "13800138000"
        )
    }

    /**
     * Connects the stateless content to the view model and the Fragment's Firebase helpers, and
     * reacts to each smsResult change.
     */
    @Composable
    private fun InputVerificationCodeScreen(
        modifier: Modifier = Modifier,
    ) {
        val viewModel: LoginModuleViewModel = mavericksViewModel()
        // Keyed on Unit, so the channel is picked for the country and, on the Firebase channel, the
        // first code is sent once when this screen enters composition.
        LaunchedEffect(Unit) {
            viewModel.refreshSmsChannel(mCountryShort)
            if (viewModel.useOtherSmsChannel) {
                sendVerificationCode("+$mAreaCode$mPhone")
            }
        }
        // Recomposes on each change of smsResult, which re-keys the result effect below.
        val smsResult by viewModel.collectAsState { it.smsResult }
        InputVerificationCodeContent(
            modifier = modifier,
            verificationCodeMode = mVerificationCodeModel,
            areaCode = mAreaCode,
            phone = mPhone,
            onContinueClick = { smsCode ->
                showProgressDialog()
                if (viewModel.useOtherSmsChannel) {
                    // On the Firebase channel the backend receives the Firebase uid as uniKey. A
                    // failed sign-in shows its error and does not reach the backend.
                    verifyCode(smsCode) { token, _ ->
                        viewModel.checkChuanglanSMS(
                            phone = token,
                            smsCode = smsCode,
                        )
                    }
                } else {
                    // On the other channel the number is sent as area code, dash, number, for
                    // example "86-13800138000".
                    viewModel.checkChuanglanSMS(
                        phone = "$mAreaCode-$mPhone",
                        smsCode = smsCode,
                    )
                }
            }, onGetVerificationCode = {
                if (viewModel.useOtherSmsChannel) {
                    // A resend on this channel starts a new Firebase verification, and its
                    // onCodeSent replaces verificationId.
                    sendVerificationCode("+$mAreaCode$mPhone")
                } else {
                    // Country short code and the separate area code and number go to the view
                    // model to send the code on the other channel.
                    viewModel.getChuanglanSMSCode(mAreaCode, mCountryShort, mPhone)
                }
            })
        // Reruns whenever smsResult changes; any other state, such as loading, falls through with
        // no action.
        LaunchedEffect(smsResult) {
            if (smsResult is Success) {
                dismissProgressDialog()
                // A blank success value only clears the result, leaving the user on this screen.
                smsResult()?.let { result ->
                    if (result.isNotBlank()) {
                        // Pops this Fragment first, then hands the password Fragment, built with
                        // the same mode, number and country, to listeners of message id 898.
                        navigateBack()
                        val fragment = InputPasswordFragment.newInstance(
                            mVerificationCodeModel, mAreaCode, mPhone, mCountryShort
                        )
                        UiMessageUtils.getInstance().send(898, fragment)
                    }
                    // Reset runs only inside let, so a Success whose value is null is left as it
                    // is.
                    viewModel.resetSmsResult()
                }
            } else if (smsResult is Fail) {
                dismissProgressDialog()
                // The cast is needed because smsResult is a delegated property and cannot be smart
                // cast after the is check.
                val error = (smsResult as Fail<String>).error
                // The error toast is centered with a vertical offset of 230 and its own background
                // and text colors.
                ToastUtils.make().setGravity(Gravity.CENTER, 0, 230)
                    .setBgColor(getResColor(R.color.black_alpha_20))
                    .setTextColor(getResColor(R.color.white))
                    .show(error.localizedMessage)
                // Clearing the failure lets the next check set a new state that the effect reacts
                // to.
                viewModel.resetSmsResult()
            }
        }
    }

    /**
     * Sets the screen as the ComposeView content; it is disposed with the view lifecycle as set up
     * in setupComposeView.
     */
    override fun initData() {
        binding.composeView.setContent {
            InputVerificationCodeScreen(
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}
