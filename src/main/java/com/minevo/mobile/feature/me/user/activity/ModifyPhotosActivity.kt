/*
 * The screen reads the user id from the intent and fills the grid from the cached profile. Grid
 * taps come back through onPreview and onDelete, with position 0 as the add tile. A picked image
 * goes to onResult, then to the presenter's uploadFile, then to setupUploadImageStatus, which
 * passes the upload response to requestAddPhoto. Adds and deletes change the grid only when a
 * profile update for the same uid arrives through onCurrentUserInfoUpdate. showPhotos then refills
 * photos in place and notifies the adapter.
 */
package com.minevo.mobile.feature.me.user.activity

import android.os.Bundle
import android.widget.GridView
import app.storage.ToastUtils2
import app.ui.view.UploadImageView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.pelridor.erban.libcommon.base.factory.CreatePresenter
import com.pelridor.xchat_core.bean.UserInfo
import com.pelridor.xchat_core.bean.UserPhoto
import com.pelridor.xchat_core.components.user.IUserClient
import com.pelridor.xchat_core.components.user.IUserCore
import com.pelridor.xchat_framework.coremanager.CoreClient
import com.pelridor.xchat_framework.coremanager.CoreManager
import com.qualerix.androidx.widget.AppToolBar
import com.minevo.mobile.R
import com.minevo.mobile.base.activity.BaseMvpActivity
import com.minevo.mobile.contract.presenter.FileUploadPresenter
import com.minevo.mobile.utils.pictureselector.GlideEngine
import com.minevo.mobile.utils.pictureselector.ImageFileCompressEngine
import com.minevo.mobile.utils.pictureselector.MeSandboxFileEngine
import com.minevo.mobile.utils.pictureselector.createPictureSelectorStyle
import net.mikaelzero.mojito.Mojito
import user.photo.PhotoGridAdapter
import java.io.File

/**
 * The photo wall of the signed-in user. The add tile picks a picture, which is uploaded and added
 * through IUserCore.requestAddPhoto; a photo's tile removes it through requestDeletePhoto. Both
 * refresh the profile, whose photos the grid then shows.
 */
@CreatePresenter(value = FileUploadPresenter::class)
class ModifyPhotosActivity : BaseMvpActivity<UploadImageView, FileUploadPresenter<UploadImageView>>(),
    UploadImageView, PhotoGridAdapter.PhotoModifyListener, OnResultCallbackListener<LocalMedia> {

    /**
     * Photos in grid order, without the add tile. Only showPhotos rewrites this list.
     */
    private val photos = ArrayList<UserPhoto>()
    private lateinit var adapter: PhotoGridAdapter
    private var userId = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_modify_photos)
        back(findViewById<AppToolBar>(R.id.toolbar))
        // When the extra is missing this is 0, and the cache lookup and the uid check below use 0.
        userId = intent.getLongExtra("userId", 0)
        adapter = PhotoGridAdapter(this, photos, this).apply {
            setShowAddButton(true)
            setShowDelete(true)
        }
        findViewById<GridView>(R.id.grid_view).adapter = adapter
        // If the cache has no profile yet, the grid shows only the add tile until an update
        // arrives.
        showPhotos(CoreManager.getCore(IUserCore::class.java).getCacheUserInfoByUid(userId, true))
    }

    private fun showPhotos(userInfo: UserInfo?) {
        // A null profile keeps the photos already shown.
        userInfo ?: return
        photos.clear()
        // A null photo list leaves the grid empty apart from the add tile.
        userInfo.privatePhoto?.let { photos.addAll(it) }
        adapter.notifyDataSetChanged()
    }

    @CoreClient(coreClientClass = IUserClient::class)
    fun onCurrentUserInfoUpdate(userInfo: UserInfo?) {
        // A null profile gives a null uid, which never equals userId. Updates about other users
        // are ignored too.
        if (userInfo?.uid == userId) showPhotos(userInfo)
    }

    @CoreClient(coreClientClass = IUserClient::class)
    fun onRequestAddPhotoFaith(errorMsg: String?) {
        toast(errorMsg)
    }

    @CoreClient(coreClientClass = IUserClient::class)
    fun onRequestDeletePhotoFaith(errorMsg: String?) {
        toast(errorMsg)
    }

    /** Grid positions count the add tile first, so photo i is at i + 1. */
    override fun onPreview(i: Int) {
        // Position 0 is the add tile, which has nothing to preview.
        if (i < 1) return
        // For example, tapping position 3 opens the viewer at photo index 2.
        Mojito.start(this) { targetImageUrls(photos.mapNotNull { it.photoUrl }).position(i - 1) }
    }

    override fun onDelete(i: Int) {
        if (i == 0) {
            openPicker()
        } else {
            // For example, position 1 deletes photos[0]. The tile stays until the refreshed
            // profile arrives.
            CoreManager.getCore(IUserCore::class.java).requestDeletePhoto(photos[i - 1].pid)
        }
    }

    /**
     * Single selection from the gallery, without a camera entry. The outcome comes back to this
     * activity's onResult or onCancel.
     */
    private fun openPicker() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectorUIStyle(createPictureSelectorStyle())
            .setSandboxFileEngine(MeSandboxFileEngine())
            .setCompressEngine(ImageFileCompressEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDisplayCamera(false)
            .forResult(this)
    }

    override fun onResult(result: ArrayList<LocalMedia>) {
        // Only the first item is read, since selection mode is SINGLE.
        val path = result.firstOrNull()?.availablePath
        // A null or blank path shows a failure toast and starts no upload or loading dialog.
        if (path.isNullOrBlank()) {
            ToastUtils2.showLongToastRes(R.string.s_operation_failed)
            return
        }
        // The dialog opened here is closed in setupUploadImageStatus.
        loadingDialog.show()
        mvpPresenter?.uploadFile(File(path))
    }

    override fun onCancel() {}

    /**
     * The dialog closes on either outcome. A failed upload adds nothing and shows no message here.
     */
    override fun setupUploadImageStatus(isSuccess: Boolean, response: String?) {
        loadingDialog.dismiss()
        if (isSuccess) {
            CoreManager.getCore(IUserCore::class.java).requestAddPhoto(response)
        }
    }
}
