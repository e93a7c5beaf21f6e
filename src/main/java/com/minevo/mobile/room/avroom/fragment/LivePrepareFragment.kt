/*
 * Fragment screen where a host picks a room-type tab, a title and a cover over a local camera
 * preview, then hands the start of a live to an OnLivePrepareListener. onViewCreated wires the
 * controls, starts the preview and asks the presenter for prepare infos, which come back in
 * onGetPreparePowerResult and select the starting tab. Tab clicks and applyTabPosition keep
 * roomMode.roomType, selectedInfo and the cover view in step. A picked image lands in onResult as
 * coverFile. startLive then either uploads that file and continues in setupUploadImageStatus, or
 * reuses the existing cover; both paths end in onStartLive.
 */
package com.minevo.mobile.room.avroom.fragment

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.gyf.immersionbar.ImmersionBar
import com.qualerix.library_utils.log.LogUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.pelridor.erban.databinding.ActivityLiveRoomOptionBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.BaseUrl
import com.pelridor.xchat_core.SIZE_MEDIUM_MEDAL
import com.pelridor.xchat_core.bean.LivePrepareInfo
import com.pelridor.xchat_core.components.faceu.surface.SurfaceSource
import com.pelridor.xchat_core.rtc.AgoraRtcEngine
import com.pelridor.xchat_core.rtc.RtcEngineManager
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.base.fragment.BaseMvpFragment
import com.minevo.mobile.contract.presenter.HomePresenter
import com.minevo.mobile.feature.faceconfigure.FaceUnityBeautyDialog
import com.minevo.mobile.feature.web.CommonWebViewActivity
import com.minevo.mobile.utils.Dimens
import com.minevo.mobile.utils.pictureselector.GlideEngine
import com.minevo.mobile.utils.pictureselector.ImageFileCompressEngine
import com.minevo.mobile.utils.pictureselector.ImageFileCropEngine
import com.minevo.mobile.utils.pictureselector.MeSandboxFileEngine
import com.minevo.mobile.utils.pictureselector.createPictureSelectorStyle
import listener.OnLivePrepareListener
import app.ui.view.FollowersView
import watcher.SimpleTextWatcher
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import java.io.File

@CreatePresenter(HomePresenter::class)
class LivePrepareFragment : BaseMvpFragment<FollowersView, HomePresenter>(), FollowersView,
    OnResultCallbackListener<LocalMedia> {
    /**
     * Cover from the selected prepare info, set in applyTabPosition; it is what startLive passes
     * when no file has been picked.
     */
    private var coverPath: String = ""
    /**
     * Sent to onStartLive as 1 or 0; set only in onResult from the picked image's mime type.
     */
    private var isGif: Boolean = false

    /**
     * Holds the chosen room type (9, 4, 6 or 3, matching tabs 0 to 3); newInstance and the tab
     * handlers overwrite it.
     */
    private var roomMode: LivePreparePreloadModel = LivePreparePreloadModel.create()
    private var livePrepareListener: OnLivePrepareListener? = null

    private val binding: ActivityLiveRoomOptionBinding by viewBinding(ActivityLiveRoomOptionBinding::bind)

    /**
     * Prepare info whose type equals the current tab's room type, or null when none matches;
     * startLive does nothing while it is null.
     */
    private var selectedInfo: LivePrepareInfo? = null
    /**
     * Picked cover file; once set, nothing in this class clears it, so every later startLive goes
     * through the upload path.
     */
    private var coverFile: File? = null
    /**
     * Prepare infos from the presenter; onResult writes picked paths into their cover fields, so
     * this list also carries local edits.
     */
    private var prepareInfos: List<LivePrepareInfo>? = null

    private val tabHelper = FragmentContainerHelper()
    /**
     * Tab titles in index order; the index-to-room-type mapping used below depends on this order.
     */
    private val tabEntities by lazy(LazyThreadSafetyMode.NONE) {
        listOf(
            getString(R.string.live_prepare_solo_live),
            getString(R.string.live_prepare_three_live),
            getString(R.string.live_prepare_seven_live),
            getString(R.string.voice)
        )
    }

    private val textWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Shows the title length against 15, e.g. a 7-character title gives "7/15" and a null
            // text gives "0/15".
            binding.limitTextView.text = String.format("%s/15", s?.length ?: 0)
        }
    }

    /**
     * Pushes the close and rotate controls below the status bar and makes the background image one
     * status-bar height taller than the screen so it still covers it; returning true reports that
     * the insets were handled here.
     */
    override fun needSetupStatusBar(statusBarHeight: Int): Boolean {
        binding.dismissImageView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = statusBarHeight
        }
        binding.rotateCameraTextView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            topMargin = statusBarHeight
        }
        binding.audioRoomBackgroundImageView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            setMargins(0, statusBarHeight, 0, 0)
        }

        binding.audioRoomBackgroundImageView.layoutParams.apply {
            width = Dimens.screenWidth
            height = Dimens.screenHeight + statusBarHeight
        }

        return true
    }

    override fun getRootLayoutId(): Int {
        return R.layout.activity_live_room_option
    }

    override fun initiate() {
        ImmersionBar.with(this, false).apply {
            navigationBarColor(R.color.black)
        }.init()
    }

    /**
     * Stops the camera preview and detaches the watcher, movement method and listener before the
     * view is gone, so no callback reaches a destroyed binding.
     */
    override fun onDestroyView() {
        AgoraRtcEngine.get().stopPreview()
        binding.liveTitleEditText.removeTextChangedListener(textWatcher)
        binding.privacyAgreementTextView.movementMethod = null
        livePrepareListener = null
        super.onDestroyView()
    }

    fun setOnLivePrepareListener(onLivePrepareListener: OnLivePrepareListener?) {
        livePrepareListener = onLivePrepareListener
    }

    /**
     * Order matters: the controls are wired before the presenter request at the end, because its
     * result calls applyTabPosition, which uses the binding and tabHelper.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.liveTitleEditText.addTextChangedListener(textWatcher)

        // 关闭
        binding.dismissImageView.setOnClickListener { finish() }
        // 美颜配置
        binding.beautyConfigureTextView.setOnClickListener { showFaceConfigureDialog() }
        // 开始直播
        binding.startLiveButton.setOnClickListener { startLive() }
        // 切换摄像头
        binding.rotateCameraTextView.setOnClickListener { RtcEngineManager.get().switchCameraFacing() }
        // 点击封面
        binding.ivCover.setOnClickListener { openImagePicker() }

        // The start button follows the agreement checkbox; unchecking it disables starting.
        binding.agreementProtocolCheckBox.setOnCheckedChangeListener { _, isChecked ->
            setStartButtonEnabled(isChecked)
        }

        initAgreementText()
        initTabNavigator()

        // Default label position before the real one is computed, e.g. a 1080 px wide screen gives
        // 1080 / 4 * 3 = 810.
        binding.tvLastLivePos.x = (ScreenUtils.getAppScreenWidth() / 4 * 3).toFloat()
        // Prefills the title with the logged-in user's nick when the presenter returns one.
        mvpPresenter?.getLoginUserInfo()?.let {
            binding.liveTitleEditText.setText(it.nick)
        }
        startLocalPreview()
        mvpPresenter.loadPreparePowerRooms()
    }

    /**
     * Picker cancel leaves the current cover untouched.
     */
    override fun onCancel() {
    }


    /**
     * First restores the tab from the preloaded roomType even when result is null, so the controls
     * match a tab; a non-empty result then overrides it with result[0].preType.
     */
    override fun onGetPreparePowerResult(result: List<LivePrepareInfo>?) {
        prepareInfos = result
        // 处理上次开播位置
        when (roomMode.roomType) {
            9 -> applyTabPosition(0)
            4 -> applyTabPosition(1)
            6 -> applyTabPosition(2)
            3 -> applyTabPosition(3)
            else -> applyTabPosition(3)
        }
        result ?: return
        if (result.isNotEmpty()) {
            //处理上次开播位置
            val screenWidth = ScreenUtils.getAppScreenWidth() - TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 20f,
                Resources.getSystem().displayMetrics
            ).toInt()
            val textWidth = SizeUtils.measureView(binding.tvLastLivePos)[0]
            val block = screenWidth / 4
            val newMarginLayoutParams =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f,
                    Resources.getSystem().displayMetrics
                )
            val realLeft = when (result[0].preType) {
                // Centers the label on the tab for preType; e.g. width 1080 at density 3 gives
                // 1020, block 255, and with a 100 px label and a 30 px margin, preType 6 gives 510
                // + 127 - 50 + 30 = 617, 9 gives 107, 4 gives 362 and 3 gives 872.
                6 -> ((screenWidth / 2 + block / 2) - textWidth / 2).toFloat() + newMarginLayoutParams
                9 -> ((block / 2) - textWidth / 2).toFloat() + newMarginLayoutParams
                3 -> ((block * 3 + block / 2) - textWidth / 2).toFloat() + newMarginLayoutParams
                4 -> ((block + block / 2) - textWidth / 2).toFloat() + newMarginLayoutParams
                else -> 0f
            }
            // Any other preType gives 0f and hides the label.
            binding.tvLastLivePos.visibility = if (realLeft == 0f) View.GONE else View.VISIBLE
            binding.tvLastLivePos.x = realLeft
            // An unknown preType falls back to tab 0, which then maps to room type 9.
            val tabIndex = when (result[0].preType) {
                4 -> 1
                9 -> 0
                6 -> 2
                3 -> 3
                else -> {
                    0
                }
            }
            tabHelper.handlePageSelected(tabIndex, false)
            // The tab index is turned back into a room type so roomMode agrees with the selected
            // tab before applyTabPosition picks the matching info.
            roomMode.roomType = when (tabIndex) {
                0 -> 9
                1 -> 4
                2 -> 6
                else -> 3
            }
            applyTabPosition(tabIndex)
        }
    }

    override fun setupUploadImageStatus(
        isSuccess: Boolean,
        response: String?
    ) {
        // Runs only for a successful upload with a non-blank response, which becomes the cover
        // passed to onStartLive.
        if (isSuccess && response != null && response.isNotBlank()) {
            livePrepareListener?.onStartLive(
                response,
                if (this.isGif) 1 else 0,
                binding.liveTitleEditText.text.toString().trim(),
                roomMode.roomType
            )
            // Marks each local (non-remote) cover path with deleteOnExit; failures are logged per
            // entry so one bad path does not stop the rest.
            prepareInfos?.forEach {
                try {
                    if (it.isRemoteCoverFile) {
                        return@forEach
                    }
                    File(it.cover).deleteOnExit()
                } catch (e: Exception) {
                    LogUtil.e(e.localizedMessage)
                }
            }
        }
    }

    /**
     * 开始播放
     */
    private fun startLive() {
        // A picked file takes priority: it is uploaded and the start continues in
        // setupUploadImageStatus once the presenter reports back.
        if (coverFile != null) {
            dialogManager.showProgressDialog()
            mvpPresenter.uploadFile(coverFile!!)
        } else {
            selectedInfo?.let {
                // Without a picked file, starting is allowed when the info's cover is checked or
                // is not the default avatar; otherwise the user is told to set one.
                if (it.isCheckCover || !it.isDefaultAvatar) {
                    livePrepareListener?.onStartLive(
                        coverPath,
                        if (this.isGif) 1 else 0,
                        binding.liveTitleEditText.text.toString().trim(),
                        roomMode.roomType
                    )
                } else {
                    toast(getString(R.string.start_play_no_avatar))
                }
            }
        }
    }

    /**
     * 设置开播按钮的状态
     *
     * @param enabled 是否可按
     */
    private fun setStartButtonEnabled(enabled: Boolean) {
        binding.startLiveButton.isEnabled = enabled
    }

    /**
     * 开启美颜配置
     */
    private fun showFaceConfigureDialog() {
        FaceUnityBeautyDialog(mContext).show()
    }

    /**
     * 选择头像
     */
    private fun openImagePicker() {
        // When prepareInfos is null or has no entry whose type equals roomType, GIFs are not
        // offered.
        val isDynamicCover = prepareInfos?.firstOrNull { it.type == roomMode.roomType }?.isDynamicCover
        val selectorStyle = createPictureSelectorStyle()
        // The fragment itself receives the picked image in onResult.
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectorUIStyle(selectorStyle)
            .setSandboxFileEngine(MeSandboxFileEngine())
            .setCompressEngine(ImageFileCompressEngine())
            .setCropEngine(ImageFileCropEngine().apply {
                setSelectorStyle(selectorStyle)
                // Static images are cropped square; GIF and WEBP skip cropping so an animated
                // cover stays animated.
                setRatio(1, 1)
            })
            .setSkipCropMimeType(
                PictureMimeType.ofGIF(),
                PictureMimeType.ofWEBP()
            )
            .isWebp(false)
            .isGif(isDynamicCover ?: false)
            .isBmp(false)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isPageStrategy(true)
            .isDisplayCamera(true)
            .setImageSpanCount(3)
            .setFilterMaxFileSize(2048)
            .isFilterSizeDuration(true)
            .isAutomaticTitleRecyclerTop(true)
            .forResult(this)
    }

    private fun initTabNavigator() {
        val commonNavigator = CommonNavigator(context).apply {
            // Tab titles come from tabEntities; a click sets roomMode.roomType with the same
            // mapping as onGetPreparePowerResult, updates the UI, then moves the indicator through
            // tabHelper.
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return tabEntities.size
                }

                override fun getIndicator(context: Context?): IPagerIndicator {
                    val linePagerIndicator = LinePagerIndicator(context).apply {
                        lineWidth = ConvertUtils.dp2px(10f).toFloat()
                        roundRadius = ConvertUtils.dp2px(5f).toFloat()
                        mode = 2
                        setColors(Color.WHITE)
                    }
                    return linePagerIndicator
                }

                override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                    val pagerTitleView = ColorTransitionPagerTitleView(context).apply {
                        text = tabEntities[index]
                        normalColor = ColorUtils.getColor(R.color.color_999999)
                        selectedColor = ColorUtils.getColor(R.color.white)
                        setOnClickListener {
                            roomMode.roomType = when (index) {
                                0 -> 9
                                1 -> 4
                                2 -> 6
                                else -> 3
                            }
                            applyTabPosition(index)
                            tabHelper.handlePageSelected(index)
                        }
                    }
                    return pagerTitleView
                }
            }
            isAdjustMode = true
        }

        binding.magicIndicator.navigator = commonNavigator
        // tabHelper drives the indicator, so handlePageSelected calls elsewhere move it without a
        // ViewPager.
        tabHelper.attachMagicIndicator(binding.magicIndicator)
    }

    /**
     * 初始化协议文本
     */
    private fun initAgreementText() {
        // Plain lead-in text followed by an underlined white link that opens the user agreement
        // page.
        binding.privacyAgreementTextView.text = SpanUtils()
            .append(getString(R.string.s_1510_starting_live_means_agreeing_to_the_))
            .append(getString(R.string.s_1510_lami_live_host_agreement))
            .setForegroundColor(Color.WHITE)
            .setUnderline()
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    CommonWebViewActivity.start(mContext, BaseUrl.USER_AGREEMENT)
                }

                // Forces both link and text color to white after the default drawing state is
                // applied.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.linkColor = Color.WHITE
                    ds.color = Color.WHITE
                }
            })
            .create()
    }

    /**
     * 启动本地预览
     */
    private fun startLocalPreview() {
        SurfaceSource.setLocalPreview(binding.layoutVideoContent)
    }

    /**
     * 设置tab位置对应的UI变化
     */
    private fun applyTabPosition(position: Int) {
        val roomType: Int
        when (position) {
            0 -> {
                roomType = 9
                binding.beautyConfigureTextView.visibility = View.VISIBLE
                binding.rotateCameraTextView.visibility = View.VISIBLE
                binding.audioRoomBackgroundImageView.visibility = View.GONE
            }

            1 -> {
                roomType = 4
                binding.beautyConfigureTextView.visibility = View.VISIBLE
                binding.rotateCameraTextView.visibility = View.VISIBLE
                binding.audioRoomBackgroundImageView.visibility = View.GONE
            }

            2 -> {
                roomType = 6
                binding.beautyConfigureTextView.visibility = View.VISIBLE
                binding.rotateCameraTextView.visibility = View.VISIBLE
                binding.audioRoomBackgroundImageView.visibility = View.GONE
            }

            else -> {
                roomType = 3
                binding.beautyConfigureTextView.visibility = View.GONE
                binding.rotateCameraTextView.visibility = View.GONE
                binding.audioRoomBackgroundImageView.visibility = View.VISIBLE
            }
        }
        // Looks up the info for this tab's room type; an unmatched type leaves selectedInfo null
        // and the current cover view unchanged.
        selectedInfo = prepareInfos?.find { it.type == roomType }

        var avatar: String? = selectedInfo?.cover
        // An empty cover is treated like null, so coverPath and the image keep their previous
        // values.
        avatar = if (avatar.isNullOrEmpty()) null else avatar
        avatar?.let {
            coverPath = it
            // A path containing "http" loads as a URL; anything else is treated as a local file,
            // such as a path written in by onResult.
            if (it.contains("http")) {
                binding.ivCover.loadPicture(
                    mContext,
                    it,
                    SIZE_MEDIUM_MEDAL,
                    SIZE_MEDIUM_MEDAL,
                    R.drawable.ic_user_avatar_placeholder,
                    R.drawable.ic_user_avatar_placeholder,
                    isGif = selectedInfo!!.isAvatarGif
                )
            } else {
                binding.ivCover.loadPicture(
                    mContext,
                    File(it),
                    SIZE_MEDIUM_MEDAL,
                    SIZE_MEDIUM_MEDAL,
                    R.drawable.ic_user_avatar_placeholder,
                    R.drawable.ic_user_avatar_placeholder,
                    isGif = selectedInfo!!.isAvatarGif
                )
            }
            binding.ivCover.visibility = View.VISIBLE
        }
    }

    /**
     * Rejects an empty selection or an empty path with a toast; otherwise records the file and GIF
     * flag for startLive.
     */
    override fun onResult(result: ArrayList<LocalMedia>) {
        if (result.isEmpty()) {
            toast(R.string.s_operation_failed)
            return
        }
        val selectedPicture = result.first()
        val path: String = selectedPicture.availablePath
        if (path.isEmpty()) {
            toast(R.string.s_operation_failed)
            return
        }
        val mimeType = selectedPicture.mimeType
        // isGif follows the most recently picked image.
        this.isGif = mimeType.contains("gif")
        coverFile = File(path)
        // Writes the picked path into every info of the current room type, so returning to this
        // tab later shows the picked image through applyTabPosition.
        prepareInfos?.filter { it.type == roomMode.roomType }?.forEach {
            val coverPath = coverFile?.absolutePath ?: ""
            it.cover = coverPath
            // Loads by string for remote-marked infos and as a File otherwise.
            if (it.isRemoteCoverFile) {
                binding.ivCover.loadPicture(
                    mContext,
                    it.cover,
                    SIZE_MEDIUM_MEDAL,
                    SIZE_MEDIUM_MEDAL,
                    R.drawable.ic_user_avatar_placeholder,
                    R.drawable.ic_user_avatar_placeholder,
                    isGif = isGif
                )
            } else {
                binding.ivCover.loadPicture(
                    mContext,
                    File(it.cover),
                    SIZE_MEDIUM_MEDAL,
                    SIZE_MEDIUM_MEDAL,
                    isGif = isGif
                )
            }
            binding.ivCover.visibility = View.VISIBLE
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            preloadModel: LivePreparePreloadModel,
        ): LivePrepareFragment {
            // roomMode is set only on the instance, not in the arguments bundle, so a fragment the
            // system recreates starts with LivePreparePreloadModel.create() again.
            return LivePrepareFragment().apply {
                this.roomMode = preloadModel
            }
        }
    }
}
