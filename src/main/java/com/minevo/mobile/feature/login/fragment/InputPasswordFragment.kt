/*
 * Shows the password step of the phone flow as a Compose screen hosted in a fragment, where an
 * integer mode chooses between logging in (1), registering (2) and resetting the password (3). The
 * mode, area code, phone and short country code all come from the arguments bundle. The typed
 * password goes from the text field into the content's state, and the next button passes it to the
 * LoginModuleViewModel call that matches the mode. Login and registration results come back
 * through the @CoreClient methods; the fragment registers with CoreManager in handleArguments and
 * unregisters in onDestroy. On success the handlers save the phone, ask IUserCore whether more
 * profile data is needed, open the matching activity and finish the host. On failure they dismiss
 * the progress dialog and show a toast or a hint dialog.
 */
package com.minevo.mobile.feature.login.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.airbnb.mvrx.compose.mavericksViewModel
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UiMessageUtils
import com.pelridor.erban.databinding.ActivityComposeViewBinding
import com.pelridor.xchat_core.bean.AccountInfo
import com.pelridor.xchat_core.components.auth.IAuthClient
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.components.user.IUserCore
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.base.simple.SimpleFragment
import com.minevo.mobile.extend.GradientButton
import com.minevo.mobile.extend.isNotNullOrEmpty
import com.minevo.mobile.feature.MainActivity
import com.minevo.mobile.feature.login.activity.PhoneLoginActivity
import com.minevo.mobile.feature.login.activity.RegisterInfoFillOutActivity
import com.minevo.mobile.feature.login.dialog.LoginModuleProgressDialog
import com.minevo.mobile.feature.login.dialog.RegisterUpperLimitHintDialog
import com.minevo.mobile.feature.login.vm.LoginModuleViewModel
import navigation.FragmentNavigator as FragmentManagerHelper
import kotlinx.coroutines.launch
import app.storage.KeyValueStore

class InputPasswordFragment : SimpleFragment() {

    companion object {

        /**
         * Packs the four values into the arguments bundle under the same keys the lazy properties
         * below read back, so the values are still there when the system recreates the fragment
         * from its arguments.
         */
        @JvmStatic
        fun newInstance(
            passwordMode: Int,
            areaCode: String,
            phone: String,
            countryShort: String
        ): InputPasswordFragment {
            return InputPasswordFragment().apply {
                arguments = bundleOf(
                    "password_mode" to passwordMode,
                    "area_code" to areaCode,
                    "phone" to phone,
                    "country_short" to countryShort
                )
            }
        }
    }

    /**
     * Binds to the view already inflated from layoutId instead of inflating a new one, so it can
     * only be used while the fragment's view exists.
     */
    private val binding: ActivityComposeViewBinding by viewBinding(createMethod = CreateMethod.BIND)

    /**
     * Kept so the dialog can be dismissed later; while it is non-null, showProgressDialog will not
     * open a second one.
     */
    private var progressDialog: LoginModuleProgressDialog? = null

    /**
     * Read on first access. A missing or non-Int value gives 3, so an empty bundle shows the reset
     * title and sends the next click to resetPassword.
     */
    private val passwordMode: Int by lazy { arguments?.get("password_mode") as? Int ?: 3 }
    /**
     * A missing value becomes an empty string, and it still renders; with empty area code and
     * phone, the number line reads just "+ ".
     */
    private val areaCode: String by lazy { arguments?.getString("area_code") ?: "" }
    private val phone: String by lazy { arguments?.getString("phone") ?: "" }
    private val countryShort: String by lazy { arguments?.getString("country_short") ?: "" }

    /**
     * Dismisses only while the dialog is both added and visible, and clears the reference only in
     * that case.
     */
    private fun dismissProgressDialog() {
        progressDialog?.let { dialog ->
            if (dialog.isAdded && dialog.isVisible) {
                dialog.dismiss()
                progressDialog = null
            }
        }
    }

    /**
     * Goes back by popping the fragment stack through the navigation helper, and does nothing if
     * the host is not an AppCompatActivity. The toolbar back button uses it, and so does the
     * success callback of a reset.
     */
    private fun handleBack() {
        parentActivity.let {
            if (it is AppCompatActivity) {
                FragmentManagerHelper.pop(it.supportFragmentManager)
            }
        }
    }

    override fun handleArguments(arguments: Bundle?) {
        CoreManager.addClient(this)
    }

    override val layoutId: Int
        get() = R.layout.activity_compose_view

    /**
     * Sets up the toolbar, then the compose view's disposal policy; the composable content itself
     * is installed in initData.
     */
    override fun initContentView(savedInstanceState: Bundle?, contentView: View) {
        setupTitle()
        initComposeView()
    }

    private fun initComposeView() {
        val lifecycleOwner = viewLifecycleOwner
        // Ties disposal of the composition to the view lifecycle, so the content is torn down when
        // the fragment's view is destroyed.
        binding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycleOwner)
        )
    }

    private fun setupTitle() {
        // The mode picks the toolbar title; any value other than 2 or 3 falls back to the login
        // title.
        val titleRes = when (passwordMode) {
            1 -> R.string.s_160_phone_number_login
            2 -> R.string.s_160_phone_number_register
            3 -> R.string.s_160_reset_password
            else -> R.string.s_160_phone_number_login
        }
        binding.toolbar.setTitle(titleRes)
        binding.toolbar.setOnBackBtnListener { onBackClick(it) }
    }

    private fun onBackClick(view: View) {
        handleBack()
    }

    @Composable
    private fun InputPasswordScreen(modifier: Modifier = Modifier) {
        val viewModel: LoginModuleViewModel = mavericksViewModel()
        InputPasswordContent(
            modifier = modifier,
            passwordMode = passwordMode,
            areaCode = areaCode,
            phone = phone,
            onNextClick = { psw ->
                when (passwordMode) {
                    // Login opens a progress dialog before the request, and the login callbacks
                    // close it. The user name is the area code and phone joined by a hyphen: "86"
                    // and "13800138000" give "86-13800138000".
                    1 -> {
                        showProgressDialog(getString(R.string.s_160_logging_in))
                        viewModel.loginWithPassword("$areaCode-$phone", psw)
                    }
                    // Registration opens no dialog here; onRegister opens one after it succeeds.
                    2 -> viewModel.register2(areaCode, phone, psw)
                    // On a successful reset the fragment pops itself. On failure the message is
                    // shown as a toast while the screen is still attached.
                    3 -> viewModel.resetPassword(areaCode, phone, psw, { handleBack() }, { _, msg ->
                        if (view != null && isAdded) {
                            ToastUtils.make()
                                .setGravity(Gravity.CENTER, 0, 180)
                                .show(msg)
                        }
                    })
                }
            },
            onResetPswClick = {
                // Opens the verification code step in reset mode
                UiMessageUtils.getInstance().send(
                    898,
                    InputVerificationCodeFragment.newInstance(3, areaCode, countryShort, phone)
                )
            }
        )
    }

    @Composable
    private fun InputPasswordContent(
        modifier: Modifier = Modifier,
        passwordMode: Int,
        areaCode: String,
        phone: String,
        onNextClick: (String) -> Unit = {},
        onResetPswClick: () -> Unit = {}
    ) {
        // Stacks the title, subtitle, number, password row and next button, plus the
        // forgot-password link in login mode only.
        Column(modifier = modifier) {
            // An unknown mode gives an empty title, which the check below leaves out of the
            // layout.
            val title = when (passwordMode) {
                1 -> stringResource(R.string.s_160_your_password)
                2 -> stringResource(R.string.s_160_set_password)
                3 -> stringResource(R.string.s_160_reset_password)
                else -> ""
            }
            if (title.isNotNullOrEmpty()) {
                Text(
                    text = title,
                    modifier = Modifier.padding(start = 24.dp, top = 48.dp),
                    color = colorResource(R.color.color_333333),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium
                )
            }
            // Modes 1 and 3 share the registered-number subtitle, and mode 2 uses the unregistered
            // one.
            val subtitle = when (passwordMode) {
                1 -> stringResource(R.string.s_160_registered_phone_number)
                2 -> stringResource(R.string.s_160_unregistered_phone_number)
                3 -> stringResource(R.string.s_160_registered_phone_number)
                else -> ""
            }
            if (subtitle.isNotNullOrEmpty()) {
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(start = 24.dp, top = 20.dp),
                    color = colorResource(R.color.color_7D7D7D),
                    fontSize = 14.sp
                )
            }
            // With the preview values this reads "+86 13800138000".
            Text(
                text = "+$areaCode $phone",
                modifier = Modifier.padding(start = 24.dp, top = 20.dp),
                color = colorResource(R.color.color_333333),
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium
            )
            // Holds the latest text reported by PswItem. It lives at column level so the next
            // button can read it, while PswItem keeps its own copy for display.
            var password by remember { mutableStateOf("") }
            Row(
                modifier = Modifier
                    .padding(horizontal = 28.dp, vertical = 20.dp)
                    .background(colorResource(R.color.gray_fafafa), RoundedCornerShape(28.dp))
                    .fillMaxWidth()
                    .height(55.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Starts masked. Tapping the icon flips it, which recomposes the row and swaps
                // both the drawable and PswItem's visual transformation.
                var pswHidden by remember { mutableStateOf(true) }
                PswItem(
                    modifier = Modifier
                        .padding(start = 17.dp)
                        .weight(1f),
                    defaultText = stringResource(R.string.s_160_enter_a_password_of_6),
                    pswHidden = pswHidden,
                    onTextChange = { password = it }
                )
                Image(
                    painter = painterResource(
                        if (pswHidden) R.drawable.ic_login_module_hide_psw
                        else R.drawable.ic_login_module_show_psw
                    ),
                    contentDescription = "psw hide",
                    modifier = Modifier
                        .size(35.dp)
                        .padding(end = 10.dp)
                        .clickable { pswHidden = !pswHidden }
                )
            }
            // Gets the current password to decide whether it is enabled, and the click forwards
            // that same text to onNextClick.
            NextButtonItem(
                modifier = Modifier
                    .padding(start = 40.dp, top = 80.dp, end = 40.dp)
                    .height(55.dp)
                    .fillMaxWidth(),
                inputFieldContent = password,
                onClick = { onNextClick(password) }
            )
            Spacer(modifier = Modifier.height(14.dp))
            // Only login mode offers the link, which runs onResetPswClick.
            if (passwordMode == 1) {
                Text(
                    text = stringResource(R.string.s_forget_password),
                    modifier = Modifier
                        .align(Alignment.End)
                        .clickable { onResetPswClick() },
                    color = colorResource(R.color.common_accent_start_color),
                    fontSize = 15.sp
                )
            }
        }
    }

    @Composable
    private fun NextButtonItem(
        modifier: Modifier = Modifier,
        inputFieldContent: String,
        onClick: () -> Unit = {}
    ) {
        // Reads the fragment's own passwordMode, not a parameter: mode 1 gives the login label and
        // every other mode the continue label.
        val text = if (passwordMode == 1) {
            stringResource(R.string.s_160_login)
        } else {
            stringResource(R.string.s_160_continue)
        }
        // The button is only enabled once at least six characters were typed
        if (inputFieldContent.length >= 6) {
            // For example, "12345" keeps the grey box, and typing a sixth character swaps in the
            // GradientButton.
            GradientButton(
                modifier = modifier,
                text = text,
                onClick = { onClick() },
                radius = 50f,
                fontSize = 18
            )
        } else {
            // The disabled state is a plain box with no click handler, so taps do nothing until
            // six characters are typed.
            Box(
                modifier = modifier
                    .clip(RoundedCornerShape(28.dp))
                    .background(colorResource(R.color.common_button_disable_color)),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = text,
                    color = colorResource(R.color.color_DAB2FF),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    @Composable
    private fun PswItem(
        modifier: Modifier = Modifier,
        defaultText: String = "",
        pswHidden: Boolean,
        onTextChange: (String) -> Unit = {}
    ) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // A local copy that drives both the field and the placeholder. Each change is also
            // pushed to onTextChange, so the caller's password always matches it.
            var text by remember { mutableStateOf("") }
            BasicTextField(
                value = text,
                onValueChange = {
                    text = it
                    onTextChange(it)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 10.dp)
                    .align(Alignment.CenterStart),
                textStyle = TextStyle(
                    color = colorResource(R.color.color_333333),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium
                ),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                singleLine = true,
                visualTransformation = if (pswHidden) {
                    // Masks only what is drawn; the value passed to onValueChange is still the
                    // plain text.
                    PasswordVisualTransformation()
                } else {
                    VisualTransformation.None
                }
            )
            // Placeholder shown while nothing has been typed
            if (text.isEmpty()) {
                // Drawn after the field in the same Box, so it sits on top of it and vanishes with
                // the first keystroke.
                Text(
                    text = defaultText,
                    color = colorResource(R.color.colorHintPrimary),
                    fontSize = 13.sp
                )
            }
        }
    }

    @Composable
    fun InputPasswordPreview() {
        // Renders the content in login mode with fixed sample values; the next and reset callbacks
        // stay as the empty defaults.
        InputPasswordContent(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            passwordMode = 1,
            areaCode = "86",
            phone = "13800138000"
        )
    }

    /**
     * Removes the CoreManager registration made in handleArguments before the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        CoreManager.removeClient(this)
        super.onDestroy()
    }

    @CoreClient(coreClientClass = IAuthClient::class)
    fun onLogin(accountInfo: AccountInfo) {
        // Ignores the event once the view is gone or the fragment is detached.
        if (view == null || !isAdded) {
            return
        }
        // Saves the phone and login mode before the check runs, so they are stored whatever the
        // check returns.
        saveLoginState()
        // Asks IUserCore about the account just logged in. True opens MainActivity and false opens
        // RegisterInfoFillOutActivity; either way the host activity then finishes.
        CoreManager.getCore(IUserCore::class.java).checkNeedCompleteInfo(
            accountInfo,
            object : HttpRequestCallBack<Boolean>() {
                override fun onSuccess(message: String, response: Boolean) {
                    if (response) {
                        MainActivity.start(appContext)
                    } else {
                        RegisterInfoFillOutActivity.start(appContext)
                    }
                    parentActivity.finish()
                }

                // Closes the dialog opened by the login branch of onNextClick.
                override fun onFinish() {
                    dismissProgressDialog()
                }

                override fun onFailure(code: Int, msg: String) {
                    // A failed check still finishes the host activity, without opening another
                    // screen.
                    parentActivity.finish()
                }
            })
    }

    @CoreClient(coreClientClass = IAuthClient::class)
    fun onLoginFail(code: Int, error: String?) {
        // Requires the fragment to be visible, not just added. A null error closes the dialog
        // without a toast.
        if (view != null && isVisible) {
            dismissProgressDialog()
            error?.run {
                ToastUtils.make()
                    .setGravity(Gravity.CENTER, 0, 180)
                    .show(this)
            }
        }
    }

    @CoreClient(coreClientClass = IAuthClient::class)
    fun onRegister(phone: String?, pwd: String?) {
        if (view != null && isAdded) {
            // If a dialog is already held, this does nothing, because showProgressDialog only
            // creates one when progressDialog is null.
            showProgressDialog(getString(R.string.s_160_register_successfully))
            saveLoginState()
            // Checks the current account from IAuthCore, since this event carries only the phone
            // and password.
            CoreManager.getCore(IUserCore::class.java).checkNeedCompleteInfo(
                CoreManager.getCore(IAuthCore::class.java).currentAccount,
                object : HttpRequestCallBack<Boolean>() {
                    override fun onSuccess(message: String, response: Boolean) {
                        if (view != null && isAdded) {
                            // lifecycleScope runs on the main dispatcher and is cancelled with the
                            // fragment, so the dialog and activity calls run on the UI thread and
                            // are skipped once the fragment is destroyed.
                            lifecycleScope.launch {
                                dismissProgressDialog()
                                if (response) {
                                    MainActivity.start(appContext)
                                } else {
                                    RegisterInfoFillOutActivity.start(appContext)
                                }
                                parentActivity.finish()
                            }
                        }
                    }

                    override fun onFailure(code: Int, msg: String) {
                        // Finishes the host activity straight away, outside lifecycleScope and
                        // without a view check.
                        parentActivity.finish()
                    }

                    // Left empty because the success path closes the dialog itself.
                    override fun onFinish() {}
                })
        }
    }

    /**
     * Shared by the login and register handlers. It stores the phone under PhoneLoginActivity's
     * key and the value 3 under "last_login_mode".
     */
    private fun saveLoginState() {
        KeyValueStore.putString(PhoneLoginActivity.PHONE_KEY, phone)
        KeyValueStore.putInt("last_login_mode", 3)
    }

    @CoreClient(coreClientClass = IAuthClient::class)
    fun onRegisterFail(code: Int, error: String?) {
        if (view != null && isAdded) {
            dismissProgressDialog()
            // For these two codes, a RegisterUpperLimitHintDialog built from the code replaces the
            // error toast.
            if (code == 10619 || code == 10620) {
                RegisterUpperLimitHintDialog.newInstance(code)
                    .show(childFragmentManager, "RegisterUpperLimitHintDialog")
                return
            }
            error?.run {
                ToastUtils.make()
                    .setGravity(Gravity.CENTER, 0, 180)
                    .show(this)
            }
        }
    }

    /**
     * Creates and shows the dialog only when none is held, so repeated taps do not stack dialogs;
     * a null text becomes an empty string.
     */
    private fun showProgressDialog(loadText: String?) {
        if (progressDialog == null) {
            progressDialog = LoginModuleProgressDialog.newInstance(loadText ?: "")
            progressDialog?.show(childFragmentManager, "LoginModuleProgressDialog")
        }
    }

    override fun initData() {
        // Installs the screen into the compose view bound earlier, and the disposal strategy from
        // initComposeView applies to this content.
        binding.composeView.setContent {
            InputPasswordScreen(Modifier.fillMaxSize())
        }
    }
}
