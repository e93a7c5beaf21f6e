/*
 * Holds the URLs and flags that PreviewSvgaEffectsDialog reads to choose and build its playback
 * source.
 */
package com.minevo.mobile.feature.reusable.dialog

data class PreviewSvgaEffectsUIModel(
    val svgaUrl: String,
    var previewBackgroundUrl: String? = null,
    val isSvga: Boolean = true,
    val voiceUrl: String? = null,
    val vapUrl: String? = null,
    val isVoice: Boolean,
) {
    companion object {
        /**
         * Always sets previewBackgroundUrl to null and, unlike the constructor, needs a non-null
         * vapUrl; the dialog still treats a blank vapUrl as absent and plays the SVGA instead.
         */
        fun create(
            svgaUrl: String,
            isSvga: Boolean,
            vapUrl: String,
            voiceUrl: String?,
            isVoice: Boolean,
        ): PreviewSvgaEffectsUIModel {
            return PreviewSvgaEffectsUIModel(
                svgaUrl = svgaUrl,
                previewBackgroundUrl = null,
                isSvga = isSvga,
                vapUrl = vapUrl,
                voiceUrl = voiceUrl,
                isVoice = isVoice
            )
        }
    }
}
