/*
 * Rewrites Glide image URLs with an optional function before fetching them. handles decides which
 * models this loader takes. buildLoadData then builds a fresh GlideUrl from the rewritten string
 * and picks the fetcher, either the logging DebugDataFetcher or Glide's HttpUrlFetcher depending
 * on isDebuggable. Both fetchers use a 20-second timeout.
 */
package com.qualerix.library_utils.glide

import com.qualerix.library_utils.log.LogUtil
import java.io.InputStream
import com.bumptech.glide.load.data.HttpUrlFetcher
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader

/**
 * Glide URL loader that passes image URLs through [transformUrlFunc] before fetching them.
 */
class Jpeg2WebpOssHttpGlideUrlLoader(
    concreteLoader: ModelLoader<GlideUrl, InputStream>?,
    val modelCache: ModelCache<GlideUrl, GlideUrl>,
    val transformUrlFunc: ((url: String) -> String?)? = null,
    val ignoreHandlesGlideUrlFunc: ((url: String) -> Boolean?)? = null,
    val isDebuggable: Boolean = false
) : BaseGlideUrlLoader<GlideUrl>(concreteLoader, modelCache) {

    override fun buildLoadData(
        originalGlideUrl: GlideUrl,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<InputStream> {
        val originalUrl = originalGlideUrl.toStringUrl()
        // When no function is given, or it returns null, the original URL is fetched unchanged.
        val newUrl = transformUrlFunc?.invoke(originalUrl) ?: originalUrl
        // An empty header set, so any headers on the incoming GlideUrl are not carried over.
        val headers = LazyHeaders.Builder().build()

        val newGlideUrl = GlideUrl(newUrl, headers)

        LogUtil.d(
            TAG,
            "newUrl:$newUrl, width:$width, height:$height, isDebuggable: $isDebuggable"
        )

        return if (isDebuggable)
            // 20 * 1000 = 20000 ms, used for both the connect and read timeouts.
            ModelLoader.LoadData(newGlideUrl, DebugDataFetcher(newGlideUrl, 20 * 1000))
        else
            ModelLoader.LoadData(newGlideUrl, HttpUrlFetcher(newGlideUrl, 20 * 1000))
    }

    /**
     * Returns the model's URL string unchanged; the rewrite happens only in buildLoadData.
     */
    override fun getUrl(model: GlideUrl, width: Int, height: Int, options: Options): String =
        model.toStringUrl()

    override fun handles(model: GlideUrl): Boolean {
        // The loader claims a model only when the function returns true; a missing function or a
        // null result both mean false.
        return ignoreHandlesGlideUrlFunc?.invoke(model.toStringUrl()) ?: false
    }

    companion object {
        const val TAG = "Jpeg2WebpOssHttpGlideUrlLoader"
    }
}
