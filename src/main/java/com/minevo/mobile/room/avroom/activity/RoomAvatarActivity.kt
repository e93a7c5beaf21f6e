/*
 * Shows the current room's avatar full-screen and lets the room owner replace it with one image
 * from the album. The toolbar's right button is shown only to the owner and opens a popup menu;
 * its album item opens the picker, which returns to onResult. onResult previews the chosen file,
 * shows the loading dialog and uploads the file through the presenter. setupUploadImageStatus then
 * sends the upload response and the GIF flag to updateRoomSetting, and showLiveStatus closes the
 * screen.
 */
package com.minevo.mobile.room.avroom.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.StringUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.pelridor.erban.databinding.ActivityRoomAvatarBinding
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.contract.presenter.HomePresenter
import com.minevo.mobile.utils.pictureselector.GlideEngine
import com.minevo.mobile.utils.pictureselector.ImageFileCompressEngine
import com.minevo.mobile.utils.pictureselector.ImageFileCropEngine
import com.minevo.mobile.utils.pictureselector.MeSandboxFileEngine
import com.minevo.mobile.utils.pictureselector.createPictureSelectorStyle
import dialog.TextItem
import app.ui.view.FollowersView
import java.io.File

@CreatePresenter(value = HomePresenter::class)
class RoomAvatarActivity : BaseMvpActivity<FollowersView, HomePresenter>(), FollowersView, OnResultCallbackListener<LocalMedia> {
    private var _binding: ActivityRoomAvatarBinding? = null
    private val binding get() = _binding!!
    private var roomType: Int = 3
    /**
     * Set in onResult and read later in setupUploadImageStatus, so it must describe the file that
     * is being uploaded.
     */
    private var gifSelected = false
    /**
     * Tracks which way toggleToolbar moved the toolbar last; it starts shown.
     */
    private var toolbarHidden = false

    /**
     * Holds a single album entry whose action opens the picker.
     */
    private val menuItems: java.util.ArrayList<TextItem> =
        arrayListOf(
            TextItem(StringUtils.getString(com.minevo.mobile.R.string.s_album)) { openGallery4() },
        )

    private fun openGallery4() {
        // The picker allows one image, and GIFs only when the room has a dynamic cover. GIF and
        // WEBP files skip cropping, while other images are cropped to 1:1. Files above the 2048
        // size limit are filtered out, and the result is delivered to this activity as the
        // listener.
        val selectorStyle = createPictureSelectorStyle()
        PictureSelector.create(this@RoomAvatarActivity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectorUIStyle(selectorStyle)
            .setSandboxFileEngine(MeSandboxFileEngine())
            .isWebp(false)
            .isGif(isDynamicCover())
            .isBmp(false)
            .setSkipCropMimeType(PictureMimeType.ofGIF(), PictureMimeType.ofWEBP())
            .setCompressEngine(ImageFileCompressEngine())
            .setCropEngine(
                ImageFileCropEngine().apply {
                    // Reuses the same style so the crop screen matches the picker.
                    setSelectorStyle(selectorStyle)
                    setRatio(1, 1)
                }
            )
            .setFilterMaxFileSize(2048)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isPageStrategy(true)
            .isDisplayCamera(true)
            .setImageSpanCount(3)
            .isFilterSizeDuration(true)
            .isAutomaticTitleRecyclerTop(true)
            .forResult(this@RoomAvatarActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DataBindingUtil.setContentView(this, com.minevo.mobile.R.layout.activity_room_avatar)
        // With no current room, the photo stays empty and roomType keeps its default.
        AvRoomDataManager.get().currentRoomInfo?.let { room ->
            roomType = room.type
            binding.photoView.loadPicture(
                this@RoomAvatarActivity,
                room.avatar,
                SIZE_MEDIUM_HEAD_PORTRAIT,
                SIZE_MEDIUM_HEAD_PORTRAIT,
                isGif = room.isAvatarGif,
            )
        }
        binding.photoView.setOnViewTapListener { view, x, y -> onPhotoTap(view, x, y) }
        binding.toolbar.apply {
            setOnLeftImgBtnClickListener { onLeftButtonClicked() }
            setOnRightImgBtnClickListener { onRightButtonClicked() }
            setRightImageBtnVisibility(
                if (AvRoomDataManager.get().isRoomOwner) View.VISIBLE else View.GONE,
            )
        }
    }

    private fun onPhotoTap(view: View?, x: Float, y: Float) {
        toggleToolbar()
    }

    private fun onLeftButtonClicked() {
        finish()
    }

    /**
     * Closes the screen when the presenter reports, whatever the value of isSuccess.
     */
    override fun showLiveStatus(isSuccess: Boolean) {
        finish()
    }

    /**
     * A cancelled pick leaves the screen as it is.
     */
    override fun onCancel() {
    }

    override fun onResult(result: ArrayList<LocalMedia>) {
        if (result.isEmpty()) {
            toast(com.minevo.mobile.R.string.s_operation_failed)
            return
        }
        val localMedia = result.first()
        // Throws if the library returns a null availablePath; an empty path is rejected just
        // below.
        val path = localMedia.availablePath!!
        if (path.isEmpty()) {
            toast(com.minevo.mobile.R.string.s_operation_failed)
            return
        }
        val mimeType = localMedia.mimeType
        // Reset before checking, so a GIF picked earlier doesn't mark a later still image; for
        // example, "image/gif" sets it to true.
        gifSelected = false
        if (mimeType.contains("gif")) {
            gifSelected = true
        }
        File(path).also {
            // Shows the local file immediately, before the upload finishes.
            binding.photoView.loadPicture(
                this@RoomAvatarActivity,
                it,
                0,
                0,
            )
            loadingDialog.show()
            mvpPresenter.uploadFile(it)
        }
    }

    private fun isDynamicCover(): Boolean {
        // Falls back to false when the room, its level data or the flag is null.
        return AvRoomDataManager.get().currentRoomInfo?.roomLevelExtDTO?.isDynamicCover ?: false
    }

    private fun onRightButtonClicked() {
        loadingDialog.showCommonPopupDialog(
            menuItems,
            getString(com.minevo.mobile.R.string.s_cancel),
        )
    }

    // Slides the toolbar out of view or back in.
    private fun toggleToolbar() {
        when (toolbarHidden) {
            true -> binding.toolbar.animate().translationY(0f)
            // Moves the toolbar up by its own measured height; for example, a 56-pixel toolbar
            // goes to -56.
            false -> binding.toolbar.animate().translationY(-binding.toolbar.measuredHeight.toFloat())
        }
        // Flipped after the animation starts, so the next tap reverses it.
        toolbarHidden = toolbarHidden.not()
    }

    override fun setupUploadImageStatus(isSuccess: Boolean, response: String?) {
        // Only a successful upload with a non-blank response updates the room; a failure does
        // nothing here.
        if (isSuccess && !response.isNullOrBlank()) {
            mvpPresenter.updateRoomSetting(response, gifSelected)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, RoomAvatarActivity::class.java))
        }
    }
}
