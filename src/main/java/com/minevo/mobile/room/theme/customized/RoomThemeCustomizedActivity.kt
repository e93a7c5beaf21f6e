/*
 * Runs a two-step flow for buying a customised room theme. Step one picks a picture from the
 * camera or album through PictureSelector, and step two asks for a theme name and a plan, then
 * submits. Three Compose state fields on the activity (photoFile, partTwoShown, goldNum) drive the
 * screen, so setting any of them from a callback recomposes the ComposeView. The picture arrives
 * in onResult and the wallet balance in onWalletInfoUpdate through CoreManager registration, and
 * both are read during composition. The view model gathers the name, plan and price from step-two
 * callbacks, and submitTheme hands the name and file to uploadRoomTheme.
 */
package com.minevo.mobile.room.theme.customized

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.compose.AsyncImage
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.compose.mavericksViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.pelridor.erban.databinding.ActivityRoomThemeBinding
import com.pelridor.erban.libcommon.base.IMvpBaseView
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.WalletInfo
import com.pelridor.xchat_core.components.pay.IPayCoreClient
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.contract.EmptyPresenter
import com.minevo.mobile.extend.GradientButton
import com.minevo.mobile.extend.clickableWithoutRipple
import com.minevo.mobile.extend.colorOf
import com.minevo.mobile.room.theme.RoomThemeSetMealModel
import com.minevo.mobile.feature.me.wallet.dialog.RechargeCoinsDialog
import com.minevo.mobile.room.theme.SetMealSingleSelectLazyRow
import com.minevo.mobile.room.theme.showSubmitFailedDialog
import com.minevo.mobile.room.theme.showSubmitSuccessDialog
import com.minevo.mobile.utils.pictureselector.GlideEngine
import com.minevo.mobile.utils.pictureselector.ImageFileCompressEngine
import com.minevo.mobile.utils.pictureselector.ImageFileCropEngine
import com.minevo.mobile.utils.pictureselector.MeSandboxFileEngine
import com.minevo.mobile.utils.pictureselector.createPictureSelectorStyle
import java.io.File
import dialog.TextItem
import app.storage.ToastUtils2

/**
 * 自定义房间主题
 */
@CreatePresenter(EmptyPresenter::class)
class RoomThemeCustomizedActivity : Hilt_RoomThemeCustomizedActivity<Any, EmptyPresenter>(),
    IMvpBaseView, OnResultCallbackListener<LocalMedia>, MavericksView {

    /**
     * Bound from the layout set in onCreate, so it must only be touched after setContentView has
     * run.
     */
    private val viewBinding by viewBinding(ActivityRoomThemeBinding::bind)

    /* 拍照/相册 获取到的文件*/
    private var photoFile by mutableStateOf<File?>(null)

    /* 流程第二步*/
    private var partTwoShown by mutableStateOf(false)

    /**
     * Last coin balance from the wallet callback. It stays 0.0 until one arrives, and setContent
     * forwards it to the view model only when it is above zero, so a zero balance is never pushed.
     */
    private var goldNum by mutableStateOf(0.0)


    companion object {

        // Takes no extras, so every launch starts with no photo and on step one.
        @JvmStatic
        fun createIntent(context: Context): Intent {
            return Intent(context, RoomThemeCustomizedActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers this activity so CoreManager can deliver the @CoreClient wallet callback
        // below; onDestroy removes it again.
        CoreManager.addClient(this)
        // Must come before the viewBinding access below, because the binding reads views from this
        // content.
        setContentView(R.layout.activity_room_theme)

        viewBinding.apply {
            toolbar.setTitle(R.string.s_15150_customized_room_theme)
            toolbar.setTitleColor(R.color.color_333333.colorOf())
            // Same rule as system back: from step two it returns to step one and keeps the chosen
            // photo; from step one it closes the screen.
            toolbar.setOnBackBtnListener {
                if (partTwoShown) {
                    partTwoShown = false
                } else {
                    finish()
                }
            }
            // Ties the composition to the activity lifecycle, so the content is disposed when the
            // activity is destroyed rather than when the view detaches.
            composeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(this@RoomThemeCustomizedActivity)
            )
            composeView.setContent {
                RoomThemeCustomizedScreen()

                // Resolved from the same owner as the call inside RoomThemeCustomizedScreen, so
                // both calls get one shared view model.
                val viewModel = mavericksViewModel<RoomThemeCustomizedViewModel, RoomThemeCustomizedState>()
                // Reading goldNum here subscribes this composition to it. Each wallet update above
                // zero re-runs this block and pushes the new balance, for example 250.0 after a
                // callback, while 0.0 is skipped.
                if (goldNum > 0) {
                    viewModel.updateGoldNum(goldNum)
                }
            }


        }

        // The callback is created enabled and never disabled, so system back always lands here
        // instead of the default handling.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                if (partTwoShown) {
                    partTwoShown = false
                } else {
                    finish()
                }

            }
        })

    }

    override fun onDestroy() {
        // Balances the addClient in onCreate before the activity is torn down.
        CoreManager.removeClient(this)
        super.onDestroy()
    }

    /**
     * PictureSelector result for both camera and album; only the first item is used. Setting
     * photoFile makes step one show the picture and enables Next.
     */
    override fun onResult(result: ArrayList<LocalMedia>) {

        // An empty result is treated as a failed pick and reported with a short toast.
        if (result.isEmpty()) {
            ToastUtils2.showShortToastRes(R.string.s_operation_failed)
            return
        }

        val firstMedia = result.first()
        val availablePath = firstMedia.availablePath
        // A null or blank path leaves the previous photo in place and shows no message.
        if (!availablePath.isNullOrBlank()) {
            photoFile = File(availablePath)
        }

    }

    /**
     * Cancelling the picker keeps whatever photo was chosen before.
     */
    override fun onCancel() = Unit

    /**
     * Called through CoreManager for IPayCoreClient events while this activity is registered. It
     * returns early once the activity is no longer alive, so the state is not written after
     * teardown.
     */
    @CoreClient(coreClientClass = IPayCoreClient::class)
    fun onWalletInfoUpdate(walletInfo: WalletInfo?) {
        if (!ActivityUtils.isActivityAlive(this)) {
            return
        }

        // A null walletInfo keeps the last known balance.
        if (walletInfo != null) {
            goldNum = walletInfo.goldNum
        }
    }

    /**
     * Does nothing: MavericksView requires it, and the screen changes come from the Compose state
     * fields on this activity.
     */
    override fun invalidate() = Unit


    /**
     * Picks the step from partTwoShown, so flipping the flag swaps the whole content. Step one
     * reads photoFile again, so the chosen picture is still shown after going back.
     */
    @Composable
    private fun RoomThemeCustomizedScreen(modifier: Modifier = Modifier) {

        val viewModel = mavericksViewModel<RoomThemeCustomizedViewModel, RoomThemeCustomizedState>()

        if (partTwoShown) {
            // The plan row's day count becomes themeType, and its second value is stored as price.
            // The name field writes themeName on every edit and once with its default.
            RoomThemeCustomizedPartTwoScreen(
                modifier,
                list = viewModel.getThemePriceList(),
                uid = viewModel.getCurrentUserErbanNo(),
                onSelectDays = { days, price ->
                    viewModel.themeType = days
                    viewModel.price = price
                },
                onSubmit = {
                    submitTheme(viewModel)
                },
                onInputFieldContent = {
                    viewModel.themeName = it
                }
            )
        } else {
            // Moving forward only sets the flag; no data is checked here beyond the Next button's
            // own photo condition.
            RoomThemeCustomizedPartOneScreen(modifier, onGoToPartTwo = {
                partTwoShown = true
            })
        }

    }


    @Composable
    private fun RoomThemeCustomizedPartOneScreen(
        modifier: Modifier = Modifier,
        onGoToPartTwo: () -> Unit
    ) {

        Column(
            modifier = modifier
        ) {

            Text(
                stringResource(
                    R.string.s_15150_step_1_
                ),
                fontSize = 15f.sp,
                color = colorResource(
                    R.color.color_8837FF
                ),
                modifier = Modifier.padding(
                    start = 18f.dp,
                    top = 14f.dp
                )
            )

            Spacer(
                modifier = Modifier.height(14f.dp)
            )
            // With a photo, it is shown at 120 by 213 dp and cropped to fill. Tapping it opens the
            // source sheet again to replace it.
            if (photoFile != null) {
                Box(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 14f.dp),
                    contentAlignment = Alignment.Center
                ) {
                    AsyncImage(
                        model = photoFile,
                        contentDescription = "photosFileState",
                        modifier = Modifier
                            .width(120f.dp)
                            .height(213f.dp)
                            .clip(RoundedCornerShape(15f.dp))
                            .clickableWithoutRipple {
                                showPhotoSourceDialog()
                            },
                        contentScale = ContentScale.Crop
                    )
                }

            } else {


                // Without a photo, a 194 dp placeholder is the tap target. drawBehind comes after
                // padding, so the dashed border sits 14 dp in from each side. Its dash pattern is
                // 12 px on and 12 px off, in pixels rather than dp.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(194f.dp) // 确保Box有明确的高度
                        .padding(horizontal = 14f.dp)
                        .drawBehind {
                            // 虚线圆角边框
                            drawRoundRect(
                                color = Color.LightGray,
                                cornerRadius = CornerRadius(15.dp.toPx()),
                                style = Stroke(
                                    width = 1.dp.toPx(),
                                    pathEffect = PathEffect.dashPathEffect(floatArrayOf(12f, 12f), 0f)
                                )
                            )
                        }
                        .clickableWithoutRipple {
                            //拍照/相册
                            showPhotoSourceDialog()
                        },
                    contentAlignment = Alignment.Center
                ) {

                    Image(
                        painter = painterResource(R.drawable.icon_upload_img),
                        contentDescription = "icon_upload_img",
                    )
                }

            }



            // Four note lines: index 0 is the heading in the darker color, and indexes 1 to 3 are
            // the notes in grey.
            for (index in 0 until 4) {
                val text = when (index) {
                    0 -> {
                        stringResource(R.string.s_15150_notes)
                    }
                    1 -> {
                        stringResource(
                            R.string.s_15150__upload_an_picture_you_want_to_set_as_the_room_background
                        )
                    }
                    2 -> {
                        stringResource(
                            R.string.s_15150__please_upload_pictures_that_comply_with_the_regulations
                        )
                    }
                    else -> {
                        stringResource(R.string.s_15150__it_is_recommended_to_upload_dark)
                    }
                }

                val textColorId = if (index == 0) {
                    R.color.color_333333
                } else {
                    R.color.color_909090
                }
                Text(
                    text,
                    fontSize = 12f.sp,
                    color = colorResource(
                        textColorId
                    ),
                    modifier = Modifier.padding(
                        start = 14f.dp,
                        top = 10f.dp,
                        end = 14f.dp
                    )
                )
            }

            // Next stays disabled until photoFile is set.
            ButtonContent(
                btnText = stringResource(id = R.string.s_15150_next),
                clickable = photoFile != null,
                onClick = onGoToPartTwo
            )
        }
    }

    /**
     * Scrolls vertically because it stacks the photo, name field, plan row, notes and submit
     * button, which can exceed the screen height.
     */
    @Composable
    private fun RoomThemeCustomizedPartTwoScreen(
        modifier: Modifier = Modifier,
        list: List<RoomThemeSetMealModel>,
        uid: String,
        onSelectDays: (days: Int, index: Int) -> Unit = { _, _ -> },
        onSubmit: () -> Unit = {},
        onInputFieldContent: (content: String) -> Unit = {}
    ) {
        Column(
            modifier = modifier.verticalScroll(rememberScrollState())
        ) {

            // The picture block reuses the step-one label.
            Text(
                stringResource(
                    R.string.s_15150_step_1_
                ),
                fontSize = 15f.sp,
                color = colorResource(
                    R.color.color_8837FF
                ),
                modifier = Modifier.padding(
                    start = 18f.dp,
                    top = 14f.dp
                )
            )

            Spacer(
                modifier = Modifier.height(14f.dp)
            )

            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // This is a preview of the chosen photo with no tap action, so changing the
                // picture means going back to step one. photoFile is not checked here, because
                // this step is only reached through the enabled Next button.
                AsyncImage(
                    model = photoFile,
                    contentDescription = "photosFileState",
                    modifier = Modifier
                        .width(120f.dp)
                        .height(213f.dp)
                        .clip(RoundedCornerShape(15f.dp)),
                    contentScale = ContentScale.Crop
                )
            }

            Text(
                stringResource(
                    R.string.s_15150_step_2_
                ),
                fontSize = 15f.sp,
                color = colorResource(
                    R.color.color_8837FF
                ),
                modifier = Modifier.padding(
                    start = 18f.dp,
                    top = 14f.dp,
                )
            )

            // Reports the default name once, then every edit, through to onInputFieldContent.
            InputBox(
                uid = uid,
                onInputFieldContent = {
                    onInputFieldContent(it)
                }
            )

            Text(
                stringResource(
                    R.string.s_15150_step_3_
                ),
                fontSize = 15f.sp,
                color = colorResource(
                    R.color.color_8837FF
                ),
                modifier = Modifier.padding(
                    start = 18f.dp,
                    top = 4f.dp
                )
            )

            // Passes each pick of days and its second value on to onSelectDays. With no pick, the
            // view model's themeType and price keep whatever they already held.
            SetMealSingleSelectLazyRow(
                Modifier.fillMaxWidth().wrapContentHeight()
                    .padding(top = 10f.dp),
                list,
                { days, index ->
                    onSelectDays(days, index)
                }
            )

            Text(
                stringResource(
                    R.string.s_15150__the_validity_days_will_be_calculated_from_the_date_of_approval
                ),
                fontSize = 12f.sp,
                color = colorResource(
                    R.color.color_909090
                ),
                modifier = Modifier.padding(
                    start = 14f.dp,
                    top = 10f.dp,
                    end = 14f.dp
                )
            )

            Text(
                stringResource(
                    R.string.s_15150__if_the_picture_submitted_is_not_approved
                ),
                fontSize = 12f.sp,
                color = colorResource(
                    R.color.color_909090
                ),
                modifier = Modifier.padding(
                    start = 14f.dp,
                    top = 10f.dp,
                    end = 14f.dp
                )
            )

            // Submit is always enabled; submitTheme itself returns early when there is no photo.
            GradientButton(
                modifier = Modifier
                    .padding(top = 50f.dp, bottom = 10f.dp)
                    .height(55f.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 40f.dp),
                text = stringResource(id = R.string.s_15150_submit),
                onClick = {
                    onSubmit()
                },
                radius = 50f,
                fontSize = 18
            )
        }
    }

    /**
     * Name field prefilled with a string formatted from uid. text is remembered per uid, so a
     * different uid brings back the default.
     */
    @Composable
    private fun InputBox(
        uid: String,
        onInputFieldContent: (content: String) -> Unit = {}
    ) {

        val defaultText =
            stringResource(R.string.s_15150_s_theme, uid)

        var text by remember(uid) {
            mutableStateOf(defaultText)
        }

        // 仅首次组合时回调默认内容
        var fired by remember {
            mutableStateOf(false)
        }

        // Without this push, themeName would stay unset until the user's first edit. fired is not
        // keyed on uid, so it fires only once for the field's lifetime in the composition.
        if (!fired) {
            onInputFieldContent(defaultText)
            fired = true
        }

        Box(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 14f.dp, vertical = 10f.dp)
                .background(colorResource(R.color.color_F3F3F3), RoundedCornerShape(8f.dp))
                .height(48f.dp)
        ) {
            // Each edit updates the local text and reports it, without trimming or cutting its
            // length. The 60 dp end padding keeps the typed text clear of the counter drawn at the
            // box's end.
            TextField(
                text,
                onValueChange = {
                    text = it
                    onInputFieldContent(it)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 60f.dp)
                    .align(Alignment.CenterStart),
                colors = TextFieldDefaults.colors().copy(
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                ),
                textStyle = LocalTextStyle.current.copy(
                    color = Color.Black,
                    fontSize = 14f.sp
                ),
                maxLines = 1
            )

            // Shows the current length against 20, so a 7-character name reads 7/20. The counter
            // is for display only.
            Text(
                "${text.length}/20",
                fontSize = 14f.sp,
                color = colorResource(R.color.color_CACACA),
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 18f.dp)
            )
        }
    }

    /**
     * 下一步按钮
     */
    @Composable
    private fun ButtonContent(
        btnText: String = "",
        clickable: Boolean,
        onClick: () -> Unit = {}
    ) {
        // The enabled branch takes its label from the resource directly, so btnText only appears
        // in the disabled branch.
        if (clickable) {
            GradientButton(
                modifier = Modifier
                    .padding(top = 50f.dp, bottom = 10f.dp)
                    .height(55f.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 40f.dp),
                text = stringResource(id = R.string.s_15150_next),
                onClick = {
                    onClick()
                },
                radius = 50f,
                fontSize = 18
            )
        } else {
            // Disabled look: a grey rounded box with no click handler, so taps do nothing.
            Box(
                modifier = Modifier
                    .padding(top = 50f.dp, start = 40f.dp, end = 40f.dp, bottom = 10f.dp)
                    .height(55f.dp)
                    .fillMaxWidth()
                    .clip(shape = RoundedCornerShape(28f.dp))
                    .background(colorResource(R.color.common_button_disable_color)),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    btnText,
                    color = colorResource(id = R.color.color_DAB2FF),
                    fontSize = 18f.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }

        }
    }

    @Composable
    private fun RoomThemeCustomizedPartOneScreenPreview() {
        // Renders step one with a no-op callback; what it shows still depends on the current
        // photoFile.
        RoomThemeCustomizedPartOneScreen(Modifier.fillMaxSize(), onGoToPartTwo = {})
    }

    @Composable
    private fun RoomThemeCustomizedPartTwoScreenPreview() {
        // Step two with four fixed sample plans and uid 12346. The callbacks fall back to their
        // no-op defaults, so interactions change nothing.
        RoomThemeCustomizedPartTwoScreen(
            Modifier.fillMaxSize(),
            list = listOf(
                RoomThemeSetMealModel(3, 300),
                RoomThemeSetMealModel(7, 700),
                RoomThemeSetMealModel(15, 1500),
                RoomThemeSetMealModel(30, 3000)
            ),
            uid = "12346"
        )
    }


    /**
     * Buys the customised theme with the chosen photo and reports the result; a failed purchase
     * offers a recharge.
     */
    private fun submitTheme(viewModel: RoomThemeCustomizedViewModel) {
        // Without a photo the submit does nothing and shows no message.
        val file = photoFile ?: return
        // Only the name and file are passed as arguments. The plan choice reaches the view model
        // separately, through the themeType and price fields set earlier by the plan row.
        viewModel.uploadRoomTheme(viewModel.themeName, file, {
            // finish is handed to the success dialog as its callback, so the activity closes only
            // when that callback runs.
            showSubmitSuccessDialog(supportFragmentManager) { finish() }
        }, {
            // The failure dialog's callback opens RechargeCoinsDialog through this activity's
            // fragment manager, under a fixed tag.
            showSubmitFailedDialog(supportFragmentManager) {
                RechargeCoinsDialog.newInstance().show(supportFragmentManager, "RechargeCoinsDialog")
            }
        })
    }

    /**
     * Bottom sheet offering the two picture sources. Both send their picture back to onResult,
     * because this activity is passed to forResult.
     */
    private fun showPhotoSourceDialog() {
        val sheetItems = ArrayList<TextItem>().apply {
            // Camera capture passes the shot through the compress, sandbox and crop engines, with
            // setRatio(1, 2) on the crop engine.
            add(TextItem(getString(R.string.take_pic_upload)) {
                // 拍照
                val mainStyle = createPictureSelectorStyle()
                PictureSelector.create(this@RoomThemeCustomizedActivity)
                    .openCamera(SelectMimeType.ofImage())
                    .setCompressEngine(ImageFileCompressEngine())
                    .setSandboxFileEngine(MeSandboxFileEngine())
                    .setCropEngine(
                        ImageFileCropEngine().apply {
                            setSelectorStyle(mainStyle)
                            setRatio(1, 2)
                        }
                    )
                    .forResult(this@RoomThemeCustomizedActivity)
            })
            // Album pick allows a single image and excludes WebP, GIF and BMP. It shows no camera
            // tile, uses three columns and loads by page. It uses the same compress, sandbox and
            // crop setup as the camera path, so both sources go through identical cropping
            // settings.
            add(TextItem(getString(R.string.local_album)) {
                // 相册
                val mainStyle = createPictureSelectorStyle()
                PictureSelector.create(this@RoomThemeCustomizedActivity)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setSelectorUIStyle(mainStyle)
                    .setCompressEngine(ImageFileCompressEngine())
                    .isWebp(false)
                    .isGif(false)
                    .isBmp(false)
                    .setSandboxFileEngine(MeSandboxFileEngine())
                    .setCropEngine(
                        ImageFileCropEngine().apply {
                            setSelectorStyle(mainStyle)
                            setRatio(1, 2)
                        }
                    )
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .isPageStrategy(true)
                    .isDisplayCamera(false)
                    .setImageSpanCount(3)
                    .isFilterSizeDuration(true)
                    .isAutomaticTitleRecyclerTop(true)
                    .forResult(this@RoomThemeCustomizedActivity)
            })
        }
        // Shows both options with a cancel entry; choosing one starts the picker directly from its
        // item callback.
        dialogManager.showListDialog(sheetItems, getString(R.string.s_cancel), false)
    }

}
