/*
 * Shows a phone-number entry screen inside a ComposeView, lets the user pick a country from a
 * bottom sheet, and asks InputPhoneViewModel to check the number. A confirmed country goes from
 * the bottom sheet to the delegate callback, then into selectedCountry, then through a
 * LaunchedEffect into the view model, whose country state feeds the flag and area code back into
 * the UI. Typed text travels from PhoneItem up through InputPhoneContent to InputPhoneScreen's
 * phoneField, which checkPhone receives on click. Each change of checkPhoneResult goes to
 * handleCheckPhoneResult: Success sends the next fragment out as message 898, and Fail shows a
 * toast.
 */
package com.minevo.mobile.feature.login.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.compose.AsyncImage
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.withState
import com.airbnb.mvrx.compose.collectAsState
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UiMessageUtils
import com.airbnb.mvrx.compose.mavericksViewModel
import com.pelridor.erban.databinding.ActivityComposeViewBinding
import com.minevo.mobile.R
import com.minevo.mobile.extend.GradientButton
import com.minevo.mobile.extend.clickableWithoutRipple
import com.minevo.mobile.feature.filteroptional.ChooseCountryBottomSheetDialog
import com.minevo.mobile.feature.filteroptional.FilterOptionalBottomSheetDialogDelegate
import com.minevo.mobile.feature.filteroptional.FilterOptionalUIModel
import com.minevo.mobile.feature.login.Country
import com.minevo.mobile.feature.login.vm.InputPhoneViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.locale.LocaleUtils as LanguageUtils
import navigation.FragmentNavigator

/**
 * 输入手机号界面
 */
@AndroidEntryPoint
class InputPhoneFragment : Hilt_InputPhoneFragment(), FilterOptionalBottomSheetDialogDelegate {
    /**
     * Bound with CreateMethod.BIND, so it is read from the view that layoutId inflates;
     * composeView and toolbar come from that layout.
     */
    private val binding: ActivityComposeViewBinding by viewBinding(CreateMethod.BIND)
    /**
     * Fragment-level Compose state, null until a country is confirmed. updateCountry writes it;
     * InputPhoneScreen uses it as an effect key, and handleCheckPhoneResult prefers it over the
     * view model's country.
     */
    private val selectedCountry: MutableState<Country?> = mutableStateOf(null)

    /**
     * Replaced by each confirmed model and handed to the next dialog, so the sheet reopens with
     * the last confirmed choice.
     */
    private var filterUiModel: FilterOptionalUIModel = FilterOptionalUIModel.init(
        null, null, false, null
    )

    /**
     * Nothing is read from arguments; newInstance passes none.
     */
    override fun handleArguments(arguments: Bundle?) {}

    override val layoutId: Int = R.layout.activity_compose_view

    @SuppressLint("ServiceCast")
    override fun initContentView(savedInstanceState: Bundle?, contentView: View) {
        setupComposeView()
        setupToolbar()
    }

    /**
     * Left empty because the Compose screen reads view-model state itself through collectAsState.
     */
    override fun invalidate() {}

    override fun initData() {
        // The composition is disposed with the view lifecycle, as set in setupComposeView.
        binding.composeView.setContent {
            InputPhoneScreen(modifier = Modifier.fillMaxSize())
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): InputPhoneFragment = InputPhoneFragment()
    }

    /**
     * 显示选择国家对话框
     */
    private fun showCountryDialog() {
        // Receives the last confirmed filterUiModel, or the initial one before any confirmation.
        val chooseCountryBottomSheetDialog = ChooseCountryBottomSheetDialog.newInstance(
            appContext,
            filterUiModel
        )

        // Routes the sheet's confirmation back to
        // filterOptionalBottomSheetDialogDelegateDidConfirm.
        chooseCountryBottomSheetDialog.delegate = this
        chooseCountryBottomSheetDialog.show()
    }

    /**
     * 设置ComposeView
     */
    private fun setupComposeView() {
        // Ties disposal to viewLifecycleOwner rather than the fragment, so the composition ends
        // when the view is destroyed.
        binding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
        )
    }

    /**
     * 设置标题栏
     */
    private fun setupToolbar() {
        binding.toolbar.setTitle(R.string.s_160_phone_number_login)
        binding.toolbar.setOnBackBtnListener {
            handleBackClick()
        }
    }

    /**
     * 处理返回按钮点击
     */
    private fun handleBackClick() {
        (parentActivity as? AppCompatActivity)?.let {
            // Pops only when the host is an AppCompatActivity; for any other host the back button
            // does nothing.
            FragmentNavigator.popBackStack(it.supportFragmentManager)
        }
    }

    /**
     * 更新国家信息
     */
    private fun updateCountry(country: Country) {
        // Only sets local state; the view model gets the country later, when the LaunchedEffect
        // keyed on this value runs.
        selectedCountry.value = country
    }

    /**
     * A registered phone goes on to the password screen, a new one to the verification code
     * screen that registers it.
     */
    private fun handleCheckPhoneResult(
        viewModel: InputPhoneViewModel,
        result: Async<Boolean>,
        fragment: InputPhoneFragment,
        phone: String
    ) {
        when (result) {
            is Success -> {
                // Falls back to the view model's country when none was picked here; if both are
                // null, areaCode and countryShort become empty strings.
                val country = selectedCountry.value ?: withState(viewModel) { it.country }
                val areaCode = country?.areaCode.orEmpty()
                val countryShort = country?.short.orEmpty()
                // The two factories take phone and countryShort in different positions: password
                // gets (1, areaCode, phone, countryShort), verification gets (2, areaCode,
                // countryShort, phone).
                val next = if (result()) {
                    InputPasswordFragment.newInstance(1, areaCode, phone, countryShort)
                } else {
                    InputVerificationCodeFragment.newInstance(2, areaCode, countryShort, phone)
                }
                // Navigation is not done here: the chosen fragment goes out through UiMessageUtils
                // under id 898, and a listener registered for that id receives it.
                UiMessageUtils.getInstance().send(898, next)
                // Resets after acting so the same Success is not handled twice; the new value
                // changes the effect key, and the effect falls into the else branch unless the
                // reset value is Success or Fail.
                viewModel.resetCheckPhoneResult()
            }
            is Fail -> {
                // The toast is shown only while the fragment is attached, and null or blank
                // messages are skipped. The reset below runs in both cases.
                if (fragment.isAdded) {
                    result.error.message?.takeIf { it.isNotBlank() }?.let { ToastUtils.showShort(it) }
                }
                viewModel.resetCheckPhoneResult()
            }
            else -> Unit
        }
    }

    /**
     * 输入手机号主内容
     */
    @Composable
    private fun InputPhoneContent(
        modifier: Modifier = Modifier,
        historyPhone: String,
        countryUrl: String,
        areaCode: String,
        onTextChange: (String) -> Unit = {},
        onLoginClick: () -> Unit = {}
    ) {
        // Seeded from historyPhone only on first composition, because remember has no key. It only
        // decides whether NextButtonItem looks enabled.
        var phoneField by remember { mutableStateOf(historyPhone) }
        Column(modifier = modifier) {
            Text(
                text = stringResource(R.string.s_160_your_phone_number),
                modifier = Modifier
                    .padding(start = 24.dp, top = 48.dp),
                color = colorResource(R.color.color_333333),
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold
            )

            // Input pill holding the flag, the "+code" label, a divider and the text field, in
            // that order.
            Row(
                modifier = Modifier
                    .padding(start = 28.dp, top = 90.dp, end = 28.dp)
                    .background(colorResource(R.color.gray_fafafa), RoundedCornerShape(28.dp))
                    .fillMaxWidth()
                    .height(55.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                //左侧国家的图片和电话区号
                AsyncImage(
                    model = countryUrl,
                    contentDescription = "country url",
                    error = painterResource(R.drawable.ic_placeholder_corner),
                    modifier = Modifier
                        .size(27.dp, 18.dp)
                        .padding(start = 10.dp)
                        .clickableWithoutRipple {
                            // Only the flag image opens the country sheet; the area code text is
                            // not clickable.
                            showCountryDialog()
                        }
                )
                // An areaCode of "86" shows "+86". An empty code shows nothing instead of a bare
                // "+".
                Text(
                    text = if (areaCode.isEmpty()) "" else "+$areaCode",
                    modifier = Modifier
                        .padding(start = 7.dp),
                    color = colorResource(R.color.color_666666),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
                // 分隔线
                Box(
                    modifier = Modifier
                        .padding(start = 12.dp, end = 8.dp)
                        .size(1.dp, 10.dp)
                        .background(colorResource(R.color.color_E6E6E6))
                )
                // PhoneItem keeps its own text state. Each edit updates the local phoneField for
                // the button and also reports the text to the caller.
                PhoneItem(
                    modifier = Modifier.fillMaxWidth(),
                    defaultText = stringResource(R.string.s_160_please_enter_phone_number),
                    historyPhone = historyPhone
                ) { text ->
                    phoneField = text
                    onTextChange.invoke(text)
                }
            }
            Spacer(modifier = Modifier
                .height(10.dp))
            Text(
                text = stringResource(R.string.s_160_unregistered_phone_number_will_be_automatically_registered_after_verification),
                modifier = Modifier
                    .padding(horizontal = 46.dp),
                color = colorResource(R.color.color_ABABAB),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
            // The button's look and click handling switch on whether phoneField is empty.
            NextButtonItem(
                modifier = Modifier
                    .padding(horizontal = 40.dp, vertical = 36.dp)
                    .height(55.dp)
                    .fillMaxWidth(), inputFieldContent = phoneField
            ) {
                onLoginClick.invoke()
            }
        }
    }

    /**
     * 输入手机号预览
     */
    @Preview
    @Composable
    private fun InputPhonePreview() {
        // Preview with areaCode "86", so the label renders "+86" and the flag falls back to the
        // error placeholder for the empty URL.
        InputPhoneContent(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            historyPhone = "", countryUrl = "", areaCode = "86"
        )
    }

    /**
     * 输入手机号屏幕
     */
    @Composable
    private fun InputPhoneScreen(modifier: Modifier = Modifier) {
        // Each collectAsState below recomposes this screen only when its selected field changes.
        val inputPhoneViewModel: InputPhoneViewModel = mavericksViewModel()
        val country by inputPhoneViewModel.collectAsState { it.country }
        val historyPhone by inputPhoneViewModel.collectAsState { it.historyPhone }
        val checkPhoneResult by inputPhoneViewModel.collectAsState { it.checkPhoneResult }
        // Holds the number that checkPhone receives. Since remember has no key, a historyPhone
        // that arrives after the first composition does not re-seed it, nor PhoneItem's field.
        var phoneField by remember { mutableStateOf(historyPhone) }
        // Empty strings when the view model has no country yet, so the flag shows its error
        // placeholder and the code label stays blank.
        val url = country?.url ?: ""
        val areaCode = country?.areaCode ?: ""

        InputPhoneContent(
            modifier = modifier,
            historyPhone = historyPhone,
            countryUrl = url,
            areaCode = areaCode,
            onTextChange = { text ->
                phoneField = text
            },
            onLoginClick = {
                inputPhoneViewModel.checkPhone(phoneField)
            }
        )

        // Runs again whenever the picked country changes and pushes it into the view model. The
        // initial null does nothing.
        LaunchedEffect(selectedCountry.value) {
            selectedCountry.value?.let { inputPhoneViewModel.setCountry(it) }
        }

        // Runs on the first composition and again on every change of checkPhoneResult. It passes
        // the phoneField value current at that moment.
        LaunchedEffect(checkPhoneResult) {
            handleCheckPhoneResult(
                inputPhoneViewModel,
                checkPhoneResult,
                this@InputPhoneFragment,
                phoneField
            )
        }
    }

    /**
     * 输入手机号组合布局
     */
    @Composable
    private fun PhoneItem(
        modifier: Modifier = Modifier,
        defaultText: String = "",
        historyPhone: String,
        onTextChange: (String) -> Unit = {}
    ) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // Seeded once from historyPhone and then owned here, so later historyPhone changes do
            // not overwrite typed text.
            var text by remember { mutableStateOf(historyPhone) }
            BasicTextField(value = text, onValueChange = {
                text = it
                onTextChange.invoke(text)
            }, modifier = Modifier
                .fillMaxWidth()
                .padding(end = 10.dp)
                .align(Alignment.CenterStart),
                textStyle = TextStyle(
                    color = colorResource(R.color.color_333333),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold
                ),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                singleLine = true
            )
            // The hint overlays the field only while it is empty and disappears on the first
            // character.
            if (text.isEmpty()) {
                Text(
                    text = defaultText,
                    color = colorResource(R.color.colorHintPrimary),
                    fontSize = 13.sp
                )
            }
        }
    }

    /**
     * 下一步按钮组合布局
     */
    @Composable
    private fun NextButtonItem(
        modifier: Modifier = Modifier,
        inputFieldContent: String,
        onClick: () -> Unit = {}
    ) {
        // Only emptiness is checked, not format. With an empty field, the grey box has no click
        // handler, so checkPhone cannot be called with "".
        if (inputFieldContent.isNotEmpty()) {
            //渐变色的按钮
            GradientButton(
                modifier = modifier,
                text = stringResource(R.string.s_160_login_),
                onClick = { onClick.invoke() },
                height = 50f,
                fontSize = 18
            )
        } else {
            //灰色按钮
            Box(
                modifier = modifier
                    .clip(RoundedCornerShape(28.dp))
                    .background(colorResource(R.color.common_button_disable_color)),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.s_160_login_),
                    color = colorResource(R.color.color_DAB2FF),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    /**
     * 接收底部弹框返回的选择的国家等条件
     */
    override fun filterOptionalBottomSheetDialogDelegateDidConfirm(uiModel: FilterOptionalUIModel) {
        // Stored before validation, so the next dialog opens with this model even if no Country
        // can be built from it below.
        filterUiModel = uiModel
        val name =
            uiModel.countryRegionInfo?.getCountryName(LanguageUtils.getSystemLanguageType())
        val shortName = filterUiModel.countryRegionInfo?.countryShort
        val drawable = filterUiModel.countryIconDrawable
        val areaCode = filterUiModel.countryRegionInfo?.countryCode

        // A Country is built only when name, short name, icon and code are all present; otherwise
        // the previous selection stays.
        if (name != null && shortName != null && drawable != null && areaCode != null) {
            updateCountry(
                Country(
                    name, shortName, drawable, areaCode
                )
            )
        }
    }
}
