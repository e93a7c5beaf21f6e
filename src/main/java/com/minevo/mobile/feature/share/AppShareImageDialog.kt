/*
 * Shows a bottom dialog holding a share card and exports that card as an image. When a non-blank
 * web URL argument is given, the card is just that remote image; otherwise it is filled from the
 * current room and room user in AvRoomDataManager. Each button takes a bitmap of whichever card is
 * visible, then sends it to Facebook, writes it to a cache file for WhatsApp, or saves it to the
 * photo album. The WhatsApp and album paths do their file work on an IO thread and close the
 * dialog only when that work succeeds.
 */
package com.minevo.mobile.feature.share

import android.content.res.Resources
import android.graphics.Bitmap
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.PathUtils
import com.pelridor.erban.databinding.DialogAppShareImageBinding
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT
import com.pelridor.xchat_core.components.AvRoomDataManager
import com.pelridor.xchat_core.components.share.Platform
import com.pelridor.xchat_core.utils.dpToPx
import com.pelridor.xchat_core.utils.loadPicture
import com.minevo.mobile.R
import com.minevo.mobile.base.dialog.BaseDialogFragment
import com.minevo.mobile.extend.isValidText
import app.locale.LocaleUtils
import java.io.File

class AppShareImageDialog : BaseDialogFragment() {

    companion object {

        private const val ARG_WEB_URL = "web_url"

        private val FILE_SEPARATOR = System.getProperty("file.separator")

        /**
         * Prefers external cache storage and ends with a separator, so file names can simply be
         * appended.
         */
        private val SAVE_DIR = PathUtils.getCachePathExternalFirst() + FILE_SEPARATOR

        /**
         * 212dp in pixels using system display metrics; at density 3.0 this is 636 px, and it
         * sizes the room cover.
         */
        private val QR_CODE_SIZE = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 212f, Resources.getSystem().displayMetrics
        ).toInt()

        private val AVATAR_SIZE = SIZE_MEDIUM_HEAD_PORTRAIT

        /**
         * JvmOverloads lets Java callers pass zero, one or two arguments; a null webUrl is stored
         * as-is and later read back as an empty string.
         */
        @JvmStatic
        @JvmOverloads
        fun create(
            webUrl: String? = null,
            amount: Float = 0f
        ) = AppShareImageDialog().apply {
            dimAmount = amount
            width = ViewGroup.LayoutParams.MATCH_PARENT
            gravity = Gravity.BOTTOM
            arguments = bundleOf(
                ARG_WEB_URL to webUrl
            )
        }
    }

    private val binding by viewBinding(DialogAppShareImageBinding::bind)

    /**
     * Fixed file name, so each WhatsApp share overwrites the previous image.
     */
    private val whatsappImagePath = SAVE_DIR + "share_whatsapp_image.jpg"

    /**
     * Read once on first access; a missing or non-String argument becomes an empty string.
     */
    private val webUrl by lazy {
        arguments?.get(ARG_WEB_URL) as? String ?: ""
    }

    /**
     * Uses the same test as bindContent, so the bitmap is always taken from the view that is
     * shown.
     */
    private val shareView: View
        get() = if (webUrl.isValidText()) binding.shareWeb else binding.shareView

    /**
     * Arguments are read lazily through webUrl instead.
     */
    override fun handleArguments(arguments: Bundle?) = Unit

    override val layoutId = R.layout.dialog_app_share_image

    override fun initContentView(savedInstanceState: Bundle?, contentView: View) {
        bindContent()
    }

    override fun initData() {
        binding.cancel.setOnClickListener { dismiss() }
        binding.facebook.setOnClickListener { shareToFacebook() }
        binding.whatsapp.setOnClickListener { shareToWhatsapp() }
        binding.saveImageLocal.setOnClickListener { saveImage() }
    }

    private fun bindContent() {
        val hasWebUrl = webUrl.isValidText()

        binding.shareWeb.isVisible = hasWebUrl
        binding.shareView.isVisible = !hasWebUrl

        if (hasWebUrl) {
            binding.shareWeb.loadPicture(
                appContext,
                url = webUrl,
                width = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 255f, Resources.getSystem().displayMetrics
                ).toInt(),
                height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 400f, Resources.getSystem().displayMetrics
                ).toInt()
            )
            // With a web image, none of the room card fields are filled.
            return
        }

        val roomInfo = AvRoomDataManager.get().currentRoomInfo
        val roomUser = AvRoomDataManager.get().currentRoomUser
        // Without both room and user info, the room card stays visible but unfilled.
        if (roomInfo == null || roomUser == null) {
            return
        }

        val userInfoSpan = SpanUtils()
            .append(roomUser.nick)
            .appendLine()
        // In the Arabic locale, 100 units of space are put before the ID on the second line.
        if (LocaleUtils.isArabic()) {
            userInfoSpan.appendSpace(100)
        }
        binding.userInfo.text = userInfoSpan
            .append("ID:")
            .append("${roomInfo.erbanNo}")
            .create()
        binding.roomCover.loadPicture(
            appContext,
            url = roomInfo.avatar,
            width = QR_CODE_SIZE,
            height = QR_CODE_SIZE,
            roundingRadius = 16.dpToPx(),
        )
        binding.roomName.text = roomInfo.title
        binding.headPortrait.loadPicture(
            appContext,
            url = roomUser.avatar,
            width = AVATAR_SIZE,
            height = AVATAR_SIZE,
            circle = true
        )
        binding.shareTitle.text = SpanUtils()
            .append(getString(R.string.s_1550_room_share_card))
            .setFontSize(14, true)
            .appendLine()
            .append(getString(R.string.s_1550_lets_have_a_party_in_lami_room))
            .setFontSize(10, true)
            .create()
        binding.store.setImageResource(R.drawable.ic_share_google)
    }

    private fun shareToFacebook() {
        // Bitmap is captured on the calling thread; the dialog closes straight after handing it to
        // Facebook.
        val bitmap = ImageUtils.view2Bitmap(shareView)
        Platform.shareImageToFacebook(parentActivity, bitmap)
        dismiss()
    }

    private fun shareToWhatsapp() {
        val bitmap = ImageUtils.view2Bitmap(shareView)
        val file = FileUtils.getFileByPath(whatsappImagePath)
        // Compression and file writing run on the IO thread; onSuccess runs back on the main
        // thread. If save returns false, the dialog stays open and nothing is shown.
        ThreadUtils.executeByIo(
            object : ThreadUtils.SimpleTask<Boolean>() {
                override fun doInBackground(): Boolean {
                    return ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG)
                }

                override fun onSuccess(result: Boolean) {
                    if (result) {
                        Platform.shareImageToWhatsapp(parentActivity, UriUtils.file2Uri(file))
                        dismiss()
                    }
                }
            }
        )
    }

    private fun saveImage() {
        val bitmap = ImageUtils.view2Bitmap(shareView)
        ThreadUtils.executeByIo(
            object : ThreadUtils.SimpleTask<File>() {
                override fun doInBackground(): File? {
                    return ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG)
                }

                // save2Album yields null when saving fails; the toast and dismiss then do not
                // happen.
                override fun onSuccess(result: File?) {
                    if (result == null) return
                    ToastUtils.showShort(R.string.s_1550_successfully_saved_to_album)
                    dismiss()
                }
            }
        )
    }
}
