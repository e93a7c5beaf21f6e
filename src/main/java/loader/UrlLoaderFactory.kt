package loader

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import com.qualerix.library_utils.glide.IHeaderLoaderFactory
import com.qualerix.library_utils.glide.Jpeg2WebpOssHttpGlideUrlLoader
import java.io.InputStream

/**
 * Builds the [Jpeg2WebpOssHttpGlideUrlLoader] that NIMGlideModule registers for image URLs; the
 * model cache is shared by every loader it builds.
 */
class UrlLoaderFactory : IHeaderLoaderFactory {
    private val modelCache = ModelCache<GlideUrl, GlideUrl>(500)

    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream> =
        Jpeg2WebpOssHttpGlideUrlLoader(HttpGlideUrlLoader(modelCache), modelCache)

    override fun teardown() {
    }
}
