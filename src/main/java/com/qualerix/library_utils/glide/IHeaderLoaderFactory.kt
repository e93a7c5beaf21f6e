/*
 * Declares a Glide ModelLoaderFactory fixed to GlideUrl models and InputStream data, and
 * redeclares build and teardown as abstract members for implementers.
 */
package com.qualerix.library_utils.glide

import java.io.InputStream
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory

interface IHeaderLoaderFactory : ModelLoaderFactory<GlideUrl, InputStream> {
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideUrl, InputStream>

    override fun teardown()
}
