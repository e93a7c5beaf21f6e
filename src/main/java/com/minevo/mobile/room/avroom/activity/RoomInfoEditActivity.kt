/*
 * Lets the user edit the current room's cover image, name, description, tag, mic-up mode and seat
 * count, then sends the changes through HomePresenter. onCreate copies the room held by
 * AvRoomDataManager into local fields and the views, and the listeners and picker callbacks then
 * change only those local fields. On save, a newly picked cover is uploaded first and
 * setupUploadImageStatus carries the returned url into submitRoomInfo; otherwise submitRoomInfo
 * runs at once. submitRoomInfo compares the local fields with the stored room and closes without a
 * request when nothing differs, and showLiveStatus closes the screen after an update.
 */
package com.minevo.mobile.room.avroom.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.qualerix.library_utils.log.LogUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tencent.mmkv.MMKV
import com.pelridor.erban.databinding.ActivityRoomInfoBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.erban.libcommon.base.fragment.BtnClickListener
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT
import com.pelridor.xchat_core.bean.RoomInfo
import com.pelridor.xchat_core.bean.RoomTagInfo
import com.pelridor.xchat_core.bean.TabInfo
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.utils.UserInfoUtils
import com.pelridor.xchat_core.utils.dpToPx
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.contract.presenter.HomePresenter
import com.minevo.mobile.feature.rankinglist.widgets.RankTitleView
import com.minevo.mobile.feature.widget.magicindicator.TabTitleAdapter
import com.minevo.mobile.room.avroom.activity.microseatstyle.MicroSeatStyleActivity
import com.minevo.mobile.room.avroom.activity.microseatstyle.MicroSeatStylePreloadModel
import com.minevo.mobile.room.avroom.dialog.tag.RoomTagDialog
import com.minevo.mobile.room.dialog.EditInfoDialog
import com.minevo.mobile.room.theme.RoomThemeActivity
import com.minevo.mobile.utils.RtlUtils
import com.minevo.mobile.utils.pictureselector.GlideEngine
import com.minevo.mobile.utils.pictureselector.ImageFileCompressEngine
import com.minevo.mobile.utils.pictureselector.ImageFileCropEngine
import com.minevo.mobile.utils.pictureselector.MeSandboxFileEngine
import com.minevo.mobile.utils.pictureselector.createPictureSelectorStyle
import com.minevo.mobile.view.microview.MicrophoneSeatsType
import app.storage.StringUtils
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import app.ui.view.FollowersView
import java.io.File

/**
 * Acts as its own FollowersView, so presenter results come back through the overridden callbacks,
 * and as the picture selector's result listener for the cover picker.
 */
@CreatePresenter(HomePresenter::class)
class RoomInfoEditActivity : BaseMvpActivity<FollowersView, HomePresenter>(), 
    FollowersView, OnResultCallbackListener<LocalMedia> {
    
    /**
     * The binding is resolved from the content view, so it can only be used after setContentView
     * in onCreate.
     */
    private val binding by viewBinding(ActivityRoomInfoBinding::bind)
    /**
     * Seat layout chosen for the room: set from micNum on load and replaced by the seat style
     * screen's result.
     */
    private var microSeatsType: MicrophoneSeatsType? = null
    private var tagId: Long = 0
    private var avatarFile: File? = null
    /**
     * Marks the chosen cover as a GIF; it is passed to updateRoomInfo and is reset whenever a new
     * file is picked.
     */
    private var isAvatarGif = false
    /**
     * When true, the picker also offers GIFs and the hint text mentions dynamic images.
     */
    private var isDynamicCover = false
    /**
     * The tab order must match upMicType minus one: tab 0 maps to upMicType 1 and tab 1 to
     * upMicType 2.
     */
    private val tabList: List<TabInfo> = listOf<TabInfo>(TabInfo(0, StringUtils.getStringRes(R.string.s_1340_free_mode)), TabInfo(1, StringUtils.getStringRes(R.string.s_1340_mic_list_mode)))
    /**
     * Only the value 9 changes behaviour here: it hides the tag, theme and mic-mode rows and shows
     * the play-info rows instead.
     */
    private var roomType = 3
    private var roomTitle = ""
    /**
     * Mic-up mode sent to updateRoomInfo; selectMicMode keeps it equal to the selected tab index
     * plus one.
     */
    private var upMicType = 1
    /**
     * Drives the selected state of the mic-mode indicator without a ViewPager; selectMicMode calls
     * it directly.
     */
    private val indicatorHelper: FragmentContainerHelper = FragmentContainerHelper()

    /**
     * Despite the name, this returns a resolved colour int, not a resource id.
     */
    private val backgroundResId: Int
        get() = ContextCompat.getColor(this, R.color.color_ffb860ff)

    override fun initStatusBar(color: Int): Boolean {
        window.statusBarColor = backgroundResId
        return false
    }

    /**
     * Picker callback with the chosen media; it only records the file and shows it, since the
     * upload waits for the save button.
     */
    override fun onResult(result: ArrayList<LocalMedia>) {
        // The picker can return after the activity has been destroyed, and touching the binding
        // then would act on a dead screen.
        if (!ActivityUtils.isActivityAlive(this)) {
            return
        }
        if (result.isEmpty()) {
            toast(R.string.s_operation_failed)
            return
        }
        val media = result.first()
        // availablePath is the cropped or compressed copy when one was made; an empty path is
        // treated like an empty result.
        val path = media.availablePath!!
        if (path.isEmpty()) {
            toast(R.string.s_operation_failed)
            return
        }
        // Any mime type containing "gif", such as image/gif, marks the cover as animated.
        isAvatarGif = media.mimeType.contains("gif")
        avatarFile = File(path)
        // Shows the local file with a 12dp corner radius as a preview; avatarFile being non-null
        // is what later makes save upload first.
        binding.g.loadPicture(this, avatarFile, SIZE_MEDIUM_HEAD_PORTRAIT, SIZE_MEDIUM_HEAD_PORTRAIT, roundingRadius = 12.dpToPx())
    }

    /**
     * Continues the save flow after an upload; a failed or blank url stops here with nothing
     * submitted.
     */
    override fun setupUploadImageStatus(isSuccess: Boolean, url: String?) {
        if (isSuccess) {
            if (url != null) {
                if (!url.isBlank()) {
                    submitRoomInfo(url!!)
                    return
                }
            }
        }
    }

    /**
     * Closes the screen on any update result, whether or not it succeeded.
     */
    override fun showLiveStatus(isSuccess: Boolean) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_room_info)
        // loadRoomInfo must run before initListeners, because initListeners reads roomType to
        // decide whether the seat row is shown.
        loadRoomInfo()
        initListeners()
    }

    @SuppressLint("SetTextI18n")
    private fun loadRoomInfo() {
        // With no current room, every field keeps its default and the views stay empty.
        val roomInfo = AvRoomDataManager.get().currentRoomInfo
        if (roomInfo != null) {
            this.isAvatarGif = roomInfo.isAvatarGif
            roomType = roomInfo.type
            roomTitle = roomInfo.title
            upMicType = roomInfo.upMicType
            tagId = roomInfo.tagIdNew
            isDynamicCover = roomInfo.roomLevelExtDTO?.isDynamicCover?: false
            binding.g.loadPicture(this, roomInfo.avatar, SIZE_MEDIUM_HEAD_PORTRAIT, SIZE_MEDIUM_HEAD_PORTRAIT, isGif = roomInfo.isAvatarGif)
            // Picks the hint text about allowed cover types from the same dynamic-cover flag.
            binding.A.setText(if (roomInfo.roomLevelExtDTO?.isDynamicCover?: false) R.string.s_1601_static_dynamic_image_only else R.string.s_1601_static_image_only)
            binding.d.setText(roomInfo.roomDesc?: "")
            binding.x.setText(roomTitle)
            // Counter shows the description length over 100, for example a 37-character text gives
            // "37/100".
            binding.t.setText((roomInfo.roomDesc?: "").length.toString() + "/100")
            showRoomTag(roomInfo.tagPict, roomInfo.roomTagEn, roomInfo.roomTagAr)
            // Only 5, 10 and 15 map to their own layouts; any other count, such as 8, falls back
            // to the 10-seat layout.
            val type = when (roomInfo.micNum) {
                5 -> MicrophoneSeatsType.SeatsOf5
                10 -> MicrophoneSeatsType.SeatsOf10
                15 -> MicrophoneSeatsType.SeatsOf15
                else -> MicrophoneSeatsType.SeatsOf10
            }
            microSeatsType = type
            binding.a.setText(microSeatsType!!.stringResID)
            // Only the owner sees the mic-mode switch, and only then is the indicator built.
            if (AvRoomDataManager.get().isRoomOwner) {
                setupMicModeIndicator(roomInfo)
                binding.m.setVisibility(View.VISIBLE)
            }
            val userInfo = (getMvpPresenter() as HomePresenter).getCurrentUserInfo()
            if (userInfo != null) {
                // Shown only when the user's country counts as Middle East, the user owns the room
                // and the type is not 9.
                binding.p.setVisibility(if ((UserInfoUtils.userIsMiddleEast(userInfo.country) && AvRoomDataManager.get().isRoomOwner && roomType != 9)) View.VISIBLE else View.GONE)
            }
            if (roomType == 9) {
                binding.y.setVisibility(View.GONE)
                binding.p.setVisibility(View.GONE)
                binding.m.setVisibility(View.GONE)
                binding.k.setVisibility(View.VISIBLE)
                binding.f.setVisibility(View.VISIBLE)
                binding.r.setVisibility(View.VISIBLE)
                // Checked only when remindSwitch equals 1.
                binding.b.setChecked(roomInfo.remindSwitch.toInt() == 1)
                // Leaves e empty when playInfo is null or blank.
                if (roomInfo.playInfo != null && !roomInfo.playInfo.toString().isBlank()) {
                    binding.e.setText(roomInfo.playInfo!!)
                }
            }
        }
    }

    /**
     * Builds a two-tab selector from tabList and selects the tab matching the room's current
     * mic-up mode.
     */
    private fun setupMicModeIndicator(roomInfo: RoomInfo) {
        indicatorHelper.attachMagicIndicator(binding.n)
        binding.n.setBackgroundResource(R.drawable.room_mic_mode_bg)
        val commonNavigator = CommonNavigator(this)
        val tabTitleAdapterNew = object : TabTitleAdapter(tabList) {
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val rankTitleView = RankTitleView(this@RoomInfoEditActivity, SizeUtils.dp2px(86.0f).toFloat())
                rankTitleView.setText(tabList[index].name)
                rankTitleView.setTextColor(ColorUtils.getColor(R.color.color_333333))
                // A clip colour of -1 is 0xFFFFFFFF, opaque white, used for text covered by the
                // indicator.
                rankTitleView.setClipColor(-1)
                rankTitleView.setOnClickListener { onItemSelectListener?.onItemSelect(index) }
                return rankTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                val dp2px = SizeUtils.dp2px(24.0f).toFloat()
                // A 24dp line with half that radius makes a pill behind the selected title.
                linePagerIndicator.lineHeight = dp2px
                linePagerIndicator.roundRadius = dp2px / 2
                linePagerIndicator.setColors(Color.parseColor("#B860FF"), Color.parseColor("#8837FF"))
                return linePagerIndicator
            }
        }
        tabTitleAdapterNew.setOnItemSelectListener { index -> selectMicMode(index) }
        commonNavigator.adapter = tabTitleAdapterNew
        binding.n.navigator = commonNavigator
        // upMicType 1 selects tab 0; any other value, such as 2, selects tab 1.
        if (roomInfo.upMicType == 1) {
            indicatorHelper.handlePageSelected(0, false)
        } else {
            indicatorHelper.handlePageSelected(1, false)
        }
    }

    private fun selectMicMode(index: Int) {
        // Index 0 gives upMicType 1 and index 1 gives 2; the value is only stored locally until
        // save.
        upMicType = index + 1
        indicatorHelper.handlePageSelected(index)
    }

    private fun initListeners() {
        binding.q.setOnLeftImgBtnClickListener { finish() }
        // The right button of the title bar is shown only to the room owner.
        binding.q.setRightImageBtnVisibility( if (AvRoomDataManager.get().isRoomOwner) View.VISIBLE else View.GONE)
        binding.g.setOnClickListener { _: View? -> openAvatarPicker() }
        binding.d.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                if (editable != null) {
                    // Rewrites the description counter on each edit, in the same "length/100" form
                    // as on load.
                    binding.t.setText(editable!!.toString().length.toString() + "/100")
                }
            }
        })
        binding.e.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                if (editable != null) {
                    // Same counter for the play-info text, written to v.
                    binding.v.setText(editable!!.toString().length.toString() + "/100")
                }
            }
        })
        binding.y.setOnClickListener { v -> RoomThemeActivity.start(this@RoomInfoEditActivity) }

        // Read fresh each time the screen starts; the default 0 hides the seat row.
        val updateNum = MMKV.defaultMMKV().getInt("config_key_of_is_can_update_mic_num", 0)
        // Only owners and admins may change the seat count, when the config allows it and the room is not type 9
        binding.o.visibility =
            if (AvRoomDataManager.get().isRoomOwner || AvRoomDataManager.get().isRoomAdmin) {
                if (updateNum != 0 && roomType != 9) View.VISIBLE else View.GONE
            } else {
                View.GONE
            }
        binding.o.setOnClickListener { openMicroSeatStyle() }
        binding.x.setOnClickListener {
            val dialog = EditInfoDialog.newRoomNameDialog()
            dialog.setOnBtnClickListener(object : BtnClickListener<String> {
                override fun onConfirmClick(result: String) {
                    // The new title is only stored locally; submitRoomInfo later sends it only if
                    // it differs from the stored one.
                    roomTitle = result
                    binding.x.setText(roomTitle)
                }

                override fun onCancelClick() {
                    toast(R.string.s_room_name_can_not_be_empty)
                }
            })
            showDialog(dialog)
        }
        binding.w.setOnClickListener { 
            RoomMicroExceptionActivity.start(this@RoomInfoEditActivity)
        }
        binding.c.setOnClickListener {
            // With a picked file, the save waits for the upload and continues in
            // setupUploadImageStatus; without one, it submits at once with no avatar url.
            if (avatarFile != null) {
                loadingDialog.showProgressDialog()
                mvpPresenter.uploadFile(avatarFile)
            } else {
                submitRoomInfo(null)
            }
            // Tips are sent independently of the room update and only when non-blank, so clearing
            // the text sends nothing; the remind flag is 1 when b is checked, otherwise 0.
            val tips = binding.e.getText().toString()
            if (!tips.isBlank()) {
                mvpPresenter.setRoomTips(tips, if (binding.b.isChecked) 1 else 0)
            }
        }
        binding.p.setOnClickListener {
            var dialog = RoomTagDialog.newInstance(tagId)
            // A null selection leaves tagId and the shown tag unchanged.
            dialog.setOnTagSelectedListener { roomTag: RoomTagInfo? ->
                if (roomTag != null) {
                    tagId = roomTag.id
                    val iconUrl = roomTag.icon
                    val tagNameEnglish = roomTag.nameEn
                    val tagNamePersian = roomTag.nameAr
                    showRoomTag(iconUrl, tagNameEnglish, tagNamePersian)
                }
            }
            showDialog(dialog)
        }
    }

    /**
     * Opens the seat style screen with the current room's data; its result returns through
     * resultLauncher.
     */
    private fun openMicroSeatStyle() {
        resultLauncher.launch(
            MicroSeatStyleActivity.createIntent(
                this,
                MicroSeatStylePreloadModel.fromRoomInfo(AvRoomDataManager.get().currentRoomInfo)
            )
        )
    }

    /**
     * Registered as a property initializer so registration happens while the activity is being
     * created, which the Activity Result API requires before it starts.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // Reads the selected seat type back from the returned preload model under
                // "keyOfPreloadModel".
                microSeatsType = result.data?.getParcelableExtra<MicroSeatStylePreloadModel>("keyOfPreloadModel")?.currentMicroSeatType
                binding.a.setText(microSeatsType!!.stringResID)
            } else {
                LogUtil.w("TenapayBindAccountFragment", "withdrawInfos.tikipayInfo is null ")
            }
        }

    /**
     * Opens a single-selection gallery with the camera shown; the choice returns to onResult, and
     * onCancel ignores a dismissed picker.
     */
    private fun openAvatarPicker() {
        var selectorStyle = createPictureSelectorStyle()
        var selector = PictureSelector.create(this)
            .openGallery(SelectMimeType.ofAll())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectorUIStyle(selectorStyle)
            .setSandboxFileEngine(MeSandboxFileEngine())
            .setCompressEngine(ImageFileCompressEngine())
            .setSkipCropMimeType(
                PictureMimeType.ofWEBP(),
                PictureMimeType.ofMP4(),
                PictureMimeType.ofAVI()
            )
        // Crops other images to a square; WebP, MP4 and AVI skip the crop step.
        var imageCropEngine = ImageFileCropEngine()
        imageCropEngine.setSelectorStyle(selectorStyle)
        imageCropEngine.setRatio(1, 1)
        // GIFs are offered only for rooms with a dynamic cover, and WebP and BMP are never
        // offered.
        selector.setCropEngine(imageCropEngine)
            .isWebp(false)
            .isGif(isDynamicCover)
            .isBmp(false)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isPageStrategy(true)
            .isDisplayCamera(true)
            .setImageSpanCount(3)
            .isFilterSizeDuration(true)
            .setFilterMaxFileSize(2048)
            .isAutomaticTitleRecyclerTop(true)
            .forResult(this)
    }

    /**
     * Shows the tag icon and the name matching the layout direction: the Arabic-field name in RTL,
     * otherwise the English one.
     */
    private fun showRoomTag(iconUrl: String?, tagNameEnglish: String?, tagNamePersian: String?) {
        // A tag is shown directly only when icon and both names are present.
        if (iconUrl != null && tagNameEnglish != null && tagNamePersian != null) {
            binding.i.loadPicture(this, iconUrl, 0, 0, R.mipmap.ic_room_exception)
            if (RtlUtils.isRtl()) {
                binding.z.setText(tagNamePersian)
            } else {
                binding.z.setText(tagNameEnglish)
            }
        } else {
            // Falls back to a configured default stored as icon#RTL name#LTR name.
            val defaultTagMsg = MMKV.defaultMMKV().getString("config_key_of_default_room_tag_pic", "")?:""
            if (!TextUtils.isEmpty(defaultTagMsg)) {
                val arrays = defaultTagMsg.split("#")
                // Exactly three parts are needed: "a#b#c" is shown, while "a#b" or "a#b#c#d" leave
                // the tag views unchanged.
                if (arrays.size == 3) {
                    binding.i.loadPicture(this, arrays[0], 0, 0, R.mipmap.ic_room_exception)
                    if (RtlUtils.isRtl()) {
                        binding.z.text = arrays[1]
                    } else {
                        binding.z.text = arrays[2]
                    }
                }

            }
        }
    }

    override fun onCancel() {
    }

    /**
     * Sends the update with the picked avatar url or null, the title only when it changed, the
     * current description, seat layout, mic-up mode, tag and GIF flag.
     */
    private fun submitRoomInfo(avatarUrl: String?) {
        val roomDesc: String = binding.d.getText().toString()
        val roomInfo: RoomInfo? = AvRoomDataManager.get().getCurrentRoomInfo()
        if (roomInfo != null) {
            var desc = roomInfo.roomDesc?: ""
            // Nothing changed: close without sending an update
            if (TextUtils.isEmpty(avatarUrl) && roomInfo.title == roomTitle && roomInfo.upMicType == upMicType && roomInfo.tagIdNew == tagId && desc == roomDesc) {
                val sitNum: Int = roomInfo.micNum
                // Finishing early needs seatsType to be an Int equal to micNum; the SeatsOf10
                // fallback is not an Int, so a null microSeatsType falls through to
                // updateRoomInfo.
                var seatsType: Any = microSeatsType?.seatCount ?: MicrophoneSeatsType.SeatsOf10
                if (seatsType is Int && sitNum == seatsType) {
                    finish()
                    return
                }
            }
            // A null name leaves the title out of the update when it is unchanged.
            var name = if (roomInfo.title == roomTitle)  null else  roomTitle
            (getMvpPresenter() as HomePresenter).updateRoomInfo(avatarUrl, name, "", roomDesc, microSeatsType?:MicrophoneSeatsType.SeatsOf10, upMicType, tagId, isAvatarGif)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Starts the screen with no extras; all of its data comes from AvRoomDataManager.
            var intent = Intent(context, RoomInfoEditActivity::class.java)
            context.startActivity(intent)
        }
    }
}
