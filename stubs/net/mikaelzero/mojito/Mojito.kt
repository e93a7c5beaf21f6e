// Stand-in for Mojito's entry point (the library is not served): set up the image loading once, then open a full-screen image viewer.
package net.mikaelzero.mojito

import android.content.Context
import net.mikaelzero.mojito.loader.ImageLoader
import net.mikaelzero.mojito.loader.ImageViewLoadFactory

class Mojito {
    companion object {
        internal var imageLoader: ImageLoader? = null
            private set
        internal var imageViewLoadFactory: ImageViewLoadFactory? = null
            private set

        fun initialize(imageLoader: ImageLoader, imageViewLoadFactory: ImageViewLoadFactory) {
            this.imageLoader = imageLoader
            this.imageViewLoadFactory = imageViewLoadFactory
        }

        /** Opens the viewer over the given activity context; nothing opens without images. */
        fun start(context: Context?, builder: MojitoBuilder.() -> Unit = {}) {
            val config = MojitoBuilder().apply(builder)
            if (context == null || config.urls.isEmpty()) return
            MojitoViewer(context, config).show()
        }
    }
}
