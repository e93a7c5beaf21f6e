/*
 * Collects a new user's avatar, gender, nickname, country, birthday and a post-sharing choice,
 * then hands them to the view model's saveUserInfo and waits for the result from the user core.
 * Activity-level mutable state (avatar file, picked country, birthday text) is filled by picker
 * and dialog callbacks and read by the Compose screen. The screen keeps its own Compose state for
 * name, gender and the post toggle and passes changes back up through callbacks. The activity must
 * be registered with CoreManager from onCreate until onDestroy, because the success and failure
 * results arrive through the two IUserClient methods, which close the progress dialog.
 */
package com.minevo.mobile.feature.login.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.compose.AsyncImage
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import com.gyf.immersionbar.ImmersionBar
import com.jzxiang.pickerview.data.Type
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.pelridor.erban.databinding.ActivityRegisterInfoFillOutBinding
import com.pelridor.erban.libcommon.base.IMvpBaseView
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.UserInfo
import com.pelridor.xchat_core.components.BranchTrackManager
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.components.user.IUserClient
import com.pelridor.xchat_core.utils.TimeUtils
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.contract.EmptyPresenter
import com.minevo.mobile.feature.MainActivity
import com.minevo.mobile.feature.filteroptional.FilterOptionalBottomSheetDialogDelegate
import com.minevo.mobile.feature.filteroptional.FilterOptionalUIModel
import com.minevo.mobile.feature.login.Country
import com.minevo.mobile.feature.login.dialog.CountryAreaFilterDialog
import com.minevo.mobile.feature.login.dialog.LoginModuleProgressDialog
import com.minevo.mobile.feature.login.view.TimePickerDialog
import com.minevo.mobile.feature.login.vm.RegisterInfoFillOutViewModel
import com.minevo.mobile.utils.pictureselector.GlideEngine
import com.pelridor.xchat_core.utils.UserInfoUtils
import com.minevo.mobile.utils.pictureselector.ImageFileCompressEngine
import com.minevo.mobile.utils.pictureselector.ImageFileCropEngine
import com.minevo.mobile.utils.pictureselector.MeSandboxFileEngine
import com.minevo.mobile.utils.pictureselector.createPictureSelectorStyle
import java.io.File
import app.locale.LocaleUtils
import app.login.ThirdPartyLoginInfo
import login.state.RegisterInfoFillOutState
import dialog.TextItem
import app.storage.ToastUtils2

@CreatePresenter(EmptyPresenter::class)
class RegisterInfoFillOutActivity : BaseMvpActivity<Any, EmptyPresenter>(), IMvpBaseView,
    OnResultCallbackListener<LocalMedia>, FilterOptionalBottomSheetDialogDelegate,
    TimePickerDialog.OnTimeSelectedListener {

    /**
     * Kept so that repeated Finish taps reuse one dialog and the result callbacks can close it.
     */
    private var loadingDialog: LoginModuleProgressDialog? = null
    /**
     * Uses CreateMethod.BIND, so it binds to the views already inflated by setContentView. It is
     * only touched after that call in onCreate.
     */
    private val binding by viewBinding(ActivityRegisterInfoFillOutBinding::class.java, CreateMethod.BIND)
    /**
     * A mutableStateOf on the activity so the picture selector callback, which runs outside
     * composition, can update the avatar. Reading it inside derivedStateOf recomposes the screen.
     */
    private val avatarFile = mutableStateOf<File?>(null)
    /**
     * Holds the country confirmed in the filter dialog. It stays null until a complete country has
     * been confirmed there.
     */
    private val countryState = mutableStateOf<Country?>(null)
    /**
     * Birthday text in yyyy-MM-dd form, written by onTimeSelected. An empty string makes the
     * birthday row show its prompt text.
     */
    private val dateTimeStateValue = mutableStateOf("")
    /**
     * Passed to each new filter dialog so it reopens with the last confirmed selection. It is
     * replaced on every confirm.
     */
    private var filterModel = FilterOptionalUIModel.init(null, null, false, null)
    /**
     * This is null when the screen was started without third-party info, or when the extra is not
     * a ThirdPartyLoginInfo.
     */
    private val loginInfo: ThirdPartyLoginInfo? by lazy {
        // The key must match the one written in start().
        intent.extras?.get("extra_third_party_info") as? ThirdPartyLoginInfo
    }

    /**
     * Success result from the user core, delivered only while this activity is registered through
     * CoreManager.addClient. It closes the dialog, passes null as the auth core's third-party user
     * info, opens MainActivity and finishes this screen so Back does not return here.
     */
    @CoreClient(coreClientClass = IUserClient::class)
    fun onCurrentUserInfoComplete(userInfo: UserInfo?) {
        BranchTrackManager.completeRegistration(this, userInfo)
        dismissProgressDialog()
        CoreManager.getCore(IAuthCore::class.java).setThirdUserInfo(null)
        MainActivity.start(this)
        finish()
    }

    /**
     * Failure result from the user core. It closes the dialog and shows the error text, leaving
     * the form filled in so the user can tap Finish again.
     */
    @CoreClient(coreClientClass = IUserClient::class)
    fun onCurrentUserInfoCompleteFaith(error: String?) {
        dismissProgressDialog()
        toast(error)
    }

    /**
     * Only a dialog that is both added and visible is dismissed and cleared. Otherwise nothing
     * happens and the field keeps its reference, so showProgressDialog will not create a new one.
     */
    private fun dismissProgressDialog() {
        val dialog = loadingDialog
        if (dialog != null && dialog.isAdded && dialog.isVisible) {
            dialog.dismiss()
            loadingDialog = null
        }
    }

    /**
     * Only creates and shows a dialog when none is held, so several Finish taps show one dialog.
     */
    private fun showProgressDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoginModuleProgressDialog.newInstance(
                getString(R.string.s_160_logging_in)
            )
            loadingDialog?.show(supportFragmentManager, "LoginModuleProgressDialog")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers for the IUserClient callbacks before any save can start. The matching
        // removeClient is in onDestroy.
        CoreManager.addClient(this)
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(false)
        }.init()

        // The layout must be set before initToolbar and initCompose, since both go through the
        // binding of this layout.
        setContentView(R.layout.activity_register_info_fill_out)
        initToolbar()
        initCompose()
    }

    override fun onDestroy() {
        // Unregisters first, so no user-core result reaches this activity after it is destroyed.
        CoreManager.removeClient(this)
        super.onDestroy()
    }

    /**
     * Receives the picture selector result from both openCamera and openGallery. An empty list
     * shows a failure toast. Otherwise only the first item is used, as both pickers select a
     * single image.
     */
    override fun onResult(result: ArrayList<LocalMedia>) {
        if (result.isEmpty()) {
            ToastUtils2.show(R.string.s_operation_failed)
            return
        }

        val localMedia = result[0]
        val path = localMedia.availablePath
        // A null or blank path leaves any earlier avatar in place.
        if (!path.isNullOrBlank()) {
            avatarFile.value = File(path)
        }
    }

    /**
     * Cancelling keeps whatever avatar was shown before.
     */
    override fun onCancel() {
    }

    private fun initToolbar() {
        binding.toolbar.setTitle(R.string.s_160_complete_information)
        back(binding.toolbar)
    }

    private fun initCompose() {
        // Ties disposal of the composition to this activity's lifecycle destroy event.
        binding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(this)
        )
        binding.composeView.setContent {
            RegisterInfoFillOutScreen(
                modifier = Modifier.fillMaxSize().background(Color.Black)
            )
        }
    }

    /**
     * Builds the screen state and wires it to the view model. It hands RegisterInfoFillOutContent
     * starting values plus callbacks that write back into the state remembered here, which is what
     * saveUserInfo reads on Finish.
     */
    @Composable
    private fun RegisterInfoFillOutScreen(
        modifier: Modifier = Modifier
    ) {
        val viewModel: RegisterInfoFillOutViewModel = mavericksViewModel()
        // Runs once when the screen enters composition. Country detection is only asked for when
        // no third-party info was passed in.
        LaunchedEffect(Unit) {
            if (loginInfo == null) {
                viewModel.detectCountry()
            }
        }
        val country by viewModel.collectAsState(RegisterInfoFillOutState::country)
        // Read once and never written, so it acts as a fixed copy of the third-party info.
        // createEmpty stands in when there is none.
        val loginInfoState by remember { mutableStateOf(loginInfo ?: ThirdPartyLoginInfo.createEmpty()) }
        var userNameState by remember { mutableStateOf(loginInfoState.nickname ?: "") }
        // Starts as true, matching postDynamicSelected in RegisterInfoFillOutContent, so the icon
        // and the saved flag agree before any tap.
        var postDynamic by remember { mutableStateOf(true) }
        // start() replaces a sex of 0 with 1 before passing the info, so a passed ThirdPartyLoginInfo never
        // brings 0 here.
        var gender by remember { mutableIntStateOf(loginInfoState.sex) }
        // A country picked in the filter dialog wins over the one from the view model
        val countryStateDelegate = remember { derivedStateOf { countryState.value ?: country } }
        // Recomputed when the effective country changes. With no country it is computed from an
        // empty short code.
        val isMiddleEast = remember {
            derivedStateOf { UserInfoUtils.userIsMiddleEast(countryStateDelegate.value?.short ?: "") }
        }
        // Picks the avatar model in this order: a picked file, then a non-empty third-party
        // avatar, then a default URL chosen by isMiddleEast and gender. Because gender is read
        // inside derivedStateOf, tapping a gender updates the default. For example, with no file,
        // no third-party avatar, isMiddleEast false and gender 2, the else branch is used. With
        // isMiddleEast true and gender 1, the first URL is used.
        val defaultAvatarUrl = remember {
            derivedStateOf<Any> {
            val selectedAvatar = avatarFile.value
            when {
                selectedAvatar != null -> selectedAvatar
                !loginInfoState.avatar.isNullOrEmpty() -> loginInfoState.avatar.orEmpty()
                isMiddleEast.value && gender == 1 ->
                    "https://img.cdn.example/default_avatar_1?imageslim"

                isMiddleEast.value && gender == 2 ->
                    "https://img.cdn.example/default_avatar_2?imageslim"

                gender == 1 ->
                    "https://img.cdn.example/default_avatar_3?imageslim"

                else ->
                    "https://img.cdn.example/default_avatar_4?imageslim"
            }
            }
        }
        // Wraps the activity-level birthday state so onTimeSelected writes recompose the birthday
        // row.
        val dateTimeDelegate = remember { derivedStateOf { dateTimeStateValue.value } }
        // gender and userName are given here only as starting values, because
        // RegisterInfoFillOutContent remembers its own copies. Later edits come back through
        // onTextChange and onGenderChange.
        RegisterInfoFillOutContent(
            modifier = modifier,
            gender = loginInfoState.sex,
            userName = loginInfoState.nickname ?: "",
            userAvatar = defaultAvatarUrl.value,
            countryName = countryStateDelegate.value?.name ?: "",
            countryUrl = countryStateDelegate.value?.url ?: "",
            dateTime = dateTimeDelegate.value,
            onClick = {
                showProgressDialog()
                viewModel.saveUserInfo(
                    avatarFile.value,
                    defaultAvatarUrl.value as? String ?: "",
                    userNameState,
                    gender,
                    dateTimeStateValue.value,
                    countryStateDelegate.value?.short ?: "",
                    postDynamic,
                    isMiddleEast.value
                )
            },
            onTextChange = { userNameState = it },
            onPostChange = { postDynamic = it },
            onGenderChange = { gender = it }
        )
    }

    /**
     * Confirming in the dialog calls filterOptionalBottomSheetDialogDelegateDidConfirm, because
     * the delegate is set to this activity.
     */
    private fun showFilterDialog() {
        val dialog = CountryAreaFilterDialog.newInstance(this, filterModel)
        dialog.delegate = this
        dialog.show()
    }

    /**
     * Opens a year-month-day picker at a fixed initial date, limited to fixed minimum and maximum
     * dates. The chosen time is sent to onTimeSelected.
     */
    private fun showTimePicker() {
        TimePickerDialog.Builder()
            .setPickerType(Type.YEAR_MONTH_DAY)
            .setToolbarColor(ContextCompat.getColor(this, R.color.white))
                .setCurrentMillis(TimeUtils.dateString2Time("1994-01-01", "yyyy-MM-dd"))
            .setTextColor(ContextCompat.getColor(this, R.color.color_999999))
            .setMaxMillis(TimeUtils.dateString2Time("2020-12-31", "yyyy-MM-dd"))
            .setMinMillis(TimeUtils.dateString2Time("1939-01-01", "yyyy-MM-dd"))
            .setDividerColor(ContextCompat.getColor(this, R.color.black))
            .setTextSize(18)
            .setCyclic(false)
            .setOnTimeSelectedListener(this)
            .setBirthdayStyle(true)
            .build()
            .show(supportFragmentManager, "TimePickerDialog")
    }

    /**
     * Stateless layout apart from the remembered name, gender and post-toggle copies. The
     * ConstraintLayout stacks portrait, gender row, name field, country row, birthday row, post
     * icon and Finish top to bottom, each 20dp below the one before it except the portrait.
     */
    @Composable
    private fun RegisterInfoFillOutContent(
        modifier: Modifier = Modifier,
        gender: Int,
        userName: String,
        userAvatar: Any,
        countryName: String,
        countryUrl: String,
        dateTime: String,
        onClick: () -> Unit = {},
        onTextChange: (String) -> Unit = {},
        onPostChange: (Boolean) -> Unit = {},
        onGenderChange: (Int) -> Unit = {}
    ) {
        ConstraintLayout(
            modifier = modifier
        ) {
            val (ivBg, bgEffect, imgPortrait, imgCamera, btnGender, inputName) = createRefs()
            val (btnCountryMobile, btnBirthday, btnPublicDynamic, btnFinish) = createRefs()
            // remember has no key, so a later change to userName does not reset the field. Typed
            // text wins from the first edit onward.
            var nameText by remember { mutableStateOf(userName) }
            // Same rule as nameText: the gender starts from the parameter, and then only taps
            // change it.
            val genderSelected = remember { mutableIntStateOf(gender) }
            val postDynamicSelected = remember { mutableStateOf(true) }
            Image(
                painter = painterResource(R.mipmap.icon_register_info_fill_out_bg),
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
                modifier = Modifier.height(210.dp).constrainAs(ivBg) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                }
            )
            // 渐变效果
            val brushBg =
                Brush.verticalGradient(
                    colors = listOf(Color(0xFF222222), Color(0xFF282828), Color(0xFF353535)),
                    startY = 0f, // 起始点的y坐标
                    endY = 500f, // 结束点的y坐标
                )
            // Fills from the bottom of the header image to the bottom of the parent. It needs both
            // fillToConstraints dimensions, as the Spacer has no size of its own.
            Spacer(
                modifier = Modifier.background(brush = brushBg)
                    .constrainAs(bgEffect) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(ivBg.bottom)
                        bottom.linkTo(parent.bottom)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    }
            )

            // 头像
            AsyncImage(
                model = userAvatar,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(110.dp)
                    .clip(CircleShape)
                    .border(width = 2.dp, color = Color.White, shape = CircleShape)
                    .clickable { showImagePicker() }
                    .constrainAs(imgPortrait) {
                        // The portrait is placed by its top margin, independent of the header
                        // image height.
                        centerHorizontallyTo(parent)
                        top.linkTo(parent.top, margin = 60.dp)
                    }
            )
            // A second tap target over the portrait's bottom-end corner that opens the same
            // picker.
            Image(
                painter = painterResource(id = R.mipmap.icon_register_info_camera),
                contentDescription = null,
                modifier = Modifier
                    .clickable { showImagePicker() }
                    .constrainAs(imgCamera) {
                        end.linkTo(imgPortrait.end)
                        bottom.linkTo(imgPortrait.bottom)
                    }
            )

            // 男女性别
            Row(
                modifier = Modifier.constrainAs(btnGender) {
                    centerHorizontallyTo(parent)
                    top.linkTo(imgPortrait.bottom, margin = 20.dp)
                }
            ) {
                // Gender value 1 is shown as ♂ and 2 as ♀. The selected entry is drawn yellow. A
                // tap updates the local highlight and reports the value upward.
                listOf(1 to "♂", 2 to "♀").forEach { (value, label) ->
                    BasicText(
                        text = label,
                        style = TextStyle(
                            color = if (genderSelected.intValue == value) Color(0xFFFFE048) else Color.Gray,
                            fontSize = 24.sp
                        ),
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .clickable {
                                genderSelected.intValue = value
                                onGenderChange(value)
                            }
                    )
                }
            }

            // 昵称输入框
            BasicTextField(
                value = nameText,
                onValueChange = {
                    nameText = it
                    onTextChange(it)
                },
                singleLine = true,
                textStyle = TextStyle(color = Color.White, fontSize = 16.sp, textAlign = TextAlign.Center),
                modifier = Modifier
                    .height(48.dp)
                    .background(color = Color.White.copy(alpha = 0.1f), shape = RoundedCornerShape(24.dp))
                    .padding(vertical = 14.dp)
                    .constrainAs(inputName) {
                        // The name field's horizontal edges act as the column that the country,
                        // birthday and Finish rows align to.
                        start.linkTo(parent.start, margin = 32.dp)
                        end.linkTo(parent.end, margin = 32.dp)
                        top.linkTo(btnGender.bottom, margin = 20.dp)
                        width = Dimension.fillToConstraints
                    }
            )

            // 国家
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .height(59.dp)
                    .background(color = Color.White.copy(alpha = 0.1f), shape = RoundedCornerShape(10.dp))
                    .clickable { showFilterDialog() }
                    .padding(horizontal = 16.dp)
                    .constrainAs(btnCountryMobile) {
                        // clickable comes before padding, so the whole row, padding included,
                        // opens the country dialog.
                        start.linkTo(inputName.start)
                        end.linkTo(inputName.end)
                        top.linkTo(inputName.bottom, margin = 20.dp)
                        width = Dimension.fillToConstraints
                    }
            ) {
                AsyncImage(
                    model = countryUrl,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
                // An empty countryName falls back to the prompt string. countryUrl is then empty
                // too, so the flag image gets an empty model.
                BasicText(
                    text = countryName.ifEmpty { stringResource(R.string.s_160_country_) },
                    style = TextStyle(color = Color.White, fontSize = 16.sp),
                    modifier = Modifier.weight(1f).padding(start = 10.dp)
                )
                Image(
                    painter = painterResource(id = R.mipmap.ic_right),
                    contentDescription = null,
                    contentScale = ContentScale.Inside
                )
            }

            // 出生日期
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .height(59.dp)
                    .background(color = Color.White.copy(alpha = 0.1f), shape = RoundedCornerShape(10.dp))
                    .clickable { showTimePicker() }
                    .padding(horizontal = 16.dp)
                    .constrainAs(btnBirthday) {
                        start.linkTo(inputName.start)
                        end.linkTo(inputName.end)
                        top.linkTo(btnCountryMobile.bottom, margin = 20.dp)
                        width = Dimension.fillToConstraints
                    }
            ) {
                // Shows the prompt until onTimeSelected has stored a date.
                BasicText(
                    text = dateTime.ifEmpty { stringResource(R.string.s_160_click_to_select_your_birthday) },
                    style = TextStyle(color = Color.White, fontSize = 16.sp),
                    modifier = Modifier.weight(1f)
                )
                Image(
                    painter = painterResource(id = R.mipmap.ic_right),
                    contentDescription = null,
                    contentScale = ContentScale.Inside
                )
            }

            // 同步到动态
            Image(
                painter = painterResource(id = R.mipmap.ic_post_dynamic),
                contentDescription = null,
                alpha = if (postDynamicSelected.value) 1f else 0.4f,
                modifier = Modifier
                    .size(25.dp)
                    .clickable {
                        // Flips the local flag first and then reports the new value, so the icon
                        // alpha and the saved postDynamic stay in step. Alpha 0.4 means off.
                        postDynamicSelected.value = !postDynamicSelected.value
                        onPostChange(postDynamicSelected.value)
                    }
                    .constrainAs(btnPublicDynamic) {
                        start.linkTo(btnBirthday.start)
                        top.linkTo(btnBirthday.bottom, margin = 20.dp)
                    }
            )

            // 完成
            BasicText(
                text = stringResource(id = R.string.s_160_finish),
                style = TextStyle(color = Color.Black, fontSize = 16.sp, textAlign = TextAlign.Center),
                modifier = Modifier
                    .height(48.dp)
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                Color(0xFFFFE048),
                                Color(0xFFFE9932)
                            )
                        ),
                        shape = RoundedCornerShape(10.dp)
                    )
                    .clickable {
                        // The click runs before the padding modifier, so the whole gradient button
                        // is the tap target.
                        onClick()
                    }
                    .padding(vertical = 14.dp)
                    .constrainAs(btnFinish) {
                        start.linkTo(inputName.start)
                        end.linkTo(inputName.end)
                        top.linkTo(btnPublicDynamic.bottom, margin = 20.dp)
                        width = Dimension.fillToConstraints
                    }
            )
        }
    }

    /**
     * Static sample values only. No view model or activity state is involved.
     */
    @Preview
    @Composable
    private fun RegisterInfoFillOutScreenPreview() {
        RegisterInfoFillOutContent(
            modifier = Modifier
                .fillMaxWidth()
                .height(650.dp)
                .background(Color.Black),
            gender = 1,
            userName = "Tester",
            userAvatar = "https://img.cdn.example/default_avatar_1?imageslim",
            countryName = "aa",
            countryUrl = "",
            dateTime = "2021-07-03"
        )
    }

    /**
     * Offers camera or album. Both paths end in onResult through forResult(this).
     */
    private fun showImagePicker() {
        dialogManager.showListDialog(
            arrayListOf(
                TextItem(getString(R.string.take_pic_upload)) {
                    openCamera()
                },
                TextItem(getString(R.string.local_album)) {
                    openGallery()
                },
            ),
            getString(R.string.s_cancel),
            false
        )
    }

    /**
     * filterModel is always stored, so the dialog reopens with this selection. countryState is
     * only set when the name, short code, icon and country code are all present; otherwise the
     * earlier country stays shown. The name is taken in the system language.
     */
    override fun filterOptionalBottomSheetDialogDelegateDidConfirm(uiModel: FilterOptionalUIModel) {
        filterModel = uiModel
        val name = uiModel.countryRegionInfo?.getCountryName(LocaleUtils.getSystemLanguageType())
        val short = filterModel.countryRegionInfo?.countryShort
        val icon = filterModel.countryIconDrawable
        val countryCode = filterModel.countryRegionInfo?.countryCode
        if (name != null && short != null && icon != null && countryCode != null) {
            countryState.value = Country(name, short, icon, countryCode)
        }
    }

    /**
     * Crops the photo to a 1:1 ratio before it reaches onResult.
     */
    private fun openCamera() {
        val mSelectorStyle = createPictureSelectorStyle()
        val cropEngine = ImageFileCropEngine()
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .setSandboxFileEngine(MeSandboxFileEngine())
            .setCompressEngine(ImageFileCompressEngine())
            .setCropEngine(cropEngine.apply {
                setSelectorStyle(mSelectorStyle)
                setRatio(1, 1)
            })
            .forResult(this)
    }

    /**
     * Single selection of still images, with webp, gif and bmp excluded. It uses a three-column
     * grid with no camera tile, and the result is cropped 1:1.
     */
    private fun openGallery() {
        val mSelectorStyle = createPictureSelectorStyle()
        val cropEngine = ImageFileCropEngine()
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectorUIStyle(mSelectorStyle)
            .setSandboxFileEngine(MeSandboxFileEngine())
            .setCompressEngine(ImageFileCompressEngine())
            .setCropEngine(cropEngine.apply {
                setSelectorStyle(mSelectorStyle)
                setRatio(1, 1)
            })
            .isWebp(false)
            .isGif(false)
            .isBmp(false)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isPageStrategy(true)
            .isDisplayCamera(false)
            .setImageSpanCount(3)
            .isFilterSizeDuration(true)
            .isAutomaticTitleRecyclerTop(true)
            .forResult(this)
    }

    override fun onTimeSelected(
        timePickerView: TimePickerDialog?,
        millseconds: Long
    ) {
        // Formats the chosen time as yyyy-MM-dd. The !! throws if the formatter returns null.
        val formatDate = TimeUtils.getDateTimeString(millseconds, "yyyy-MM-dd")
        setDateTime(formatDate!!)
    }

    private fun setDateTime(dateTime: String) {
        // Writing the state recomposes the birthday row through dateTimeDelegate.
        dateTimeStateValue.value = dateTime
    }

    companion object {
        /**
         * JvmOverloads also gives Java callers a start(context) form without third-party info.
         */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, loginInfo: ThirdPartyLoginInfo? = null) {
            val intent = Intent(context, RegisterInfoFillOutActivity::class.java)
            if (loginInfo != null) {
                // An unset gender defaults to 1
                if (loginInfo.sex == 0) {
                    // This changes the caller's ThirdPartyLoginInfo object as well.
                    loginInfo.sex = 1
                }
                // Only put when loginInfo is non-null, so the lazy loginInfo reads null otherwise.
                intent.putExtra("extra_third_party_info", loginInfo)
            }
            context.startActivity(intent)
        }
    }
}
