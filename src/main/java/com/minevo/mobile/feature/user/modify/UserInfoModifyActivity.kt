/*
 * Shows a user's profile and edits it: avatar, birthday, nickname, two free-text descriptions,
 * personality labels and country, for the uid passed in the launching intent. onCreate reads the
 * cached UserInfo into userInfo and fills the views. Each tap opens an editor: a result-returning
 * activity, the date picker, the image picker or the country bottom sheet. Its result is written
 * into that same userInfo object and sent with IUserCore.requestUpdateUserInfo. The core answers
 * through the IUserClient callbacks: onCurrentUserInfoUpdate rebinds the views, and
 * onRequestUserInfoUpdateError rolls back a rejected country change using originalCountryCode.
 */
package com.minevo.mobile.feature.user.modify

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import app.storage.StringUtils
import app.storage.ToastUtils2
import app.locale.LocaleUtils
import app.helper.label.UserLabelUtils
import app.ui.view.UploadImageView
import analytics.EventTracker
import com.blankj.utilcode.util.ClickUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.sleepbot.datetimepicker.time.RadialPickerLayout
import com.sleepbot.datetimepicker.time.TimePickerDialog
import com.pelridor.erban.databinding.ActivityUserInfoModifyBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.UserInfo
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.components.CountryService
import com.pelridor.xchat_core.components.user.IUserClient
import com.pelridor.xchat_core.components.user.IUserCore
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.TimeUtils
import com.pelridor.xchat_core.utils.UserInfoUtils
import com.pelridor.xchat_core.utils.loadPicture
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.pelridor.xchat_framework.util.util.log.ActivityLogger
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.contract.presenter.FileUploadPresenter
import com.minevo.mobile.feature.filteroptional.ChooseCountryBottomSheetDialog
import com.minevo.mobile.feature.filteroptional.CountryType
import com.minevo.mobile.feature.filteroptional.FilterOptionalBottomSheetDialogDelegate
import com.minevo.mobile.feature.filteroptional.FilterOptionalUIModel
import com.minevo.mobile.feature.me.user.activity.PersonalityLabelActivity
import com.minevo.mobile.feature.me.user.dialog.UserInfoModifyDialog
import com.minevo.mobile.utils.UIHelper
import com.minevo.mobile.utils.pictureselector.GlideEngine
import com.minevo.mobile.utils.pictureselector.ImageFileCompressEngine
import com.minevo.mobile.utils.pictureselector.ImageFileCropEngine
import com.minevo.mobile.utils.pictureselector.MeSandboxFileEngine
import com.minevo.mobile.utils.pictureselector.createPictureSelectorStyle
import java.io.File
import java.util.Calendar

/**
 * The annotation names the presenter type behind mvpPresenter, which this screen uses for the
 * avatar upload, the current uid and the logged-in user's info.
 */
@CreatePresenter(value = FileUploadPresenter::class)
class UserInfoModifyActivity :
    BaseMvpActivity<UploadImageView, FileUploadPresenter<UploadImageView>>(),
    TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener, FilterOptionalBottomSheetDialogDelegate, OnResultCallbackListener<LocalMedia>,
    UploadImageView {

    /**
     * Stays null until onCreate inflates the layout, so no view may be touched before that.
     */
    private var binding: ActivityUserInfoModifyBinding? = null
    /**
     * A non-null shortcut to binding that throws if it is read before onCreate or after binding is
     * cleared.
     */
    private inline val boxBinding: ActivityUserInfoModifyBinding
        get() = binding!!

    /**
     * The working copy of the profile, changed in place by every edit handler and then sent whole.
     * It is null when the cache had no entry for the uid, and several handlers then return early
     * or build a fresh UserInfo.
     */
    private var userInfo: UserInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserInfoModifyBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // Two analytics events are logged on each creation of the screen, including recreation
        // after a configuration change.
        EventTracker.logEventWithParams("click_information_edit")
        EventTracker.logEventWithParams("page_show_edit")
        with(binding!!) {
            toolbar.setOnBackBtnListener { view ->  back(view) }
            // The birthday field is debounced so a quick double tap cannot open the date picker
            // twice.
            ClickUtils.applySingleDebouncing(titleText) { onBirthdayClick(it) }
            saveText.setOnClickListener { onMakingFriendsClick(it) }
            cancelText.setOnClickListener { onSelfDescClick(it) }
            formContainer.setOnClickListener { onPersonalityClick(it) }
            leadingIcon.setOnClickListener { onAvatarClick(it) }
            contentLayout.setOnClickListener { onCountryClick(it) }
            hintText.setOnClickListener { onNicknameClick(it) }
        }
        // A missing extra yields uid 0, which then misses the cache and leaves every view empty.
        targetUserId = intent.getLongExtra("userId", 0)
        userInfo = CoreManager.getCore(IUserCore::class.java).getCacheUserInfoByUid(targetUserId)
        // Keeps the country as loaded, so a failed country update can be reverted to it.
        originalCountryCode = userInfo?.country
        userInfo?.let(::bindUserInfo)
    }

    private var targetUserId: Long = 0
    private var imageSelectionStarted = false
    /**
     * Built on the first birthday tap and preset to today's date. The activity itself is the
     * OnDateSetListener, so the chosen date arrives in onDateSet.
     */
    private val datePickerDialog: DatePickerDialog by lazy {
        Calendar.getInstance().run {
            DatePickerDialog(
                this@UserInfoModifyActivity, this@UserInfoModifyActivity, get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH)
            )
        }
    }

    /**
     * Dispatched by the core framework for any user's update. Updates for other uids are ignored.
     * The views are rebound before the held object is replaced, and the value returned by the
     * final cache call is not used.
     */
    @CoreClient(coreClientClass = IUserClient::class)
    fun onCurrentUserInfoUpdate(userInfo: UserInfo?) {
        if (userInfo != null && userInfo.uid == targetUserId) {
            bindUserInfo(userInfo)
            this.userInfo = userInfo
            CoreManager.getCore(IUserCore::class.java)
                .getCacheUserInfoByUid(targetUserId, true)
        }
    }

    /**
     * Sends whatever userInfo holds, possibly null, one last time before teardown, whether or not
     * anything changed.
     */
    override fun onDestroy() {
        CoreManager.getCore(IUserCore::class.java).requestUpdateUserInfo(userInfo)

        super.onDestroy()

    }

    /**
     * Dismisses the loading dialog shown during avatar upload. A country that differs from
     * originalCountryCode is taken to be the rejected change. For example, with "SA" loaded and
     * "AE" picked, the field, label and flag go back to "SA" and the server's error appears in a
     * dialog. Other failures only show a toast.
     */
    @CoreClient(coreClientClass = IUserClient::class)
    fun onRequestUserInfoUpdateError(error: String?) {
        loadingDialog.dismiss()
        if (userInfo != null && userInfo!!.country != originalCountryCode) {
            userInfo?.country = originalCountryCode
            // A null country is looked up as an empty code. The lookup may then return null, which
            // leaves the label text null.
            val it = CountryService.getCountryInfoByCode(userInfo?.country ?: "")
            with(boxBinding) {
                actionText.text = it?.getCountryName(LocaleUtils.getSystemLanguageType())
                trailingIcon.loadPicture(
                    this@UserInfoModifyActivity,
                    it?.countryIcon, 0, 0
                )
            }
            val dialog = UserInfoModifyDialog.newInstance()
            dialog.setTips(error)
            showDialog(dialog)
        } else {
            toast(error)
        }
    }

    /**
     * Initialised to an empty string, but onCreate and every bindUserInfo overwrite it. The
     * rollback in onRequestUserInfoUpdateError therefore uses the last country the server
     * confirmed.
     */
    private var originalCountryCode: String? = ""

    /**
     * Copies the profile into the views. Gender 1 shows male and any other value shows female. A
     * null makingFriendsDesc shows a default greeting. Labels are parsed from signature. It also
     * moves the country rollback baseline to the bound value.
     */
    private fun bindUserInfo(userInfo: UserInfo?) {
        userInfo?.let {
            ImageLoadUtils.loadAvatar(
                this,
                it.avatar,
                binding!!.leadingIcon,
                true
            )
            binding!!.titleText.text =
                TimeUtils.getDateTimeString(userInfo.birth, "yyyy-MM-dd")
            binding!!.hintText.text = userInfo.nick
            binding!!.saveText.text = userInfo.userDesc
            binding!!.cancelText.text =
                if (userInfo.makingFriendsDesc == null)
                    getString(R.string.s_1330_i_want_to_be_your_friend)
                else userInfo.makingFriendsDesc
            binding!!.labelsView.setLabels(UserLabelUtils.parseLabels(userInfo.signature))
            binding!!.valueText.text = getString(if (userInfo.gender == 1) R.string.s_male else R.string.s_female)
            originalCountryCode = userInfo.country
            val countryRegionInfo = CountryService.getCountryInfoByCode(userInfo.country ?: "")
            binding!!.actionText.text =
                countryRegionInfo?.getCountryName(LocaleUtils.getSystemLanguageType())
            binding!!.trailingIcon.loadPicture(
                this,
                countryRegionInfo?.countryIcon, 0, 0
            )
        }
    }

    /**
     * Only RESULT_OK results are handled, and the request code picks the branch. Every branch that
     * reads extras uses data!!, so an OK result without an intent throws.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Nickname result, request code 3 from onNicknameClick. With no cached profile a new
            // UserInfo is built. Either way the presenter's current uid is stamped on it before
            // sending.
            if(requestCode == 3){
                val nick = data!!.getStringExtra("contentNick")
                val userinfo: UserInfo = userInfo ?: UserInfo()
                userinfo.uid = mvpPresenter!!.currentUid
                // A null, empty or whitespace-only nickname is rejected with a toast and nothing
                // is sent.
                if (!nick.isNullOrBlank()) {
                    userinfo.nick = nick
                    CoreManager.getCore(IUserCore::class.java).requestUpdateUserInfo(userinfo)
                }else{
                    toast(R.string.s_nickname_is_illegal)
                }
            }

            // Request code 4 stores its text in userDesc. The early return on empty text leaves
            // the whole method, which is harmless because each result carries only one request
            // code.
            if (requestCode == 4) {
                val content = data!!.getStringExtra("content")
                if (StringUtils.isEmpty(content)) {
                    toast(R.string.s_cannot_be_empty)
                    return
                }
                // If no profile is cached, the assignment is skipped and the null userInfo is
                // passed on as is.
                userInfo?.userDesc = content
                CoreManager.getCore(IUserCore::class.java).requestUpdateUserInfo(userInfo)
            }
            // Request code 6 stores its text in makingFriendsDesc, with the same empty-text check
            // as code 4.
            if (requestCode == 6) {
                val content = data!!.getStringExtra("content")
                if (StringUtils.isEmpty(content)) {
                    toast(R.string.s_cannot_be_empty)
                    return
                }
                userInfo?.makingFriendsDesc = content
                CoreManager.getCore(IUserCore::class.java).requestUpdateUserInfo(userInfo)
            }
            // Request code 11 from onPersonalityClick reads no extras. It replaces userInfo with
            // the presenter's loginUserInfo, refreshes only the label view and sends no update
            // request from here.
            if (resultCode == Activity.RESULT_OK && requestCode == 11) {
                val inputWechat = mvpPresenter?.loginUserInfo
                if (inputWechat != null) {
                    userInfo = inputWechat
                    binding!!.labelsView.setLabels(UserLabelUtils.parseLabels(inputWechat.signature))
                }
            }
            // Request code 5 stores the "contentWeChat" extra in wechat without any empty check,
            // so a null or blank value is sent too.
            if (requestCode == 5) {
                val inputWechat = data!!.getStringExtra("contentWeChat")
                val userinfo: UserInfo = userInfo ?: UserInfo()
                userinfo.uid = mvpPresenter!!.currentUid
                userinfo.wechat = inputWechat
                CoreManager.getCore(IUserCore::class.java).requestUpdateUserInfo(userinfo)
            }
        } else {
            // Cancelled or failed editor results are only logged.
            ActivityLogger.log(this, "return is not ok,resultCode=%d", resultCode)
        }
    }

    private fun onMakingFriendsClick(view: View) {
        // Each launcher passes the request code that onActivityResult matches, plus the title for
        // the shared text editor.
        UIHelper.showModifyInfoAct(this, 4, getString(R.string.making_friends))
    }

    private fun onSelfDescClick(view: View) {
        UIHelper.showModifyInfoAct(this, 6, getString(R.string.s_1330_self))
    }

    private fun onPersonalityClick(view: View) {
        PersonalityLabelActivity.start(this, false, true, 11)
    }

    private fun onNicknameClick(view: View) {
        UIHelper.showModifyInfoAct(this, 3, getString(R.string.nick))
    }

    private fun onBirthdayClick(view: View) {
        showBirthdayPicker()
    }

    private fun onAvatarClick(view: View) {
        openAvatarPicker()
    }

    private fun onCountryClick(view: View) {
        showCountryDialog()
    }

    /**
     * Required by the country sheet's delegate interface. Dismissing the sheet changes nothing.
     */
    override fun onCancel() {}

    /**
     * Required by the time-picker listener interface. This screen edits no time of day, so the
     * body is empty.
     */
    override fun onTimeSet(
        view: RadialPickerLayout, hourOfDay: Int,
        minute: Int
    ) {
    }

    /**
     * DatePicker months are 0-based. Picking 7 March 1995 arrives as month 2, which gives m = 3
     * and birthStr "1995-03-07". The calendar keeps the current time of day, so birth holds that
     * date at the moment of picking, in local time.
     */
    override fun onDateSet(
        view: DatePicker,
        year: Int, month: Int, day: Int
    ) {
        // Without a loaded profile the picked date is discarded.
        val userinfo: UserInfo = userInfo ?: return
        val m = month + 1
        val sM = if (m < 10) "0$m" else "$m"
        val sD = if (day < 10) "0$day" else "$day"
        val calendar = Calendar.getInstance()

        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = day
        userinfo.birthStr = "$year-$sM-$sD"

        userinfo.birth = calendar.timeInMillis
        saveUserInfo(userinfo)
    }

    private fun saveUserInfo(userinfo: UserInfo) {
        CoreManager.getCore(IUserCore::class.java).requestUpdateUserInfo(userinfo)
    }

    /**
     * When a profile is loaded, the picker is preset to its birth date. updateDate takes a 0-based
     * month, so the month from TimeUtils is lowered by one before it is passed.
     */
    private fun showBirthdayPicker() {
        if (userInfo != null) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = userInfo?.birth ?: System.currentTimeMillis()
            val year = TimeUtils.getYear(calendar.timeInMillis)
            val month = TimeUtils.getMonth(calendar.timeInMillis)
            val dayOfMonth = TimeUtils.getDayOfMonth(calendar.timeInMillis)
            datePickerDialog.updateDate(year, month - 1, dayOfMonth)
        }
        //设置年月的区间
        datePickerDialog.datePicker.minDate = Calendar.getInstance().apply { set(1939, Calendar.JANUARY, 1) }.timeInMillis
        datePickerDialog.datePicker.maxDate = Calendar.getInstance().apply { set(2021, Calendar.DECEMBER, 31) }.timeInMillis
        datePickerDialog.show()
    }

    /**
     * Opens a single-image gallery picker with no camera tile, three columns, a 1:1 crop and
     * compression. WebP, GIF and BMP files are excluded. The chosen file comes back through
     * onResult, because this activity is the result listener.
     */
    private fun openAvatarPicker() {
        val selectorStyle = createPictureSelectorStyle()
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
        imageSelectionStarted = true
    }

    private fun showCountryDialog() {
        // The country can only be changed while no voice room is active; otherwise a toast asks
        // the user to leave the room first.
        if (AvRoomDataManager.get().currentRoomInfo == null) {
            // The sheet is preselected with the user's country, or "CN" when none is known, and is
            // typed by whether that country is in the Middle East group.
            val chooseCountryBottomSheetDialog = ChooseCountryBottomSheetDialog.newInstance(
                this, FilterOptionalUIModel.init(
                    null,
                    userInfo?.country ?: "CN",
                    countryType = if (UserInfoUtils.userIsMiddleEast(userInfo?.country)) CountryType.MiddleEast else CountryType.NotMiddleEast
                )
            )
            chooseCountryBottomSheetDialog.delegate = this
            chooseCountryBottomSheetDialog.show()
        } else {
            toast(R.string.need_to_leave_the_room)
        }
    }

    /**
     * Does nothing if the country is unchanged or no profile is loaded. If the current country is
     * in the Middle East group, or isTimeZone accepts the old and new pair, the change is applied
     * at once. Otherwise it waits for confirmation in a dialog. Each path updates the label, hides
     * the flag when the sheet gives no icon, and sends the profile.
     */
    override fun filterOptionalBottomSheetDialogDelegateDidConfirm(uiModel: FilterOptionalUIModel) {
        if (userInfo?.country != uiModel.countryAbbr) {
            val user = userInfo ?: return
            if (UserInfoUtils.userIsMiddleEast(user.country)) {
                // originalCountryCode is not changed here, so a server rejection can still restore
                // the previous country.
                userInfo?.country = uiModel.countryAbbr
                with(boxBinding) {
                    actionText.text =
                        uiModel.countryRegionInfo?.getCountryName(LocaleUtils.getSystemLanguageType())
                    trailingIcon.visibility =
                        if (uiModel.countryIconDrawable.isNullOrBlank()) View.GONE
                        else View.VISIBLE
                    trailingIcon.loadPicture(
                        this@UserInfoModifyActivity,
                        uiModel.countryIconDrawable, 0, 0
                    )
                }
                CoreManager.getCore(IUserCore::class.java).requestUpdateUserInfo(userInfo)
            } else {
                if (UserInfoUtils.isTimeZone(user.country, uiModel.countryAbbr)) {
                    userInfo?.country = uiModel.countryAbbr
                    with(boxBinding) {
                        actionText.text =
                            uiModel.countryRegionInfo?.getCountryName(LocaleUtils.getSystemLanguageType())
                        trailingIcon.visibility =
                            if (uiModel.countryIconDrawable.isNullOrBlank()) View.GONE
                            else View.VISIBLE
                        trailingIcon.loadPicture(
                            this@UserInfoModifyActivity,
                            uiModel.countryIconDrawable, 0, 0
                        )
                    }
                    CoreManager.getCore(IUserCore::class.java).requestUpdateUserInfo(userInfo)
                } else {
                    val dialog = UserInfoModifyDialog.newInstance()
                    // The change is applied only when the user confirms, so closing the dialog
                    // leaves the profile and the views as they were.
                    dialog.setOnSureClick {
                        userInfo?.country = uiModel.countryAbbr
                        with(binding!!) {
                            actionText.text =
                                uiModel.countryRegionInfo?.getCountryName(LocaleUtils.getSystemLanguageType())
                            trailingIcon.visibility =
                                if (uiModel.countryIconDrawable.isNullOrBlank()) View.GONE
                                else View.VISIBLE
                            trailingIcon.loadPicture(
                                this@UserInfoModifyActivity,
                                uiModel.countryIconDrawable, 0, 0
                            )
                        }
                        CoreManager.getCore(IUserCore::class.java).requestUpdateUserInfo(userInfo)
                    }
                    showDialog(dialog)
                }
            }
        }
    }

    /**
     * An empty selection shows a failure toast. Otherwise only the first item's availablePath is
     * used, and a blank path is ignored without a toast or loading dialog.
     */
    override fun onResult(result: ArrayList<LocalMedia>) {
        if (result.isEmpty()) {
            ToastUtils2.showLongToastRes(R.string.s_operation_failed)
            return
        }
        val path = result[0]?.availablePath
        if (!path.isNullOrBlank()) {
            loadingDialog.show()
            // The loading dialog stays up until setupUploadImageStatus or the update-error
            // callback dismisses it.
            mvpPresenter?.uploadFile(File(path))
        }
    }

    /**
     * The loading dialog is dismissed whatever the outcome. On success the response string is
     * stored as the avatar on the held profile, or on a new one stamped with the current uid, and
     * then sent. On failure nothing is sent from here.
     */
    override fun setupUploadImageStatus(isSuccess: Boolean, response: String?) {
        super.setupUploadImageStatus(isSuccess, response)
        loadingDialog.dismiss()
        if (isSuccess) {
            val userinfo = userInfo ?: UserInfo()
            userinfo.uid = mvpPresenter!!.currentUid
            userinfo.avatar = response
            CoreManager.getCore(IUserCore::class.java).requestUpdateUserInfo(userinfo)
        }
    }

}
