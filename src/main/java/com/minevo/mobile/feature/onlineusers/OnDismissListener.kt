/*
 * Callback interface with one hook, run on dismissal.
 */
package com.minevo.mobile.feature.onlineusers

interface OnDismissListener {
    fun onDismiss()
}
