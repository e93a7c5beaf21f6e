/*
 * Declares a one-method callback interface whose onComplete takes no arguments.
 */
package com.minevo.mobile.feature.home.comeacross

interface GuideCallback {
    fun onComplete()
}
