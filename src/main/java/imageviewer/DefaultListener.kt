package imageviewer

import android.content.Context
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import net.mikaelzero.mojito.loader.ImageViewLoadFactory

/**
 * Makes the picture view of each image viewer page, fitted inside the page.
 */
class DefaultListener : ImageViewLoadFactory {

    override fun createImageView(context: Context): ImageView {
        return AppCompatImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
    }
}
