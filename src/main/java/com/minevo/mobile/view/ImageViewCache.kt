/*
 * Holds one process-wide mutable map from string keys to ImageView instances.
 */
package com.minevo.mobile.view

import android.widget.ImageView

object ImageViewCache {
    val cache: MutableMap<String, ImageView> = mutableMapOf()
}
