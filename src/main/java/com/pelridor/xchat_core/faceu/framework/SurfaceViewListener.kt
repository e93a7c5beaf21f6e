/*
 * Callback pair for when a drawing surface is created and when it is destroyed.
 */
package com.pelridor.xchat_core.faceu.framework

interface SurfaceViewListener {

    fun onSurfaceCreated()

    fun onSurfaceDestroyed()
}
