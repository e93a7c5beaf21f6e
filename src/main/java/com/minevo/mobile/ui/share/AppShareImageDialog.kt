/*
 * Bottom dialog that shows a share card and lets the user send it as an image to Facebook or
 * WhatsApp, or save it to the album. When a web URL argument is present the card is that remote
 * image; otherwise it is built from the current room's info and owner. Each action captures the
 * card view as a bitmap on the calling thread, and the file-writing actions save it in a
 * background task before dismissing. populateViews and getShareView make the same non-empty webUrl
 * test, so the captured view is the one made visible.
 */
package com.minevo.mobile.ui.share

import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View

import androidx.core.os.bundleOf

import by.kirich1409.viewbindingdelegate.viewBinding

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.FileUtils
import com.pelridor.erban.databinding.DialogAppShareImageBinding
import com.pelridor.xchat_core.manager.AvRoomDataManager
import com.pelridor.xchat_core.share.Platform
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.base.dialog.BaseDialogFragment
import com.minevo.mobile.extend.ExtendUtils
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT
import helper.LanguageHelper

import java.io.File

class AppShareImageDialog : BaseDialogFragment() {

    companion object {
        @JvmStatic
        @JvmOverloads
        fun newInstance(webUrl: String? = null, amount: Float = 0f): AppShareImageDialog {
            val dialog = AppShareImageDialog()
            dialog.setDimAmount(amount)
            dialog.setDialogWidth(-1)
            dialog.setGravity(Gravity.BOTTOM)
            dialog.arguments = bundleOf(
                    "web_url" to webUrl
            )
            return dialog
        }

        private val FILE_SEPARATOR = System.getProperty("file.separator")
        /**
         * Evaluated once, when the companion is first used: the external cache path, or the
         * internal one if the external is unavailable, plus a trailing separator.
         */
        private val imageDirectory = PathUtils.getCachePathExternalFirst() + FILE_SEPARATOR

        /**
         * 212 dp converted with system display metrics, so on a screen of density 2.0 the room
         * cover is loaded at 424 by 424 pixels.
         */
        private val previewWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                212f,
                Resources.getSystem().displayMetrics
        ).toInt()

        private val platformCode = SIZE_MEDIUM_HEAD_PORTRAIT
    }

    private val bindingDelegate by viewBinding(DialogAppShareImageBinding::bind)
    private val binding: DialogAppShareImageBinding
        get() = bindingDelegate

    /**
     * A fixed file name, so each WhatsApp share overwrites the image written by the previous one.
     */
    private val whatsappImagePath = imageDirectory + "share_whatsapp_image.jpg"
    /**
     * A missing argument or a non-string value falls back to an empty string, which selects the
     * room card.
     */
    private val webUrlLazy = lazy { arguments?.get("web_url") as? String ?: "" }
    private val webUrl: String
        get() = webUrlLazy.value

    /**
     * Must match the visibility choice in populateViews, or a hidden view would be captured.
     */
    private fun getShareView(): View {
        return if (ExtendUtils.isNotNullOrEmpty(webUrl)) {
            binding.ivShareWeb
        } else {
            binding.clShareView
        }
    }

    override fun initData(bundle: Bundle?) {}

    override fun getLayoutId(): Int {
        return R.layout.dialog_app_share_image
    }

    override fun initView(savedInstanceState: Bundle?, contentView: View) {
        populateViews()
    }

    override fun initListener() {
        binding.btnClose.setOnClickListener {
            dismiss()
        }
        binding.btnShareFacebook.setOnClickListener {
            shareToFacebook()
        }
        binding.btnShareWhatsapp.setOnClickListener {
            shareToWhatsapp()
        }
        binding.btnSaveAlbum.setOnClickListener {
            saveToAlbum()
        }
    }

    private fun saveToAlbum() {
        // The bitmap is taken on the main thread before the task starts; only the album write runs
        // in the background.
        val viewBitmap = ImageUtils.view2Bitmap(getShareView())
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<File>() {

            override fun onSuccess(file: File?) {
                // A null file means the save failed; the dialog then stays open with no message.
                if (file == null) return
                ToastUtils.showLong(R.string.s_1550_successfully_saved_to_album)
                dismiss()
            }

            override fun doInBackground(): File? {
                return ImageUtils.save2Album(
                        viewBitmap,
                        Bitmap.CompressFormat.JPEG
                )
            }
        })
    }

    private fun populateViews() {
        // A non-empty URL shows the remote image at 255 by 400 dp; an empty one shows the room
        // card.
        val isWebUrlThumbnail = ExtendUtils.isNotNullOrEmpty(webUrl)
        binding.ivShareWeb.visibility = if (isWebUrlThumbnail) View.VISIBLE else View.GONE
        binding.clShareView.visibility = if (isWebUrlThumbnail) View.GONE else View.VISIBLE
        if (isWebUrlThumbnail) {
            binding.ivShareWeb.loadPicture(
                    context = appContext,
                    name = webUrl,
                    width = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            255f,
                            Resources.getSystem().displayMetrics
                    ).toInt(),
                    height = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            400f,
                            Resources.getSystem().displayMetrics
                    ).toInt()
            )
        } else {
            val roomInfo = AvRoomDataManager.get().currentRoomInfo
            val roomOwner = AvRoomDataManager.get().currentRoomUser
            // If there is no current room or room owner, none of the card's fields are filled and
            // the layout's defaults remain.
            if (roomInfo != null && roomOwner != null) {
                binding.tvOwnerInfo.text = SpanUtils()
                        .append(roomOwner.nick)
                        .appendLine()
                        .apply {
                            // In right-to-left layouts, a 100-unit space is added at the start of
                            // the ID line.
                            if (LanguageHelper.isRtl()) {
                                appendSpace(100)
                            }
                        }
                        .append("ID:")
                        .append(roomInfo.erbanNo.toString())
                        .create()

                // The cover uses previewWidth for both sides and is rounded with 16 dp corners
                // converted to pixels.
                binding.ivRoomCover.loadPicture(
                        context = appContext,
                        name = roomInfo.avatar,
                        width = previewWidth,
                        height = previewWidth,
                        corners = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                16f,
                                Resources.getSystem().displayMetrics
                        ).toInt()
                )

                binding.tvRoomTitle.text = roomInfo.title
                binding.ivHeadPortrait.loadPicture(
                        context = appContext,
                        name = roomOwner.avatar,
                        width = platformCode,
                        height = platformCode,
                        isCircle = true
                )

                binding.tvShareCardTitle.text = SpanUtils()
                        .append(getString(R.string.s_1550_room_share_card))
                        .setFontSize(14, true)
                        .appendLine()
                        .append(getString(R.string.s_1550_lets_have_a_party_in_lami_room))
                        .setFontSize(10, true)
                        .create()

                binding.ivShareLogo.setImageResource(R.drawable.ic_share_google)
            }
        }
    }

    private fun shareToFacebook() {
        // Facebook takes the bitmap directly, so nothing is written to disk and the dialog
        // dismisses at once.
        val viewBitmap = ImageUtils.view2Bitmap(getShareView())
        Platform.shareImageToFacebook(getHostActivity(), viewBitmap)
        dismiss()
    }

    private fun shareToWhatsapp() {
        val viewBitmap = ImageUtils.view2Bitmap(getShareView())
        // The file is looked up on the main thread; the JPEG is then written to it in the
        // background.
        val file = FileUtils.getFileByPath(whatsappImagePath)
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Boolean>() {

            override fun onSuccess(result: Boolean) {
                // A failed write leaves the dialog open and shares nothing; on success the file is
                // shared as a content URI.
                if (result) {
                    Platform.shareImageToWhatsapp(
                            getHostActivity(),
                            UriUtils.file2Uri(file)
                    )
                    dismiss()
                }
            }

            override fun doInBackground(): Boolean {
                return ImageUtils.save(
                        viewBitmap,
                        file,
                        Bitmap.CompressFormat.JPEG
                )
            }
        })
    }
}
