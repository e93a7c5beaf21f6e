/*
 * Runs a profile-completion screen where the user picks an avatar photo (camera or gallery,
 * cropped square), a birthday and a country, then submits them. The screen is built from the
 * UserInfo carried in the launching intent, and each choice writes back into that same object.
 * Submitting with a locally picked image first uploads it through the presenter;
 * setupUploadImageStatus then stores the returned URL and sends the completion request. The user
 * core answers through the two CoreClient callbacks, which dismiss the progress dialog and either
 * open MainActivity or show the error.
 */
package com.minevo.mobile.feature.login.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.jzxiang.pickerview.data.Type
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.pelridor.erban.databinding.ActivityRegisterUserAvatarBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT
import com.pelridor.xchat_core.bean.UserInfo
import com.pelridor.xchat_core.components.BranchTrackManager
import com.pelridor.xchat_core.components.auth.IAuthCore
import com.pelridor.xchat_core.components.user.IUserClient
import com.pelridor.xchat_core.components.user.IUserCore
import com.pelridor.xchat_core.utils.TimeUtils
import com.pelridor.xchat_core.utils.loadPicture
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.contract.presenter.FileUploadPresenter
import com.minevo.mobile.feature.MainActivity
import com.minevo.mobile.feature.filteroptional.ChooseCountryBottomSheetDialog
import com.minevo.mobile.feature.filteroptional.FilterOptionalBottomSheetDialogDelegate
import com.minevo.mobile.feature.filteroptional.FilterOptionalUIModel
import com.minevo.mobile.feature.login.view.TimePickerDialog
import com.minevo.mobile.utils.pictureselector.GlideEngine
import com.minevo.mobile.utils.pictureselector.ImageFileCompressEngine
import com.minevo.mobile.utils.pictureselector.ImageFileCropEngine
import com.minevo.mobile.utils.pictureselector.MeSandboxFileEngine
import com.minevo.mobile.utils.pictureselector.createPictureSelectorStyle
import dialog.TextItem
import app.ui.view.UploadImageView
import app.storage.StringUtils
import app.storage.ToastUtils2
import app.locale.LocaleUtils
import java.io.File

@CreatePresenter(FileUploadPresenter::class)
@Deprecated(message = "废弃")
class RegisterUserAvatarActivity : BaseMvpActivity<UploadImageView, FileUploadPresenter<UploadImageView>>(), TimePickerDialog.OnTimeSelectedListener, FilterOptionalBottomSheetDialogDelegate, OnResultCallbackListener<LocalMedia>, UploadImageView {

    companion object {

        /**
         * Puts IS_COMPLETE_INFO as true and the UserInfo as an extra; readIntentExtras later reads
         * it back with getSerializableExtra.
         */
        fun start(context: Context, userInfo: UserInfo?) {
            val intent = Intent(context, RegisterUserAvatarActivity::class.java).apply {
                putExtra("IS_COMPLETE_INFO", true)
                putExtra("USER_INFO", userInfo)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in onCreate, so the binding getter throws if anything touches it before
     * setContentView runs.
     */
    private var _binding: ActivityRegisterUserAvatarBinding? = null
    private val binding: ActivityRegisterUserAvatarBinding
        get() = _binding!!
    /**
     * Holds either the third-party login icon from updateViews or the URL returned by a successful
     * upload, and is sent as the avatar when no local file was picked.
     */
    private var avatarUrl: String? = null
    private var userInfo: UserInfo? = null
    private var isCompleteInfo = false
    /**
     * Starts as an empty model in onCreate, before the country listener can use it, and is
     * replaced on every country confirm.
     */
    private lateinit var filterOptionalUIModel: FilterOptionalUIModel

    /**
     * Set only by onResult; while non-null, submit uploads this file instead of sending avatarUrl
     * directly.
     */
    private var avatarFile: File? = null

    private var birthdayPicker: TimePickerDialog? = null
    /**
     * The picker's yyyy-MM-dd text; updateSubmitEnabled requires it to be non-blank.
     */
    private var birthday: String? = null

    private val avatarSize = SIZE_MEDIUM_HEAD_PORTRAIT

    /**
     * The wheels start at 1994-01-01 and are bounded to 1939-01-01 through 2020-12-31, with
     * non-cyclic scrolling so they stop at those ends.
     */
    private fun initBirthdayPicker() {
        birthdayPicker = TimePickerDialog.Builder()
            .setPickerType(Type.YEAR_MONTH_DAY)
            .setToolbarColor(ContextCompat.getColor(this, R.color.white))
            .setCurrentMillis(TimeUtils.dateString2Time("1994-01-01", "yyyy-MM-dd"))
            .setTextColor(ContextCompat.getColor(this, R.color.color_999999))
            .setMinMillis(TimeUtils.dateString2Time("1939-01-01", "yyyy-MM-dd"))
            .setMaxMillis(TimeUtils.dateString2Time("2020-12-31", "yyyy-MM-dd"))
            .setDividerColor(ContextCompat.getColor(this, R.color.black))
            .setTextSize(18)
            .setCyclic(false)
            .setOnTimeSelectedListener(this).build()
    }

    private fun readIntentExtras() {
        isCompleteInfo = true
        userInfo = intent.getSerializableExtra("USER_INFO") as UserInfo?
    }

    /**
     * In complete-info mode the avatar URL is taken from the auth core's third-party user. The
     * mode also chooses the button label and whether the dynamic checkbox shows. The default image
     * is male only for gender 1; any other gender, or a null userInfo, gets the female drawable.
     */
    private fun updateViews() {
        if (isCompleteInfo) {
            val thirdUserInfo = CoreManager.getCore(IAuthCore::class.java).thirdUserInfo
            if (thirdUserInfo != null) {
                avatarUrl = thirdUserInfo.userIcon
                updateSubmitEnabled()
            }
        } else {
            userInfo?.let {
                if (StringUtils.isNotEmpty(it.avatar)) {
                    updateSubmitEnabled()
                }
            }
        }
        binding.confirmButton.text = getString(if (isCompleteInfo) R.string.s_register_now else R.string.s_save)
        binding.dynamicCheck.visibility = if (isCompleteInfo) View.VISIBLE else View.GONE
        // 初始默认头像
        binding.avatarImage.setImageResource(if (userInfo?.gender != 1) R.drawable.ic_default_female_user_avatar else R.drawable.ic_default_male_user_avatar)
    }

    private fun initListeners() {
        back(binding.toolbar)

        binding.confirmButton.setOnClickListener { submit() }

        binding.takeImage.setOnClickListener { showAvatarPicker() }
        binding.avatarImage.setOnClickListener { showAvatarPicker() }

        binding.countryLayout.setOnClickListener {
            val dialog = ChooseCountryBottomSheetDialog.newInstance(this, filterOptionalUIModel)
            dialog.delegate = this
            dialog.show()
        }

        // Debounced, and the isAdded/isVisible check keeps the same DialogFragment instance from
        // being shown twice, which the fragment manager rejects.
        ClickUtils.applySingleDebouncing(binding.birthLayout) {
            birthdayPicker?.run {
                if (isAdded || isVisible) return@run
                this.show(supportFragmentManager, "year_month_day")
            }
        }
    }

    /**
     * Both birthday and userInfo.country must be non-blank, and the avatar is not checked. For
     * example, birthday "1994-01-01" with country still null leaves the button disabled.
     */
    private fun updateSubmitEnabled() {
        binding.confirmButton.isEnabled = !birthday.isNullOrBlank() && !userInfo?.country.isNullOrBlank()
    }

    /**
     * With a picked file the flow pauses here until setupUploadImageStatus reports back; otherwise
     * avatarUrl, possibly null, is copied into userInfo before sending.
     */
    private fun submit() {
        if (avatarFile != null) {
            loadingDialog.showProgressDialog()
            mvpPresenter!!.uploadFile(avatarFile)
            return
        }
        userInfo?.avatar = avatarUrl
        completeUserInfo()
    }

    /**
     * Does nothing, not even showing progress, when userInfo is null; the dynamic checkbox state
     * is sent along with the profile.
     */
    private fun completeUserInfo() {
        userInfo?.let {
            loadingDialog.showProgressDialog()
            CoreManager.getCore(IUserCore::class.java).requestCompleteUserInfo(it, binding.dynamicCheck.isChecked)
        }
    }

    /**
     * Both entries compress the image, crop it at a 1:1 ratio and deliver the result to onResult
     * through this activity as the listener.
     */
    private fun showAvatarPicker() {
        loadingDialog.showListDialog(arrayListOf(
            TextItem(getString(R.string.take_pic_upload)) {
                val selectorStyle = createPictureSelectorStyle()
                PictureSelector.create(this)
                    .openCamera(SelectMimeType.ofImage())
                    .setSandboxFileEngine(MeSandboxFileEngine())
                    .setCompressEngine(ImageFileCompressEngine())
                    .setCropEngine(ImageFileCropEngine().apply {
                        setSelectorStyle(selectorStyle)
                        setRatio(1, 1)
                    })
                    .forResult(this)
            },
            TextItem(getString(R.string.local_album)) {
                val selectorStyle = createPictureSelectorStyle()
                // Gallery mode allows a single selection, hides webp, gif and bmp files, shows
                // three thumbnails per row and loads pages of media.
                PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setSelectorUIStyle(selectorStyle)
                    .setSandboxFileEngine(MeSandboxFileEngine())
                    .setCompressEngine(ImageFileCompressEngine())
                    .setCropEngine(ImageFileCropEngine().apply {
                        setSelectorStyle(selectorStyle)
                        setRatio(1, 1)
                    })
                    .isWebp(false)// 是否显示 webp
                    .isGif(false) // 是否显示 gif
                    .isBmp(false) // 是否显示 bmp
                    .setSelectionMode(SelectModeConfig.SINGLE) // 多选或单选
                    .isPageStrategy(true) // 是否开启分页模式
                    .isDisplayCamera(false) // 列表是否显示拍照按钮
                    .setImageSpanCount(3) // 每行显示个数
                    .isFilterSizeDuration(true)
                    .isAutomaticTitleRecyclerTop(true) // 点击相册标题滑动到列表顶部
                    .forResult(this)
            }
        ), getString(R.string.s_cancel), false)
    }

    /**
     * Shows the country name in the system language, stores the short country code in userInfo,
     * and hides the flag view when the model has no icon. The image is loaded only while the
     * activity is alive.
     */
    override fun filterOptionalBottomSheetDialogDelegateDidConfirm(uiModel: FilterOptionalUIModel) {
        filterOptionalUIModel = uiModel
        binding.countryText.text = filterOptionalUIModel.countryRegionInfo?.getCountryName(LocaleUtils.getSystemLanguageType())
        userInfo?.country = filterOptionalUIModel.countryRegionInfo?.countryShort

        binding.countryFlag.visibility = if (uiModel.countryIconDrawable.isNullOrBlank()) View.GONE else View.VISIBLE
        if(ActivityUtils.isActivityAlive(this)) {
            binding.countryFlag.loadPicture(this, uiModel.countryIconDrawable, 0, 0)
        }

        updateSubmitEnabled()
    }

    /**
     * The millisecond value is formatted as yyyy-MM-dd, so picking 1 March 1994 stores
     * "1994-03-01" both on screen and in birthday.
     */
    override fun onTimeSelected(timePickerView: TimePickerDialog, millseconds: Long) {
        val text = TimeUtils.getDateTimeString(millseconds, "yyyy-MM-dd")
        binding.birthText.text = text
        birthday = text
        // Without the USER_INFO extra, userInfo is null and the date is only kept locally.
        userInfo?.birthStr = birthday

        updateSubmitEnabled()
    }

    /**
     * Closing the photo picker without a result leaves the current avatar unchanged.
     */
    override fun onCancel() {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before everything below it, and readIntentExtras must run before
        // updateViews, which reads userInfo.
        setContentView(ActivityRegisterUserAvatarBinding.inflate(layoutInflater)!!.also { _binding = it }.root)
        filterOptionalUIModel = FilterOptionalUIModel.init(null, null, false, null)
        readIntentExtras()
        updateViews()
        initBirthdayPicker()
        initListeners()
    }

    /**
     * Called through the core's client registry when the completion request succeeds. It clears
     * thirdUserInfo so the same third-party data is not applied again, then replaces this screen
     * with MainActivity.
     */
    @CoreClient(coreClientClass = IUserClient::class)
    fun onCurrentUserInfoComplete(userInfo: UserInfo?) {
        // 分析统计用户注册
        BranchTrackManager.completeRegistration(this, userInfo)

        loadingDialog.dismissDialog()
        CoreManager.getCore(IAuthCore::class.java).thirdUserInfo = null
        MainActivity.start(this)
        finish()
    }

    /**
     * On failure the screen stays open with all choices intact, so the user can submit again.
     */
    @CoreClient(coreClientClass = IUserClient::class)
    fun onCurrentUserInfoCompleteFaith(error: String?) {
        loadingDialog.dismissDialog()
        toast(error)
    }

    /**
     * An empty result or a blank availablePath shows a failure toast and keeps any earlier file.
     * Otherwise the file becomes the pending upload and is previewed as a circle without the
     * memory cache.
     */
    override fun onResult(result: ArrayList<LocalMedia>) {
        if (result.isEmpty()) {
            ToastUtils2.showLongToastRes(R.string.s_operation_failed)
            return
        }
        val path = result.first().availablePath
        if (path.isNullOrBlank()) {
            ToastUtils2.showLongToastRes(R.string.s_operation_failed)
            return
        }

        avatarFile = File(path)
        binding.avatarImage.loadPicture(this, avatarFile, avatarSize, avatarSize, circle = true, skipMemoryCache = true)
        updateSubmitEnabled()
    }

    /**
     * On success the response is treated as the avatar URL and the completion request follows
     * immediately. On failure only the dialog closes, and avatarFile stays set, so the next submit
     * uploads it again.
     */
    override fun setupUploadImageStatus(isSuccess: Boolean, response: String) {
        super.setupUploadImageStatus(isSuccess, response)
        loadingDialog.dismissDialog()
        if (isSuccess) {
            avatarUrl = response
            userInfo?.avatar = response
            binding.avatarImage.loadPicture(this, avatarUrl, avatarSize, avatarSize)
            completeUserInfo()
        }
    }

}
