package com.minevo.mobile.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The image view of avatars and icons. Its corners come from the picture it is given: the
 * loaders that fill it apply the circle or rounded-corner transformation.
 */
class CorneredImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
