/*
 * Shows a Compose login screen with Facebook, Google and phone options, and carries a chosen
 * third-party sign-in through to the app's own server login. A Facebook or Google click shows a
 * progress dialog and runs that provider's flow. It then stores the last login mode and passes the
 * provider account to handleThirdPartyLogin, which records it in the view model and calls the auth
 * core. The server result comes back to onLogin or onLoginFail, which this fragment receives
 * because it registers itself with CoreManager. onLogin then asks the user core which screen to
 * open next. Every path shares one progress dialog reference, which is dismissed on the failure
 * paths and when the account check finishes.
 */
package com.minevo.mobile.feature.login.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.login.ThirdPartyLoginInfo as LoginInfo
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import com.airbnb.mvrx.fragmentViewModel
import com.blankj.utilcode.util.ToastUtils
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.pelridor.xchat_core.bean.AccountInfo
import com.pelridor.xchat_core.components.auth.IAuthClient
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.components.user.IUserCore
import com.pelridor.xchat_core.libcommon.callback.HttpRequestCallBack
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.bean.LoginType
import com.minevo.mobile.extend.isValidText
import com.minevo.mobile.extend.debounceClickable as throttleClick
import com.minevo.mobile.feature.MainActivity
import com.minevo.mobile.feature.login.activity.RegisterInfoFillOutActivity
import com.minevo.mobile.feature.login.dialog.LoginModuleProgressDialog
import com.minevo.mobile.feature.login.dialog.RegisterUpperLimitHintDialog
import com.minevo.mobile.feature.login.vm.SelectedLoginModeViewModel
import dagger.hilt.android.AndroidEntryPoint
import login.state.SelectedLoginModeState
import app.storage.KeyValueStore

/**
 * 三方登录模块
 *
 */
@AndroidEntryPoint
class SelectedLoginModeFragment : Hilt_SelectedLoginModeFragment(),
    FacebookCallback<LoginResult> {

    /**
     * Holds loginMode. handleThirdPartyLogin writes it before the server login, and onLogin reads
     * it when it opens the registration form, so the form gets the account last handed to the auth
     * core.
     */
    private val viewModel: SelectedLoginModeViewModel by fragmentViewModel()

    /**
     * Facebook 登录回调接口
     */
    private val callbackManager = CallbackManager.Factory.create()

    /**
     * The single progress dialog on screen. showProgressDialog creates one only while this is
     * null, and dismissProgressDialog sets it back to null after dismissing it, so repeated clicks
     * do not stack dialogs.
     */
    private var progressDialog: LoginModuleProgressDialog? = null

    /**
     * Google 登录入口
     */
    private val signInLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The launcher is a property initializer, so it is registered while the fragment is
            // constructed, which the Activity Result API requires. Every result, including a
            // cancelled one, goes to handleSignInResult.
            handleSignInResult(it)
        }

    /**
     * Google 账号登录
     */
    private fun startGoogleSignIn() {
        // Play services are checked before anything is shown, so the progress dialog appears only
        // on the branch that launches the sign-in intent.
        val ret = GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(appContext)
        if (ret == ConnectionResult.SUCCESS) {
            showProgressDialog()
            // Requests an ID token for the server client id plus the email.
            // LoginInfo.fromGoogleAccount later converts the returned account into the info whose
            // token is sent to the auth core.
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.server_client_id)).requestEmail().build()
            // The client is rebuilt on each click from these options, and its sign-in intent is
            // started through signInLauncher.
            val mGoogleSignInClient = GoogleSignIn.getClient(parentActivity, gso)
            signInLauncher.launch(mGoogleSignInClient.signInIntent)
        } else {
            // Known Play services failures map to specific messages. Any other code falls through
            // to an empty message, and a toast appears only when isValidText accepts the message.
            val msg = when (ret) {
                ConnectionResult.SERVICE_MISSING -> getString(R.string.google_play_services_is_missing_on_this_device)
                ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED -> getString(R.string.the_installed_version_of_google_play_services_is_out_of_date)
                ConnectionResult.SERVICE_DISABLED -> getString(R.string.the_installed_version_of_google_play_services_has_been_disabled_on_this_device)
                ConnectionResult.NETWORK_ERROR -> getString(R.string.the_network_error)
                ConnectionResult.SERVICE_INVALID -> getString(R.string.the_version_of_the_google_play_services_installed_on_this_device_is_not_authentic)
                ConnectionResult.SERVICE_UPDATING -> getString(R.string.google_play_service_is_currently_being_updated_on_this_device)
                else -> ""
            }
            if (msg.isValidText()) {
                ToastUtils.showShort(msg)
            }
        }
    }

    private fun handleSignInResult(result: ActivityResult) {
        // Any result other than RESULT_OK only closes the dialog, with no toast.
        if (result.resultCode == Activity.RESULT_OK) {
            // 登录成功
            val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
            try {
                // getResult throws ApiException when sign-in failed, so failures are handled in
                // the catch below rather than through a null account.
                val account = task.getResult(ApiException::class.java)
                if (account != null) {
                    // Mode 1 is stored here for Google and mode 2 in onSuccess for Facebook, both
                    // before the server login has answered.
                    KeyValueStore.putInt("last_login_mode", 1)
                    handleThirdPartyLogin(LoginInfo.fromGoogleAccount(account))
                } else {
                    dismissProgressDialog()
                    task.exception?.message?.let {
                        if (it.isValidText()) {
                            ToastUtils.showShort(it)
                        }
                    }
                }
            } catch (apiException: ApiException) {
                dismissProgressDialog()
                // A cancelled sign-in shows the shared cancel text, the same as the Facebook
                // onCancel path. Other status codes show the exception message if it passes
                // isValidText.
                if (apiException.statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                    ToastUtils.showShort(R.string.s_cancel)
                } else {
                    apiException.message?.let {
                        if (it.isValidText()) {
                            ToastUtils.showShort(it)
                        }
                    }
                }
            }
        } else {
            dismissProgressDialog()
        }
    }

    /**
     * 三方登录
     */
    private fun handleThirdPartyLogin(login: LoginInfo) {
        // Stored first because onLogin, which runs only after the server answers, reads it to
        // start the registration form.
        viewModel.loginMode = login
        // 登录服务器的类型
        val loginType = when (login.type) {
            LoginType.GOOGLE.code -> 1
            else -> 2
        }
        // Starts the server login. Its outcome is not returned here; it arrives later in onLogin
        // or onLoginFail. A null userId is sent as an empty string.
        CoreManager.getCore(IAuthCore::class.java).accThirdPlatformLogin(
            login.userId.orEmpty(),
            login.token,
            loginType
        )
    }

    /**
     * Gradient badge marking the last used method. The shape rounds top-start by 10dp and both end
     * corners by 5dp, and leaves the bottom-start corner square.
     */
    @Composable
    private fun LastLoginItem(
        modifier: Modifier = Modifier
    ) {
        Box(
            modifier = modifier
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            colorResource(id = R.color.common_accent_start_color),
                            colorResource(id = R.color.common_accent_end_color)
                        )
                    ),
                    shape = RoundedCornerShape(
                        topStart = 10.dp,
                        topEnd = 5.dp,
                        bottomEnd = 5.dp
                    )
                )
                .padding(horizontal = 6.dp, vertical = 4.dp),
        ) {
            Text(
                text = stringResource(id = R.string.s_160_last_used),
                color = Color.White,
                fontSize = 11.sp
            )
        }
    }

    @Preview
    @Composable
    private fun LastLoginItemPreview() {
        LastLoginItem()
    }

    @Composable
    private fun LinksTextItem(
        modifier: Modifier = Modifier
    ) {
        // Builds the agreement text: the lead sentence, a blank line, then the two link labels in
        // bold blue joined by the localized "and" with a space on each side.
        val userAgreement = stringResource(id = R.string.s_160_user_agreement)
        val privacyPolicy = stringResource(id = R.string.s_160_privacy_policy)
        val mContext = LocalContext.current
        val text = buildAnnotatedString {
            append(stringResource(id = R.string.s_160_by_registering_or_logging_in))
            append('\n')
            append('\n')
            // Each label is both the tag and the annotation, so each label's range in the string
            // is marked by its own text. The pop calls close these ranges, so the separator text
            // stays unmarked.
            pushStringAnnotation(tag = userAgreement, annotation = userAgreement)
            withStyle(
                SpanStyle(
                    color = colorResource(id = R.color.color_3B90FF),
                    fontWeight = FontWeight.Bold
                )
            ) {
                append(userAgreement)
            }
            pop()
            append(" ")
            append(stringResource(id = R.string.s_and))
            append(" ")
            pushStringAnnotation(tag = privacyPolicy, annotation = privacyPolicy)
            withStyle(
                SpanStyle(
                    color = colorResource(id = R.color.color_3B90FF),
                    fontWeight = FontWeight.Bold
                )
            ) {
                append(privacyPolicy)
            }
            pop()
        }
        // On each click a new LinksTextItemClickListener is built from the annotated text, both
        // labels and the context, then invoked with the tapped character offset.
        ClickableText(
            text = text,
            modifier = modifier
                .wrapContentSize(Alignment.Center)
                .padding(top = 35.dp),
            style = TextStyle(
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            ),
            onClick = { offset ->
                LinksTextItemClickListener(text, userAgreement, mContext, privacyPolicy)(offset)
            }
        )
    }

    /**
     * 登录模块内容体
     */
    @Composable
    private fun SelectedLoginModuleContent(
        modifier: Modifier = Modifier,
        isLastLoginByGoogle: Boolean,
        isLastLoginByFacebook: Boolean,
        isLastLoginByPhone: Boolean
    ) {
        // The background image uses ContentScale.FillBounds to stretch over the whole Box. The
        // Column on top of it scrolls, so the fixed 150dp and 130dp logo padding does not push the
        // buttons off a short screen.
        Box(
            modifier = modifier.background(colorResource(R.color.color_F5EFFF))
        ) {
            // 背景
            Image(
                painter = painterResource(R.drawable.bg_login_module),
                contentDescription = "background",
                Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
            Column(
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // Logo
                Image(
                    painter = painterResource(R.mipmap.ic_launcher_lami),
                    contentDescription = "app logo",
                    Modifier
                        .padding(top = 150.dp, bottom = 130.dp)
                        .size(118.dp)
                        .clip(RoundedCornerShape(20.dp))
                )
                // Facebook login
                Box(
                    modifier = Modifier
                        .padding(top = 6.dp),
                    contentAlignment = Alignment.TopEnd
                ) {
                    // The row starts 14dp below the top of its Box, which aligns children TopEnd,
                    // so the badge drawn after it overlaps the row's top edge. The badge's 5dp end
                    // padding against the row's 20dp puts it 15dp past the row's right edge.
                    Row(
                        modifier = Modifier
                            .padding(start = 20.dp, top = 14.dp, end = 20.dp)
                            .fillMaxWidth()
                            .height(60.dp)
                            .background(
                                Color.White,
                                RoundedCornerShape(10.dp)
                            )
                            .throttleClick { startFacebookLogin() },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_login_to_facebook),
                            contentDescription = "facebook login",
                            modifier = Modifier
                                .size(30.dp)
                                .padding(start = 13.dp)
                        )
                        Text(
                            text = stringResource(R.string.s_160_continue_with_facebook),
                            color = colorResource(R.color.color_333333),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Medium,
                            modifier = Modifier.padding(start = 15.dp)
                        )
                    }
                    if (isLastLoginByFacebook) {
                        LastLoginItem(Modifier.padding(end = 5.dp))
                    }
                }
                // Google login
                Box(
                    modifier = Modifier
                        .padding(top = 6.dp),
                    contentAlignment = Alignment.TopEnd
                ) {
                    // Same layout and badge placement as the Facebook row, but the click starts
                    // the Google flow through startGoogleSignIn.
                    Row(
                        modifier = Modifier
                            .padding(start = 20.dp, top = 14.dp, end = 20.dp)
                            .fillMaxWidth()
                            .height(60.dp)
                            .background(
                                Color.White,
                                RoundedCornerShape(10.dp)
                            )
                            .throttleClick { startGoogleSignIn() },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_login_to_google),
                            contentDescription = "google login",
                            modifier = Modifier
                                .size(30.dp)
                                .padding(start = 13.dp)
                        )
                        Text(
                            text = stringResource(R.string.s_160_continue_with_google),
                            color = colorResource(R.color.color_333333),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Medium,
                            modifier = Modifier.padding(start = 15.dp)
                        )
                    }
                    if (isLastLoginByGoogle) {
                        LastLoginItem(Modifier.padding(end = 5.dp))
                    }
                }
                // 手机号登录
                Box(
                    modifier = Modifier
                        .padding(top = 40.dp)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.TopCenter
                ) {
                    // The icon's click handler is whatever ShowInputPhoneAction() returns, wrapped
                    // by throttleClick like the two rows above.
                    Image(
                        painter = painterResource(id = R.drawable.ic_login_to_phone),
                        contentDescription = "phone login",
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .size(55.dp)
                            .throttleClick(onClick = ShowInputPhoneAction())
                    )
                    // The badge is centred together with its 75dp start padding, so the visible
                    // badge's centre sits 37.5dp right of the icon's centre. The 55dp icon reaches
                    // only 27.5dp to each side of that centre.
                    if (isLastLoginByPhone) {
                        LastLoginItem(Modifier.padding(start = 75.dp))
                    }
                }
                // 相关链接
                LinksTextItem()
            }
        }
    }

    @Preview
    @Composable
    private fun SelectedLoginModulePreview() {
        // Renders the content with every last-login flag false, so no badge is drawn.
        SelectedLoginModuleContent(
            Modifier
                .fillMaxSize(),
            false,
            false,
            false
        )
    }

    @Composable
    private fun SelectedLoginModuleScreen(
        modifier: Modifier = Modifier
    ) {
        // The three last-login flags come from the view model looked up through mavericksViewModel
        // inside composition, separately from the fragment's viewModel property.
        val model = mavericksViewModel<SelectedLoginModeViewModel, SelectedLoginModeState>()
        // 是否上次通过Google的方式登录
        val isLastLoginByGoogle by model.collectAsState {
            it.isLastLoginByGoogle
        }
        // 是否上次通过Facebook的方式登录
        val isLastLoginByFacebook by model.collectAsState {
            it.isLastLoginByFacebook
        }
        // 是否上次通过手机号的方式登录
        val isLastLoginByPhone by model.collectAsState {
            it.isLastLoginByPhone
        }
        // At most the flags that are true produce badges. If the state sets more than one, each
        // matching button shows its own badge.
        SelectedLoginModuleContent(
            modifier,
            isLastLoginByGoogle,
            isLastLoginByFacebook,
            isLastLoginByPhone,
        )
    }

    /**
     * Creates and shows the dialog only when none is held, so a second click during a running
     * login does not open another one.
     */
    private fun showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = LoginModuleProgressDialog.newInstance(getString(R.string.s_160_logging_in))
            progressDialog?.show(childFragmentManager, "LoginModuleProgressDialog")
        }
    }

    /**
     * The dialog is dismissed and the reference cleared only when it is attached and visible.
     * Otherwise the reference is left as it is.
     */
    private fun dismissProgressDialog() {
        progressDialog?.let {
            if (it.isAdded && it.isVisible) {
                it.dismiss()
                progressDialog = null
            }
        }
    }

    /**
     * Facebook账号登录
     */
    private fun startFacebookLogin() {
        // When the SDK is not initialized the click does nothing and no dialog is shown. Results
        // reach onSuccess, onError or onCancel through callbackManager, which initContentView
        // registers with LoginManager.
        if (FacebookSdk.isInitialized()) {
            showProgressDialog()
            // 启动Facebook登录
            LoginManager.getInstance().logInWithReadPermissions(
                this, callbackManager, listOf(
                    "public_profile"
                )
            )
        }
    }

    /**
     * Called by the Facebook SDK when the user backs out. It closes the dialog and shows the same
     * cancel text as the Google path.
     */
    override fun onCancel() {
        dismissProgressDialog()
        ToastUtils.showShort(R.string.s_cancel)
    }

    override fun onError(error: FacebookException) {
        dismissProgressDialog()
        // On an authorization failure any current access token is logged out, so the next attempt
        // starts without it.
        if (error is FacebookAuthorizationException) {
            val accessToken = AccessToken.getCurrentAccessToken()
            if (accessToken != null) {
                LoginManager.getInstance().logOut()
            }
        }
        error.message?.let {
            if (it.isValidText()) {
                ToastUtils.showShort(it)
            }
        }
    }

    /**
     * Stores mode 2 and sends the access token, converted by LoginInfo.fromFacebookAccount, down
     * the same server path as Google. The progress dialog stays open until the server answers.
     */
    override fun onSuccess(result: LoginResult) {
        KeyValueStore.putInt("last_login_mode", 2)
        // facebook 登录对接服务器
        handleThirdPartyLogin(LoginInfo.fromFacebookAccount(result.accessToken))
    }

    /**
     * The screen reads state through collectAsState in Compose, so nothing is done on Mavericks
     * invalidation.
     */
    override fun invalidate() = Unit

    /**
     * Registering here lets the core deliver IAuthClient events to onLogin and onLoginFail.
     * onDestroy removes this registration.
     */
    override fun handleArguments(arguments: Bundle?) {
        CoreManager.addClient(this)
    }

    /**
     * No layout resource is used; inflateContentView builds the view in code instead.
     */
    override val layoutId = 0

    override fun inflateContentView() {
        // Built in code to fill the parent from appContext. initContentView sets its content
        // afterwards.
        contentView = ComposeView(appContext).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // 在片段中使用组合视图时，需要连接到视图的生命周期，而不是片段的生命周期。
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        }
    }

    override fun initContentView(savedInstanceState: Bundle?, contentView: View) {
        // The Facebook callback is registered before the content is set, so it is in place before
        // any login row can be clicked.
        LoginManager.getInstance().registerCallback(callbackManager, this)
        if (contentView is ComposeView) {
            contentView.setContent {
                SelectedLoginModuleScreen(Modifier.fillMaxSize())
            }
        }
    }

    /**
     * Removes the core registration before the base teardown, so login events stop reaching this
     * fragment once it is destroyed.
     */
    override fun onDestroy() {
        CoreManager.removeClient(this)
        super.onDestroy()
    }

    override fun initData() = Unit

    /**
     * 通知登录 UI 跳转到 mainActivity
     */
    @CoreClient(coreClientClass = IAuthClient::class)
    fun onLogin(accountInfo: AccountInfo?) {
        // Events are ignored while the view is gone or hidden. In that case the progress dialog is
        // left as it is.
        if (view == null || !isVisible) {
            return
        }
        // The Boolean answer picks the next screen: true opens MainActivity, and false opens the
        // registration form with the login info saved by handleThirdPartyLogin.
        CoreManager.getCore(IUserCore::class.java)
            .checkNeedCompleteInfo(accountInfo, object : HttpRequestCallBack<Boolean>() {
                override fun onFailure(code: Int, msg: String) {
                    if (msg.isValidText()) {
                        ToastUtils.showShort(msg)
                    }
                }

                override fun onSuccess(message: String, response: Boolean) {
                    if (response) {
                        MainActivity.start(appContext)
                    } else {
                        RegisterInfoFillOutActivity.start(
                            appContext,
                            viewModel.loginMode
                        )
                    }
                }

                // The dialog is closed here after either outcome, so onFailure only shows its
                // message.
                override fun onFinish() {
                    dismissProgressDialog()
                }
            })
    }

    @CoreClient(coreClientClass = IAuthClient::class)
    fun onLoginFail(code: Int, error: String?) {
        // Only visibility is checked here, whereas onLogin also checks that the view exists.
        if (!isVisible) {
            return
        }
        dismissProgressDialog()
        // For codes 10619 and 10620, a RegisterUpperLimitHintDialog built with that code is shown
        // instead of a toast. Any other code shows the error text if it passes isValidText.
        if (code == 10619 || code == 10620) {
            RegisterUpperLimitHintDialog.newInstance(code)
                .show(childFragmentManager, "RegisterUpperLimitHintDialog")
        } else {
            error?.let {
                if (it.isValidText()) {
                    ToastUtils.showShort(error)
                }
            }
        }
    }

    /**
     * Creates the fragment with no arguments.
     */
    companion object {
        @JvmStatic
        fun newInstance() = SelectedLoginModeFragment()

    }

}
