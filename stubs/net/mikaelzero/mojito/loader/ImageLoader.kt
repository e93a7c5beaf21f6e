// Stand-in for Mojito's ImageLoader (the library is not served): the app's image loading, used by the viewer pages.
package net.mikaelzero.mojito.loader

import android.widget.ImageView

interface ImageLoader {
    fun loadImage(url: String, target: ImageView, callback: Callback)

    interface Callback {
        fun onProgress(progress: Int)

        fun onSuccess()

        fun onFail(error: Throwable?)
    }
}
