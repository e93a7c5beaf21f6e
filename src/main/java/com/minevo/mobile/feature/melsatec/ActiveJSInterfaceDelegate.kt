package com.minevo.mobile.feature.melsatec

interface ActiveJSInterfaceDelegate {
    fun onUidChanged(uid: Long)

    fun onReload()

    fun onDismissed()

    fun registerCallback() {}
}
