/*
 * Shows an SVGA banner from a file on local disk and fills its dynamic slots with custom images or
 * text, user avatars and ID text. bindSvga records the model and looks for the file, first at the
 * SVGA parser's cache path and then at the download manager's path. It decodes the file
 * asynchronously, and the callback builds the drawable with createSvgaDrawable and starts it. When
 * neither file exists, the holder shows a placeholder and starts a download instead.
 */
package com.minevo.mobile.feature.home.comeacross

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ActivityUtils
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.pelridor.erban.databinding.ItemHotTopBannerSvgaBinding
import com.pelridor.erban.libcommon.svga.SVGAParserManager
import com.pelridor.xchat_core.SIZE_MEDIUM_HEAD_PORTRAIT
import com.pelridor.xchat_core.utils.getThumbnailUrl
import com.minevo.mobile.R
import com.minevo.mobile.component.download.EffectDownloadCallback
import com.minevo.mobile.component.download.EffectFileDownloadManager
import java.io.File

class BannerSvgaViewHolder(val binding: ItemHotTopBannerSvgaBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private val avatarSize = SIZE_MEDIUM_HEAD_PORTRAIT
    /**
     * Holds the latest model passed to bindSvga. A decode callback draws only while this is still
     * the same instance, so a recycled holder never shows a banner that finished decoding for an
     * earlier item.
     */
    private var boundModel: TopBannerItemUIModel? = null

    /**
     * Each entry whose isImage is true sets a thumbnail URL as an image under its uiKey, and every
     * other entry sets white, bold, centred text. Then each banner user sets an avatar image under
     * avatarKey, and "ID:" plus erbanNo under idKey.
     */
    private fun createSvgaDrawable(
        model: TopBannerItemUIModel,
        videoItem: SVGAVideoEntity,
    ): SVGADrawable {
        val dynamicEntity = SVGADynamicEntity()
        model.customizeSVGABannerList?.forEach {
            if (it.isImage()) {
                dynamicEntity.setDynamicImage(
                    getThumbnailUrl(
                        it.uiValue,
                        avatarSize,
                        avatarSize
                    ), it.uiKey
                )
            } else {
                dynamicEntity.setDynamicText(it.uiValue, TextPaint().apply {
                    color = Color.WHITE
                    textSize = 20F
                    typeface = Typeface.DEFAULT_BOLD
                    textAlign = Paint.Align.CENTER
                }, it.uiKey)

            }
        }

        model.bannerUsers?.forEach {
            dynamicEntity.setDynamicImage(
                getThumbnailUrl(it.avatar, avatarSize, avatarSize),
                it.avatarKey
            )
            dynamicEntity.setDynamicText("ID:${it.erbanNo}", TextPaint().apply {
                color = Color.WHITE
                textSize = 20F
                typeface = Typeface.DEFAULT_BOLD
                textAlign = Paint.Align.CENTER
            }, it.idKey)
        }

        return SVGADrawable(videoItem, dynamicEntity)
    }

    fun bindSvga(model: TopBannerItemUIModel) {
        boundModel = model
        // A null URL returns only after boundModel has been updated, so a decode still running for
        // a previous model is dropped when it completes.
        val realSVGAUrl = model.imageUIModel.imageUrl ?: return
        val svgaLocalPath = SVGAParserManager.getFileSVGACachePath(realSVGAUrl)
        val svgaLocalPath2 = EffectFileDownloadManager.getLocalFilePath(realSVGAUrl)
        val targetSvgaPath = if (FileUtils.isFileExists(svgaLocalPath)) {
            svgaLocalPath
        } else {
            svgaLocalPath2
        }
        val fileExists = FileUtils.isFileExists(targetSvgaPath)

        if (fileExists) {
            SVGAParserManager.decodeFromInputStream(
                File(targetSvgaPath), object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        // Drawing is also skipped when the hosting activity is no longer alive.
                        if (boundModel === model && ActivityUtils.isActivityAlive(binding.root.context)) {
                            binding.svgaImageView.run {
                                setImageDrawable(
                                    createSvgaDrawable(
                                        model,
                                        videoItem
                                    )
                                )
                                startAnimation()
                            }
                        }
                    }

                    override fun onError() = Unit
                },
                0,
                0
            )
        } else {
            // Nothing here rebinds when the download ends; the file is looked for again only on a
            // later bindSvga call.
            binding.svgaImageView.setImageResource(R.drawable.ic_common_banner_placeholder)
            EffectFileDownloadManager.download(
                realSVGAUrl,
                EffectDownloadCallback()
            )
        }
    }
}
