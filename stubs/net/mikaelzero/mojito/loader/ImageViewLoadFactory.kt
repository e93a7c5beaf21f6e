// Stand-in for Mojito's ImageViewLoadFactory (the library is not served): makes the image view of a viewer page.
package net.mikaelzero.mojito.loader

import android.content.Context
import android.widget.ImageView

interface ImageViewLoadFactory {
    fun createImageView(context: Context): ImageView
}
