/*
 * Lets a newly registered user finish their profile by choosing an avatar, a birthday and a
 * country, then submits the completed UserInfo. The picker callbacks (camera or gallery result,
 * time picker, country sheet) write into the activity's fields and into userInfo, and each one
 * rechecks whether the submit button may be enabled. Submitting either uploads the picked image
 * through FileUploadPresenter first, whose setupUploadImageStatus then sends the profile, or sends
 * the profile straight away with avatarUrl. The outcome arrives through the two CoreClient
 * callbacks, which close the progress dialog and then either open the main screen or show the
 * error.
 */
package com.minevo.mobile.ui.login.activity

import ac.AvatarUploadView
import ac.UploadStatusHelper
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.jzxiang.pickerview.data.Type
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.pelridor.erban.databinding.ActivityRegisterUserAvatarBinding
import com.pelridor.erban.libcommon.base.RoomDialogHelper
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.auth.IAuthCore
import com.pelridor.xchat_core.manager.branch.BranchTrackManager
import com.pelridor.xchat_core.components.user.IUserClient
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.TimeUtils
import com.pelridor.xchat_core.utils.loadPicture
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.LogUtils2
import app.storage.StringUtils
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.presenter.file.FileUploadPresenter
import com.minevo.mobile.feature.MainActivity
import com.minevo.mobile.ui.filteroptional.ChooseCountryBottomSheetDialog
import com.minevo.mobile.ui.filteroptional.FilterOptionalBottomSheetDialogDelegate
import com.minevo.mobile.ui.filteroptional.FilterOptionalUIModel
import com.minevo.mobile.ui.login.view.TimePickerDialog
import com.minevo.mobile.utils.pictureselector.GlideEngine
import com.minevo.mobile.utils.pictureselector.ImageFileCompressEngine
import com.minevo.mobile.utils.pictureselector.ImageFileCropEngine
import com.minevo.mobile.utils.pictureselector.MeSandboxFileEngine
import com.minevo.mobile.utils.pictureselector.createPictureSelectorStyle
import cb.LoadingHelper
import dialog.TextItem as DialogItem
import wa.LanguageHelper
import java.io.File
import java.util.ArrayList

@CreatePresenter(FileUploadPresenter::class)
class RegisterUserAvatarActivity : BaseMvpActivity<AvatarUploadView, FileUploadPresenter<AvatarUploadView>>(),
    TimePickerDialog.OnTimeSelectListener,
    FilterOptionalBottomSheetDialogDelegate,
    OnResultCallbackListener<LocalMedia>, AvatarUploadView {
    /**
     * Set in onCreate before anything else reads it; every later access uses !! and relies on
     * onCreate having run.
     */
    private var binding: ActivityRegisterUserAvatarBinding? = null

    /**
     * Remote avatar address sent with the profile. It starts as the third-party icon from
     * refreshAvatarView and is replaced by the server response after a successful upload.
     */
    private var avatarUrl: String? = null
    private var userInfo: UserInfo? = null
    private var fromThirdParty: Boolean = false
    private lateinit var filterOptionalUIModel: FilterOptionalUIModel
    /**
     * Local image chosen in the picker; when non-null, submitting uploads it instead of using
     * avatarUrl.
     */
    private var avatarFile: File? = null
    private var timePickerDialog: TimePickerDialog? = null
    /**
     * Birthday as yyyy-MM-dd, set by onTimeSelected; while it is blank the submit button stays
     * disabled.
     */
    private var birthStr: String? = null
    companion object Launcher {
        /**
         * Passes the user as a Serializable extra under USER_INFO, the same key initUserInfo reads
         * back.
         */
        fun start(context: Context, userInfo: UserInfo?) {
            val intent = Intent(context, RegisterUserAvatarActivity::class.java)
            intent.putExtra("IS_COMPLETE_INFO", true)
            intent.putExtra("USER_INFO", userInfo)
            context.startActivity(intent)
        }
    }

    /**
     * Shows the starting avatar and adapts the submit label and checkbox to the third-party flag.
     * Because initUserInfo sets that flag to true, avatarUrl is taken from IAuthCore's
     * thirdUserInfo whenever one exists.
     */
    private fun refreshAvatarView() {
        if (fromThirdParty) {
            val thirdUserInfo = CoreManager.getCore(IAuthCore::class.java).thirdUserInfo
            if (thirdUserInfo != null) {
                avatarUrl = thirdUserInfo.userIcon
                ImageLoadUtils.loadBigAvatar(this, avatarUrl, binding!!.ivAvatar, 500, 500)
                updateSubmitEnabled()
            }
        } else {
            userInfo?.let {
                if (StringUtils.isNotEmpty(it.avatar)) {
                    updateSubmitEnabled()
                    ImageLoadUtils.loadBigAvatar(this, it.avatar, binding!!.ivAvatar, 500, 500)
                }
            }
        }
        binding!!.btnSubmit.text = getString(if (fromThirdParty) R.string.s_register_now else R.string.s_save)
        binding!!.checkBox.visibility = if (fromThirdParty) View.VISIBLE else View.GONE
        binding!!.ivAvatar.setImageResource(if (userInfo?.gender == 1) R.drawable.ic_default_male_user_avatar else R.drawable.ic_default_female_user_avatar)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterUserAvatarBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // Must be initialised before setListeners, because the country row hands this lateinit
        // model to the bottom sheet.
        filterOptionalUIModel = FilterOptionalUIModel.init(null, null, false, null)
        // Runs before refreshAvatarView, which reads both fromThirdParty and userInfo set here.
        initUserInfo()
        refreshAvatarView()

        initTimePicker()

        setListeners()
    }

    private fun setListeners() {
        back(binding!!.toolbar)

        binding!!.btnSubmit.setOnClickListener { submitAvatar() }

        binding!!.tvChangeAvatar.setOnClickListener { showAvatarSourceDialog() }
        binding!!.ivAvatar.setOnClickListener { showAvatarSourceDialog() }

        binding!!.llCountry.setOnClickListener {
            ChooseCountryBottomSheetDialog.newInstance(this, filterOptionalUIModel).apply {
                setDelegate(this@RegisterUserAvatarActivity)
            }.show()
        }

        binding!!.llBirthday.setOnClickListener {
            // Shows the picker only when this instance is neither added nor visible, so repeated
            // taps don't show it again while it is already open.
            if (timePickerDialog != null && !timePickerDialog!!.isAdded && !timePickerDialog!!.isVisible)
                timePickerDialog!!.show(this.supportFragmentManager, "year_month_day")
        }
    }

    /**
     * Enables submit only when both a birthday and a country code are present; the avatar is
     * optional. For example, birthStr "1994-01-01" with the country still null leaves the button
     * disabled until a country is confirmed.
     */
    private fun updateSubmitEnabled() {
        var enable = false
        val hasBirth = !birthStr.isNullOrBlank()
        val hasCountry = !userInfo?.`realmGet$country`().isNullOrBlank()
        enable = (hasBirth && hasCountry)

        binding!!.btnSubmit.isEnabled = enable
    }

    /**
     * 提交
     */
    private fun submitAvatar() {
        // A picked file takes priority: the progress dialog stays up through the upload, and
        // setupUploadImageStatus continues the submission on success.
        if (avatarFile != null) {
            getDialogManager().showProgressDialog()
            mvpPresenter.uploadImage(avatarFile!!)
        } else {
            // Without a picked file, the current avatarUrl, which may be null, is copied onto
            // userInfo before sending.
            userInfo?.avatar = avatarUrl
            requestCompleteUserInfo2()
        }

    }

    /**
     * Does nothing when userInfo is null, so no progress dialog appears in that case. Otherwise
     * the dialog stays up until one of the CoreClient callbacks dismisses it.
     */
    private fun requestCompleteUserInfo2() {
        userInfo?.apply {
            getDialogManager().showProgressDialog()
            // Sends the checkbox state along with the profile; the checkbox is visible only when
            // fromThirdParty is true.
            CoreManager.getCore(IUserCore::class.java).requestCompleteUserInfo(this, binding!!.checkBox.isChecked)
        }
    }

    /**
     * Offers camera or gallery. Both paths crop to a 1:1 ratio, compress, copy into the sandbox
     * and deliver the result to onResult, because this activity is passed as the listener.
     */
    private fun showAvatarSourceDialog() {
        getDialogManager().showListDialog(arrayListOf(
            DialogItem(getString(R.string.take_pic_upload)) {
                val selectorStyle = createPictureSelectorStyle()
                PictureSelector.create(this@RegisterUserAvatarActivity)
                    .openCamera(SelectMimeType.ofImage())
                    .setSandboxFileEngine(MeSandboxFileEngine())
                    .setCompressEngine(ImageFileCompressEngine())
                    .setCropEngine(ImageFileCropEngine().also {
                        it.setSelectorStyle(selectorStyle)
                        it.setRatio(1, 1)
                    }).forResult(this@RegisterUserAvatarActivity)
            },
            DialogItem(getString(R.string.local_album)) {
                val selectorStyle = createPictureSelectorStyle()
                // Gallery selection is limited to one still image, excluding WebP, GIF and BMP,
                // shown three per row with no camera tile.
                PictureSelector.create(this@RegisterUserAvatarActivity)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setSelectorUIStyle(selectorStyle)
                    .setSandboxFileEngine(MeSandboxFileEngine())
                    .setCompressEngine(ImageFileCompressEngine())
                    .setCropEngine(ImageFileCropEngine().also {
                        it.setSelectorStyle(selectorStyle)
                        it.setRatio(1, 1)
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
                    .forResult(this@RegisterUserAvatarActivity)
            }
        ), getString(R.string.s_cancel), false)
    }

    override fun showLoading(view: View) {
        LoadingHelper.showLoading(this, view)
    }

    override fun showSwitchRoomDialog(toId: Long, currentGrade: Int) {
        RoomDialogHelper.showSwitchRoomDialog(this, toId, currentGrade)
    }


    /**
     * The wheel starts at 1994-01-01 and allows only dates from 1939-01-01 to 2020-12-31, without
     * wrapping around; selections arrive in onTimeSelected.
     */
    private fun initTimePicker() {
        timePickerDialog = TimePickerDialog.Builder()
            .setType(Type.YEAR_MONTH_DAY)
            .setThemeColor(ContextCompat.getColor(this, R.color.white))
            .setCurrentMillseconds(TimeUtils.dateString2Time("1994-01-01", "yyyy-MM-dd"))//默认时间
            .setWheelItemTextNormalColor(ContextCompat.getColor(this, R.color.color_999999))
            .setMaxMillseconds(TimeUtils.dateString2Time("2020-12-31", "yyyy-MM-dd"))//maxTime
            .setMinMillseconds(TimeUtils.dateString2Time("1939-01-01", "yyyy-MM-dd"))//minTime
            .setWheelItemTextSelectorColor(ContextCompat.getColor(this, R.color.black))
            .setWheelItemTextSize(18)
            .setCyclic(false)
            .setCallBack(this)
            .build()
    }

    /**
     * The third-party flag is always set to true here, and the user comes from the USER_INFO
     * extra; a missing extra leaves userInfo null.
     */
    private fun initUserInfo() {
        fromThirdParty = true
        userInfo = intent.getSerializableExtra("USER_INFO") as UserInfo?
    }

    /**
     * Formats the chosen instant as yyyy-MM-dd, so a value for 1994-01-01 becomes "1994-01-01".
     * The result is stored both in birthStr and on userInfo.
     */
    override fun onTimeSelected(timePickerView: TimePickerDialog, millseconds: Long) {
        val dateTimeString = TimeUtils.getDateTimeString(millseconds, "yyyy-MM-dd")
        binding!!.tvBirthday.text = dateTimeString
        //YYYY-MM-DD
        birthStr = dateTimeString
        userInfo?.birthStr = birthStr

        updateSubmitEnabled()
    }

    /**
     * Stores the confirmed model so the next tap on the country row reopens the sheet with it. It
     * shows the country name in the system language and writes the short country code onto
     * userInfo, which updateSubmitEnabled reads.
     */
    override fun filterOptionalBottomSheetDialogDelegateDidConfirm(uiModel: FilterOptionalUIModel) {
        filterOptionalUIModel = uiModel
        binding!!.tvCountry.text = filterOptionalUIModel.countryRegionInfo?.getCountryName(LanguageHelper.getSystemLanguageType())
        userInfo?.`realmSet$country`(filterOptionalUIModel.countryRegionInfo?.countryShort)
        // The flag icon is hidden when the model has no icon, and the image is loaded only while
        // the activity is still alive.
        binding!!.ivCountry.visibility = if (uiModel.countryIconDrawable.isNullOrBlank()) View.GONE else View.VISIBLE
        if (com.blankj.utilcode.util.ActivityUtils.isActivityAlive(this)) {
            binding!!.ivCountry.loadPicture(this, uiModel.countryIconDrawable, 0, 0)
        }

        updateSubmitEnabled()
    }

    override fun onResult(result: ArrayList<LocalMedia>) {
        // An empty result or a blank path shows a failure toast and returns, leaving any earlier
        // avatarFile in place.
        if (result.isEmpty()) {
            LogUtils2.showToast(R.string.s_operation_failed)
            return
        }

        // Only the first item is used, since both picker paths return a single image.
        val upload = result.first()?.availablePath
        if (upload.isNullOrBlank()) {
            LogUtils2.showToast(R.string.s_operation_failed)
            return
        }

        // Keeps the file for the next submit and previews it as a circle; the upload itself waits
        // until submit.
        avatarFile = File(upload!!)
        ImageLoadUtils.loadImageWithCircle(this, avatarFile!!, binding!!.ivAvatar)

        updateSubmitEnabled()
    }

    override fun onCancel() {
    }

    /**
     * Success path for the profile request: it records the registration, closes the progress
     * dialog and clears the stored third-party user info. It then opens the main screen and
     * finishes this one.
     */
    @CoreClient(coreClientClass = IUserClient::class)
    fun onCurrentUserInfoComplete(userInfo: UserInfo?) {
        BranchTrackManager.completeRegistration(this,userInfo)
        getDialogManager().dismissDialog()
        CoreManager.getCore(IAuthCore::class.java).setThirdUserInfo(null)
        MainActivity.launchMain(this)
        finish()
    }

    /**
     * Failure path: closes the progress dialog and shows the returned error, leaving the form as
     * it is so the user can submit again.
     */
    @CoreClient(coreClientClass = IUserClient::class)
    fun onCurrentUserInfoCompleteFaith(error: String?) {
        getDialogManager().dismissDialog()
        toast(error)
    }

    /**
     * Called by the presenter after uploadImage. On success the response becomes the new avatar
     * URL and the profile request is sent. On failure only the dialog is closed and avatarFile
     * stays set, so the next submit uploads again.
     */
    override fun setupUploadImageStatus(isSuccess: Boolean, response: String) {
        UploadStatusHelper.handleUploadStatus(this, isSuccess, response)
        getDialogManager().dismissDialog()
        if (isSuccess) {
            avatarUrl = response
            userInfo?.avatar = avatarUrl
            ImageLoadUtils.loadAvatar(this, avatarUrl, binding!!.ivAvatar)

            requestCompleteUserInfo2()
        }
    }
}
