/*
 * Implements the image viewer's loader with Glide and reports progress only at its two ends: 0
 * before the request and 100 once the picture is ready.
 */
package imageloader

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import net.mikaelzero.mojito.loader.ImageLoader

/**
 * Loads the pictures of the full-screen image viewer with Glide.
 */
class Builder private constructor(private val context: Context) : ImageLoader {

    override fun loadImage(url: String, target: ImageView, callback: ImageLoader.Callback) {
        callback.onProgress(0)
        Glide.with(context)
            .load(url)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    callback.onFail(e)
                    // Returning false lets Glide go on with its own failure handling after the
                    // callback.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    callback.onProgress(100)
                    callback.onSuccess()
                    // Returning false lets Glide put the drawable into the target itself; true
                    // would leave the view empty.
                    return false
                }
            })
            .into(target)
    }

    companion object {
        /**
         * Keeps the application context, so requests are not tied to one activity's lifecycle.
         */
        @JvmStatic
        fun create(context: Context): Builder = Builder(context.applicationContext)
    }
}
