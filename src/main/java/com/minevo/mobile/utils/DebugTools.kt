/*
 * Reads the app's version name and writes debug logs that join all arguments with spaces.
 */
package com.minevo.mobile.utils

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log

fun getAppVersionName(context: Context): String {
    var versionName = ""
    try {
        // Only NameNotFoundException is caught, and in that case an empty string is returned.
        versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName!!
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    return versionName
}

fun printf(vararg args: Any) {
    Log.d("Lami Live", args.joinToString(" "));
}

/**
 * Produces the same output under the same tag as printf.
 */
fun printfNetwork(vararg args: Any) {
    Log.d("Lami Live", args.joinToString(" "));
}
