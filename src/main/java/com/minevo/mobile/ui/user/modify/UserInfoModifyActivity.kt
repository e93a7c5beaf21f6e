/*
 * Shows an editable profile screen for one user and pushes each edit of avatar, nickname,
 * description, making-friends text, labels, birthday or country to the user core through
 * requestUpdateUserInfo. onCreate loads the cached UserInfo for the "userId" extra and binds it to
 * the views. It then wires click handlers that open edit activities, pickers and bottom sheets.
 * Results come back through onActivityResult request codes and through the date, country, gallery
 * and upload callbacks, and most of them change the shared userInfo in place before sending it.
 * Core events either rebind the views after a successful update or roll the country back to
 * originalCountry after a failure.
 */
package com.minevo.mobile.ui.user.modify

import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.fourmob.datetimepicker.date.DatePickerDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.sleepbot.datetimepicker.time.RadialPickerLayout
import com.sleepbot.datetimepicker.time.TimePickerDialog
import com.pelridor.erban.databinding.ActivityUserInfoModifyBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.components.user.IUserClient
import com.pelridor.xchat_core.user.IUserCore
import com.pelridor.xchat_core.user.bean.UserInfo
import com.pelridor.xchat_core.utils.ImageLoadUtils
import com.pelridor.xchat_core.utils.TimeUtils
import com.pelridor.xchat_core.utils.UserInfoUtils
import com.pelridor.xchat_core.utils.loadPicture
import com.pelridor.xchat_framework.coremanager.CoreClient as CoreEvent
import com.pelridor.xchat_framework.coremanager.CoreManager
import app.storage.StringUtils
import app.storage.ToastUtils2 as ToastUtil
import com.pelridor.xchat_framework.util.util.LogUtils2
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.presenter.file.FileUploadPresenter
import com.minevo.mobile.ui.filteroptional.ChooseCountryBottomSheetDialog
import com.minevo.mobile.ui.filteroptional.CountryType
import com.minevo.mobile.ui.filteroptional.FilterOptionalBottomSheetDialogDelegate
import com.minevo.mobile.ui.filteroptional.FilterOptionalUIModel
import com.minevo.mobile.ui.me.user.activity.PersonalityLabelActivity
import com.minevo.mobile.ui.me.user.dialog.UserInfoModifyDialog
import com.minevo.mobile.utils.UIHelper
import com.minevo.mobile.utils.pictureselector.GlideEngine
import com.minevo.mobile.utils.pictureselector.ImageFileCompressEngine
import com.minevo.mobile.utils.pictureselector.ImageFileCropEngine
import com.minevo.mobile.utils.pictureselector.MeSandboxFileEngine
import com.minevo.mobile.utils.pictureselector.createPictureSelectorStyle
import country.CountryInfoHelper
import java.io.File
import java.util.Calendar
import label.LabelListParser
import language.getSystemLanguageType
import upload.AvatarUploadView

@CreatePresenter(FileUploadPresenter::class)
class UserInfoModifyActivity : BaseMvpActivity<AvatarUploadView, FileUploadPresenter<AvatarUploadView>>(), TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener, FilterOptionalBottomSheetDialogDelegate, OnResultCallbackListener<LocalMedia>, AvatarUploadView {
    /**
     * Set in onCreate; requiredBinding() throws if it is read before then.
     */
    private var binding: ActivityUserInfoModifyBinding? = null
    /**
     * The one profile object that most edit paths change in place before sending, so a failed
     * request leaves the local copy changed; only the country gets rolled back.
     */
    private var userInfo: UserInfo? = null
    private var userId: Long = 0
    private var awaitingImageResult = false

    /**
     * Built on first use and set to today's date; showDatePicker re-initializes it from the stored
     * birth date whenever userInfo is loaded.
     */
    private val datePickerDialog by lazy {
        val calendar = Calendar.getInstance()
        DatePickerDialog.newInstance(
            this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH), true
        )
    }
    /**
     * Last country taken from bound data, used by onRequestUserInfoUpdateError as the value to
     * restore when a country update fails.
     */
    private var originalCountry: String? = ""

    private fun openPersonalityLabels() {
        // Request code 11; onActivityResult handles it by reloading labels from the presenter's
        // current user info instead of reading extras.
        PersonalityLabelActivity.LAUNCHER.start(this, false, true, 11)
    }

    private fun openNicknameEdit() {
        // Request code 3; the edited nickname comes back in the "contentNick" extra.
        UIHelper.showModifyInfoAct(this, 3, getString(R.string.s_nickname))
    }

    /**
     * Request code 4; the returned "content" extra becomes userDesc.
     */
    private fun openUserDescEdit() {
        UIHelper.showModifyInfoAct(
            this,
            4,
            getString(R.string.making_friends)
        )

    }

    /**
     * Request code 6; the returned "content" extra becomes makingFriendsDesc.
     */
    private fun openMakingFriendsEdit() {
        UIHelper.showModifyInfoAct(
            this,
            6,
            getString(R.string.s_1330_self)
        )
    }

    /**
     * Opens a single-image gallery with no camera tile, excludes webp, gif and bmp, and crops and
     * compresses the pick; the selection comes back to onResult because this activity is the
     * listener.
     */
    private fun openAvatarPicker() {
        val pictureSelectorStyle = createPictureSelectorStyle()
        val pictureSelector = PictureSelector
            .create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectorUIStyle(pictureSelectorStyle)
            .setSandboxFileEngine(MeSandboxFileEngine())
            .setCompressEngine(ImageFileCompressEngine())

        val cropEngine = ImageFileCropEngine()
        cropEngine.setSelectorStyle(pictureSelectorStyle)

        // A 1:1 ratio makes the crop square.
        val imageRatio = 1
        val imageRatio1 = 1
        cropEngine.setRatio(imageRatio, imageRatio1)

        pictureSelector.setCropEngine(cropEngine)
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
        awaitingImageResult = true
    }

    /**
     * Months in this picker are zero-based, as onDateSet shows by adding one; the month - 1 below
     * assumes TimeUtils.getMonth is one-based. With no userInfo, the picker keeps the date it had
     * before.
     */
    private fun showDatePicker() {
        if (userInfo != null) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = if (userInfo?.birth != null) userInfo!!.birth else System.currentTimeMillis()
            val year = TimeUtils.getYear(calendar.timeInMillis)
            val month = TimeUtils.getMonth(calendar.timeInMillis)
            val day = TimeUtils.getDayOfMonth(calendar.timeInMillis)
            datePickerDialog.initialize(
                this,
                year,
                month - 1,
                day, true
            )
        }
        datePickerDialog.setVibrate(true)
        // Years outside 1939 to 2021 cannot be picked.
        datePickerDialog.setYearRange(1939, 2021)
        datePickerDialog.show(supportFragmentManager, "DATEPICKER_TAG_1")
    }

    private fun showCountryPicker() {
        // The country can only be changed when no room is active; otherwise the user is told to
        // leave the room first.
        if (AvRoomDataManager.get().currentRoomInfo == null) {
            val userIsMiddleEast = UserInfoUtils.userIsMiddleEast(userInfo?.country)
            // The sheet preselects the current country, or "CN" when none is set, and lists either
            // the Middle East set or the other set depending on the current country.
            val dialog = ChooseCountryBottomSheetDialog.newInstance(
                this,
                FilterOptionalUIModel.init(
                    null,
                    userInfo?.country ?: "CN",
                    countryType = if (userIsMiddleEast) CountryType.MiddleEast else CountryType.NotMiddleEast
                )
            )
            dialog.setDelegate(this)
            dialog.show()
        } else {
            toast(R.string.need_to_leave_the_room)
        }
    }
    override fun onTimeSet(view: RadialPickerLayout, hourOfDay: Int, minute: Int) {}

    /**
     * Builds a zero-padded birthStr; for example year 1995, month 2 and day 7 give m = 3 and
     * "1995-03-07". The calendar starts from now, so birth keeps the current time of day, and both
     * fields are sent together.
     */
    override fun onDateSet(datePickerDialog: DatePickerDialog, year: Int, month: Int, day: Int) {
        if (userInfo != null) {
            val m = month + 1
            var monthStr = if (m < 10) "0$m" else "$m"
            val d = day
            var dayStr = if (d < 10) "0$d" else "$d"
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, day)
            userInfo!!.birthStr = "$year-$monthStr-$dayStr"
            userInfo!!.birth = calendar.timeInMillis
            updateUserInfo(userInfo!!)
        }
    }

    override fun onCancel() {}

    /**
     * All edits go through the same core request; success and failure come back as the IUserClient
     * events handled below.
     */
    private fun updateUserInfo(userInfo: UserInfo) {
        CoreManager
            .getCore(IUserCore::class.java)
            .requestUpdateUserInfo(userInfo)
    }

    /**
     * Non-null accessor for binding; throws NullPointerException before onCreate has inflated it.
     */
    private fun requiredBinding() = binding!!

    /**
     * Does nothing for null. Each bind also resets originalCountry, so the rollback baseline
     * follows the most recently bound data.
     */
    private fun bindUserInfo(userInfo: UserInfo?) {
        if (userInfo != null) {
            ImageLoadUtils.loadAvatar(
                this,
                userInfo.avatar,
                requiredBinding().ivAvatar,
                false
            )
            requiredBinding().tvBirthday.setText(
                TimeUtils.getDateTimeString(
                    userInfo.birth,
                    "yyyy-MM-dd"
                )
            )
            requiredBinding().tvNick.setText(userInfo.nick)
            requiredBinding().tvUserDesc.setText(userInfo.userDesc)
            // Falls back to a default invitation text when no making-friends description is set.
            requiredBinding().tvMakingFriends.text =
                userInfo.makingFriendsDesc ?: getString(R.string.s_1330_i_want_to_be_your_friend)
            requiredBinding().labelsView.setLabels(LabelListParser.parse(userInfo.signature))
            // Gender 1 shows male; any other value, including unset, shows female.
            requiredBinding().tvGender.text = getString(if (userInfo.gender == 1) R.string.s_male else R.string.s_female)

            val countryCode = userInfo.country ?: ""
            val countryInfo =
                CountryInfoHelper.getCountryInfo(countryCode)

            originalCountry = userInfo.country

            // Country name is localized to the system language; an unknown code leaves the name
            // and icon empty.
            requiredBinding().tvCountry.text =
                (countryInfo?.getCountryName(getSystemLanguageType()))
            requiredBinding().ivCountry.loadPicture(
                this,
                countryInfo?.countryIcon,
                0,
                0
            )
        }
    }

    /**
     * Ignored when no profile is loaded or the pick equals the current country. From a Middle East
     * country the change applies at once. From elsewhere it applies at once only if both countries
     * share a time zone, per UserInfoUtils.isTimeZone; otherwise a confirmation dialog must be
     * accepted first. Each path updates the label and icon and sends the request.
     */
    override fun filterOptionalBottomSheetDialogDelegateDidConfirm(uiModel: FilterOptionalUIModel) {
        if (userInfo != null) {
            if (userInfo?.country != uiModel.countryAbbr) {
                // 如果原国家不是中东的话
                if (UserInfoUtils.userIsMiddleEast(userInfo?.country) == false) {
                    // 如果不是同一个时区的话，需要弹窗

                    if (!UserInfoUtils.isTimeZone(
                            userInfo?.country,
                            uiModel.countryAbbr
                        )
                    ) {
                        // If the dialog is dismissed without confirming, neither userInfo nor the
                        // views change.
                        val dialog =
                            UserInfoModifyDialog.newInstance()
                        dialog.setOnSureClick {
                            userInfo?.country = uiModel.countryAbbr
                            requiredBinding().tvCountry.text =
                                (uiModel.countryRegionInfo?.getCountryName(
                                    getSystemLanguageType()
                                ))
                            requiredBinding().ivCountry.run {
                                // The flag icon is hidden when the chosen country has no icon.
                                visibility =
                                    if (uiModel.countryIconDrawable.isNullOrBlank()) android.view.View.GONE else android.view.View.VISIBLE
                                loadPicture(
                                    this@UserInfoModifyActivity,
                                    uiModel.countryIconDrawable,
                                    0,
                                    0
                                )
                            }
                            CoreManager.getCore(IUserCore::class.java)
                                .requestUpdateUserInfo(userInfo)
                        }
                        showDialog(dialog)
                    } else {
                        userInfo?.country = uiModel.countryAbbr
                        requiredBinding().tvCountry.text =
                            (uiModel.countryRegionInfo?.getCountryName(
                                getSystemLanguageType()
                            ))
                        requiredBinding().ivCountry.run {
                            visibility =
                                if (uiModel.countryIconDrawable.isNullOrBlank()) android.view.View.GONE else android.view.View.VISIBLE
                            loadPicture(this@UserInfoModifyActivity, uiModel.countryIconDrawable, 0, 0)
                        }
                        CoreManager.getCore(IUserCore::class.java)
                            .requestUpdateUserInfo(userInfo)
                    }
                } else {
                    // 原国家是中东的话，直接更新国家
                    userInfo?.country = uiModel.countryAbbr
                    requiredBinding().tvCountry.text =
                        (uiModel.countryRegionInfo?.getCountryName(getSystemLanguageType()))
                    requiredBinding().ivCountry.run {
                        visibility =
                            if (uiModel.countryIconDrawable.isNullOrBlank()) android.view.View.GONE else android.view.View.VISIBLE
                        loadPicture(this@UserInfoModifyActivity, uiModel.countryIconDrawable, 0, 0)
                    }
                    CoreManager.getCore(IUserCore::class.java).requestUpdateUserInfo(userInfo)
                }
            }
        }
    }

    /**
     * Only RESULT_OK results are handled, dispatched by request code 3, 4, 5, 6 or 11; each
     * handled code sends its own update request.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var rnUserInfo: UserInfo?
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 3) {
                val contentShow = data!!.getStringExtra(
                    "contentNick")
                // When no profile is loaded, a fresh UserInfo carrying only the current uid is
                // sent instead.
                rnUserInfo = if (userInfo != null) {
                    userInfo
                } else {
                    UserInfo()
                }
                rnUserInfo?.uid =
                    mvpPresenter!!.currentUserId
                // A blank nickname is rejected with a toast and no request is sent.
                if (contentShow.isNullOrBlank()) {
                    toast(R.string.s_nickname_is_illegal)
                    return
                }
                rnUserInfo!!.nick =
                    contentShow
                CoreManager.getCore(IUserCore::class.java).requestUpdateUserInfo(rnUserInfo)
            }

            if (requestCode == 4) {
                val contentShow =
                    data!!.getStringExtra("content")

                // Empty text stops here, so an empty description never overwrites the stored one.
                if (StringUtils.isEmpty(contentShow)) {
                    toast(R.string.s_cannot_be_empty)
                    return
                }
                if (userInfo != null) userInfo?.userDesc =
                    contentShow
                CoreManager.getCore(IUserCore::class.java).requestUpdateUserInfo(userInfo)
            }

            if (requestCode == 6) {
                val contentShow =
                    data!!.getStringExtra("content")

                if (StringUtils.isEmpty(contentShow)) {
                    toast(R.string.s_cannot_be_empty)
                    return
                }
                if (userInfo != null) userInfo?.makingFriendsDesc =
                    contentShow
                CoreManager.getCore(IUserCore::class.java).requestUpdateUserInfo(userInfo)
            }

            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == 11) {
                    // Labels are edited elsewhere, so the presenter's current user info replaces
                    // the local copy and the label view is re-parsed from its signature.
                    val user = mvpPresenter?.currentUserInfo
                    if (user != null) {
                        userInfo = user
                        requiredBinding().labelsView.setLabels(
                            LabelListParser.parse(
                                user.signature
                            )
                        )
                    }
                }
            }

            // Request code 5 stores the returned "contentWeChat" value in wechat, using the same
            // fallback to a new UserInfo as the nickname path.
            if (requestCode == 5) {
                val weChat = data!!.getStringExtra(
                    "contentWeChat")
                rnUserInfo = if (userInfo != null) {
                    userInfo
                } else {
                    UserInfo()
                }
                rnUserInfo?.uid =
                    mvpPresenter!!.currentUserId
                rnUserInfo?.wechat = weChat
                CoreManager.getCore(IUserCore::class.java).requestUpdateUserInfo(rnUserInfo)
            }
        } else {
            // Non-OK results, such as a cancelled edit, are only logged.
            LogUtils2.info(
                this,
                "return is not ok,resultCode=%d", resultCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before any requiredBinding() call below.
        binding = ActivityUserInfoModifyBinding.inflate(layoutInflater)
        setContentView(requiredBinding().root)

        // Two analytics events are logged each time the screen is created.
        AnalyticsTracker.logEvent("click_information_edit")
        AnalyticsTracker.logEvent("page_show_edit")

        requiredBinding().titleBar.setOnBackBtnListener { view -> back(view) }
        requiredBinding().tvBirthday.setOnClickListener { view -> showDatePicker() }
        requiredBinding().tvUserDesc.setOnClickListener { view -> openUserDescEdit() }
        requiredBinding().tvMakingFriends.setOnClickListener { view -> openMakingFriendsEdit() }
        requiredBinding().layoutLabels.setOnClickListener { view -> openPersonalityLabels() }
        requiredBinding().ivAvatar.setOnClickListener { view -> openAvatarPicker() }

        requiredBinding().layoutCountry.setOnClickListener { view -> showCountryPicker() }
        requiredBinding().tvNick.setOnClickListener { view -> openNicknameEdit() }
        // Falls back to 0 when the extra is missing; update events are only accepted for this uid.
        userId = intent.getLongExtra("userId", 0)
        // May return null; the views then stay empty until onCurrentUserInfoUpdate delivers data
        // for this uid.
        userInfo = CoreManager.getCore(IUserCore::class.java).getCacheUserInfoByUid(userId)
        originalCountry = userInfo?.country
        if (userInfo != null) {
            bindUserInfo(userInfo)
        }
    }

    @CoreEvent(coreClientClass = IUserClient::class)
    fun onCurrentUserInfoUpdate(userInfo: UserInfo?) {
        if (userInfo != null && userInfo.uid == userId) {
            // Binding first also moves originalCountry to the confirmed country, so a later
            // failure restores this value rather than an older one.
            bindUserInfo(userInfo)
            this.userInfo = userInfo
            CoreManager.getCore(IUserCore::class.java).getCacheUserInfoByUid(userId, true)
        }
    }

    override fun onDestroy() {
        // Sends the current local userInfo once more when the screen closes, before the base class
        // tears down.
        CoreManager.getCore(IUserCore::class.java).requestUpdateUserInfo(userInfo)
        super.onDestroy()
    }

    @CoreEvent(coreClientClass = IUserClient::class)
    fun onRequestUserInfoUpdateError(error: String?) {
        getDialogManager().dismissDialog()
        // With no user info loaded, the error is only shown as a toast.
        if (userInfo != null && userInfo!!.country != originalCountry) {
            userInfo?.country = originalCountry
            val countryCode = userInfo!!.country ?: ""
            val countryInfo =
                CountryInfoHelper.getCountryInfo(countryCode)
            requiredBinding().tvCountry.text =
                (countryInfo?.getCountryName(getSystemLanguageType()))
            requiredBinding().ivCountry.loadPicture(
                this,
                countryInfo?.countryIcon,
                0,
                0
            )
            val dialog = UserInfoModifyDialog.newInstance()
            dialog.setTipsText(error)
            showDialog(dialog)
        } else {
            toast(error)
        }
    }

    /**
     * Called by the gallery with the picked media; only the first item is used.
     */
    override fun onResult(result: ArrayList<LocalMedia>) {
        // An empty selection shows a failure toast.
        if (result.isEmpty()) {
            ToastUtil.show(R.string.s_operation_failed)
            return
        }
        val path = result[0].availablePath
        // A blank path ends silently with no upload started.
        if (path.isNullOrBlank()) {
            return
        }
        // The progress dialog stays up until setupUploadImageStatus dismisses it.
        getDialogManager().showProgressDialog()
        val localFile = File(path)
        mvpPresenter?.uploadImage(localFile)
    }

    /**
     * Upload callback: the progress dialog is always dismissed. On success the response string is
     * stored as the avatar and sent; on failure nothing further happens here.
     */
    override fun setupUploadImageStatus(isSuccess: Boolean, response: String?) {
        super.setupUploadImageStatus(isSuccess, response)
        getDialogManager().dismissDialog()
        if (isSuccess) {
            val rnUserInfo = if (userInfo != null) {
                userInfo
            } else {
                UserInfo()
            }
            rnUserInfo?.uid =
                mvpPresenter!!.currentUserId
            rnUserInfo?.avatar = response
            CoreManager.getCore(IUserCore::class.java).requestUpdateUserInfo(rnUserInfo)
        }
    }
}
