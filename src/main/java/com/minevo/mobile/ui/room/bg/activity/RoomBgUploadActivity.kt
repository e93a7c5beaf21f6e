/*
 * Lets the user pick one image from the camera or the gallery, previews it, and uploads it as a
 * room background through RoomBgUploadPresenter. Tapping any of four views opens a two-entry
 * dialog that launches the picker. The picked file arrives in onResult, which enables the submit
 * area, shows a preview and stores the file on the presenter. Submit calls uploadFile with that
 * stored file, and on success setupUploadImageStatus passes the response to uploadBackground. When
 * the presenter reports success through showUploadSuccess, a flag is set so that leaving the
 * screen returns RESULT_OK to the activity that called start.
 */
package com.minevo.mobile.ui.room.bg.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.pelridor.erban.databinding.ActivityRoomBgUploadBinding
import com.pelridor.erban.libcommon.base.RoomDialogHelper
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_framework.util.util.LogUtils2
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.presenter.room.bgUpload.RoomBgUploadPresenter
import com.minevo.mobile.feature.room.bg.dialog.RoomBgUploadSuccessDialog
import com.minevo.mobile.utils.pictureselector.GlideEngine
import com.minevo.mobile.utils.pictureselector.ImageFileCompressEngine
import com.minevo.mobile.utils.pictureselector.ImageFileCropEngine
import com.minevo.mobile.utils.pictureselector.MeSandboxFileEngine
import com.minevo.mobile.utils.pictureselector.createPictureSelectorStyle

import app.storage.MmkvStore
import com.bumptech.glide.Glide
import loading.LoadingHelper
import upload.UploadStatusHelper
import dialog.TextItem as DialogItem
import roombgview.RoomBgView

import java.io.File
import java.util.ArrayList

@CreatePresenter(RoomBgUploadPresenter::class)
class RoomBgUploadActivity : BaseMvpActivity<RoomBgView, RoomBgUploadPresenter>(), RoomBgView, OnResultCallbackListener<LocalMedia> {

    private val binding: ActivityRoomBgUploadBinding by viewBinding(ActivityRoomBgUploadBinding::bind)

    /**
     * Set only by showUploadSuccess and read by onBackPressed to decide whether the caller
     * receives RESULT_OK.
     */
    private var isUploadSuccess: Boolean = false

    companion object {

        @JvmStatic
        fun start(activity: Activity) {
            val intent = Intent(activity, RoomBgUploadActivity::class.java)
            // The activity is started for a result so the caller can learn whether an upload
            // succeeded.
            activity.startActivityForResult(intent, 101)
        }
    }

    override fun onCreate( savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding delegate binds the content view, so the layout must be set before initData
        // touches binding.
        setContentView(R.layout.activity_room_bg_upload)
        initData()
    }

    private fun initData() {
        back(binding.toolbar)
        setupClickListeners()
        showBgConfig()
    }

    /**
     * Uploads the file the presenter stored in onResult, after opening a progress dialog.
     */
    private fun onSubmitClick(view: View) {
        getDialogManager().showProgressDialog()
        mvpPresenter.uploadFile(mvpPresenter.bgFile)
    }

    @SuppressLint("SetTextI18n")
    private fun showBgConfig() {
        // Both values are read from MmkvStore as strings with a default of "0" and are formatted
        // into the gold-number text.
        val goldNum = MmkvStore.getValue(
            "config_key_of_bg_gold_number ",
            "0"
        ) as String
        val expireTime = MmkvStore.getValue(
            "config_key_of_bg_expiretime ",
            "0"
        ) as String
        binding.tvGoldNum.text =
            getString(R.string.s_1520_1500_, goldNum, expireTime)
    }

    private fun showPickerDialog() {
        val items = mutableListOf<DialogItem>().apply {
            add(DialogItem(getString(R.string.take_pic_upload)) {
                openCamera3()
            })
            add(DialogItem(getString(R.string.local_album)) {
                openGallery3()
            })
        }
        // The cancel label is passed as a separate argument alongside the two picker entries.
        getDialogManager().showListDialog(items, getString(R.string.s_cancel), false)
    }

    private fun openCamera3() {
        val selectorStyle = createPictureSelectorStyle()
        // The camera result is compressed and cropped with the same crop settings as the gallery
        // path, and both paths deliver to this activity's onResult.
        PictureSelector.create(this).openCamera(SelectMimeType.ofImage())
            .setCompressEngine(ImageFileCompressEngine())
            .setSandboxFileEngine(MeSandboxFileEngine())
            .setCropEngine(ImageFileCropEngine().apply {
                setSelectorStyle(selectorStyle)
                setRatio(1,2)
            })
            .forResult(this)
    }

    private fun openGallery3() {
        val selectorStyle = createPictureSelectorStyle()
        // Single-image gallery selection in three columns, with no camera tile and with WebP, GIF
        // and BMP files excluded.
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectorUIStyle(selectorStyle)
            .setCompressEngine(ImageFileCompressEngine())
            .setCropEngine(ImageFileCropEngine().apply {
                setSelectorStyle(selectorStyle)
                setRatio(1,2)
            })
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isPageStrategy(true)
            .isWebp(false)
            .isGif(false)
            .isBmp(false)
            .setSandboxFileEngine(MeSandboxFileEngine())
            .isDisplayCamera(false)
            .setImageSpanCount(3)
            .isFilterSizeDuration(true)
            .isAutomaticTitleRecyclerTop(true)
            .forResult(this)
    }

    private fun setupClickListeners() {
        binding.tvUploadTips.setOnClickListener(View.OnClickListener {
            this@RoomBgUploadActivity.onPreviewClick(it)
        })
        binding.ivUploadTips.setOnClickListener(View.OnClickListener {
            this@RoomBgUploadActivity.onChangeBgClick(it)
        })
        binding.ivPreview.setOnClickListener(View.OnClickListener {
            this@RoomBgUploadActivity.onReplaceClick(it)
        })
        binding.ivBorder.setOnClickListener(View.OnClickListener {
            this@RoomBgUploadActivity.onPickerClick(it)
        })
        binding.clUpload.setOnClickListener(View.OnClickListener {
            this@RoomBgUploadActivity.onSubmitClick(it)
        })
        // setOnClickListener makes a view clickable, so this call must come after it to keep
        // submit inactive until onResult re-enables it.
        binding.clUpload.setClickable(false)
    }

    /**
     * All four tap handlers do the same thing and open the picker dialog.
     */
    private fun onPreviewClick(view: View) {
        showPickerDialog()
    }

    private fun onChangeBgClick(view: View) {
        showPickerDialog()
    }

    private fun onReplaceClick(view: View) {
        showPickerDialog()
    }

    private fun onPickerClick(view: View) {
        showPickerDialog()
    }

    override fun showUploadSuccess() {
        isUploadSuccess = true
        // The flag is set before the dialog is shown, so any later back press returns RESULT_OK.
        showDialog(RoomBgUploadSuccessDialog())
    }

    override fun onBackClickHook() {
        // Toolbar back is routed through onBackPressed so that the result is set there as well.
        onBackPressed()
    }

    override fun onBackPressed() {
        if (isUploadSuccess) {
            // The result must be set before super finishes the activity.
            setResult(Activity.RESULT_OK)
        }
        super.onBackPressed()
    }

    /**
     * Cancelling the picker leaves the current preview and file unchanged.
     */
    override fun onCancel() {}

    override fun onResult(result: ArrayList<LocalMedia>) {
        if (result.isEmpty()) {
            LogUtils2.showToast(R.string.s_operation_failed)
            return
        }
        binding.clUpload.setBackgroundResource(R.drawable.bg_room_bg_custom)
        binding.clUpload.setClickable(true)
        binding.clUpload.setEnabled(true)
        binding.tvGoldNum.isEnabled = true
        binding.tvUpload.setEnabled(true)
        // Only the first picked item is used, and a blank path returns without a preview or a
        // presenter update.
        val path = result[0].availablePath
        if (path.isNullOrBlank()) {
            return
        }
        val file = File(path)
        run {
            // Glide loads the picked file into the preview image.
            val it = Glide.with(this)
                .load(file)
            it.into(binding.ivPreview)
            return@run it
        }
        mvpPresenter.setBgFile(file)
    }

    /**
     * Uploading is a two-step process: the helper shows the upload status, and only on success is
     * the returned response sent to uploadBackground.
     */
    override fun setupUploadImageStatus(isSuccess: Boolean, response: String) {
        UploadStatusHelper.setupUploadImageStatus(this, isSuccess, response)
        if (isSuccess) {
            mvpPresenter.uploadBackground(response)
        }
    }

    override fun showLoading(view: View?) {
        LoadingHelper.show(this, view)
    }
    /**
     * The room uid and type are passed to RoomDialogHelper unchanged.
     */
    override fun showSwitchRoomDialog(roomUid: Long, RoomType: Int) {
        RoomDialogHelper.showSwitchRoomDialog(this, roomUid, RoomType)
    }

}
