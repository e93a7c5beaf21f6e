/*
 * Shows a bottom sheet with camera, photo album and cancel options, and runs PictureSelector for
 * the first two. Both routes pick a single image through the same sandbox and compression engines
 * and report back to this dialog's onResult. A usable result is passed as a File to the delegate,
 * and the sheet then closes if its owner activity is still alive. Instances are built through
 * create().
 */
package room.photo

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.pelridor.erban.databinding.DialogSheetBottomChoosePhotoBinding
import com.minevo.mobile.R
import com.minevo.mobile.utils.pictureselector.GlideEngine
import com.minevo.mobile.utils.pictureselector.ImageFileCompressEngine
import com.minevo.mobile.utils.pictureselector.MeSandboxFileEngine
import com.minevo.mobile.utils.pictureselector.createPictureSelectorStyle
import app.storage.ToastUtils2
import com.minevo.mobile.utils.weak
import java.io.File

class ChoosePhotoBottomSheetDialog private constructor(
    context: Context,
    private val currentUserId: Long,
) : BottomSheetDialog(context),
    OnResultCallbackListener<LocalMedia> {

    companion object {
        fun create(
            context: Context,
            currentUserId: Long,
        ): ChoosePhotoBottomSheetDialog {
            return ChoosePhotoBottomSheetDialog(context, currentUserId)
        }
    }

    /**
     * Inflated with no parent because setContentView in init attaches the root.
     */
    private val binding = DialogSheetBottomChoosePhotoBinding.inflate(LayoutInflater.from(context), null, false)
    /**
     * Backed by weak(); when the delegate is null, onResult skips the callback.
     */
    var delegate: ChoosePhotoBottomSheetDialogDelegate? by weak()

    init {
        setContentView(binding.root)
        // Only an Activity context sets ownerActivity, which both pickers and the alive check in
        // onResult use.
        if (context is Activity) {
            setOwnerActivity(context)
        }

        binding.run {
            cameraTextView.setOnClickListener { openCamera2() }
            albumTextView.setOnClickListener { openGallery2() }
            cancelTextView.setOnClickListener {
                this@ChoosePhotoBottomSheetDialog.dismiss()
            }
        }
    }

    private fun openGallery2() {
        // Gallery mode allows images only, with single selection and paged loading. It leaves out
        // WebP, GIF and BMP entries, shows no camera tile and uses three columns.
        val selectorStyle = createPictureSelectorStyle()
        PictureSelector.create(ownerActivity)
            .openGallery(SelectMimeType.ofImage()) // 全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .setImageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎
            .setSelectorUIStyle(selectorStyle)
            .setSandboxFileEngine(MeSandboxFileEngine())
            .setCompressEngine(ImageFileCompressEngine())
            .setSelectionMode(SelectModeConfig.SINGLE) // 单选 or 多选
            .isPageStrategy(true) // 是否开启分页策略
            .isWebp(false) // 是否显示拼接一个.webp格式的图片
            .isGif(false) // 是否显示拼接一个.gif格式的图片
            .isBmp(false) // 是否显示拼接一个.bmp格式的图片
            .isDisplayCamera(false)
            .setImageSpanCount(3) // 设置相册页中列表列数
            .isFilterSizeDuration(true) // 过滤指定条件视频
            .isAutomaticTitleRecyclerTop(true) // 连续点击标题栏RecyclerView是否自动回到顶部
            .forResult(this)
    }

    private fun openCamera2() {
        // Camera mode skips the gallery UI settings but shares the sandbox and compression
        // engines.
        PictureSelector.create(ownerActivity)
            .openCamera(SelectMimeType.ofImage())
            .setSandboxFileEngine(MeSandboxFileEngine())
            .setCompressEngine(ImageFileCompressEngine())
            .forResult(this)
    }

    override fun onCancel() {
    }

    override fun onResult(result: ArrayList<LocalMedia>) {
        // An empty list or an empty path shows an operation-failed toast and leaves the sheet
        // open.
        if (result.isEmpty()) {
            ToastUtils2.showLongToastRes(R.string.s_operation_failed)
            return
        }
        // Only the first entry is read, matching single selection.
        val availablePath = result.first().availablePath
        if (availablePath.isEmpty()) {
            ToastUtils2.showLongToastRes(R.string.s_operation_failed)
            return
        }
        this.delegate?.onFileChosen(File(availablePath))
        // The delegate is called before dismissal, and dismissal is skipped when the owner
        // activity is no longer alive.
        if (ActivityUtils.isActivityAlive(ownerActivity)) {
            this.dismiss()
        }
    }
}
