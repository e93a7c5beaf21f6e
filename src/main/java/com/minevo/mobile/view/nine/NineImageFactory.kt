/*
 * Builds each grid cell as a center-cropped MoreNumImageView showing a default drawable until
 * bound; NineGridView's overflow count needs that type.
 */
package com.minevo.mobile.view.nine

import android.content.Context
import android.widget.ImageView
import app.view.MoreNumImageView
import com.minevo.mobile.R

class NineImageFactory {

    companion object {
    @JvmStatic
    fun createImageView(context: Context): ImageView {
        val imageView = MoreNumImageView(context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.setImageResource(R.drawable.ic_default_color)
        return imageView
    }
}
}
