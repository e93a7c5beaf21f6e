/*
 * Reads a Parcelable fragment argument stored under a fixed key, returning defaultValue when
 * nothing is stored.
 */
package com.minevo.mobile.extend

import android.os.Build
import android.os.Parcelable
import androidx.fragment.app.Fragment

class GetParcelableValueLambda(private val fragment: Fragment,
                               private val label: String,
                               private val defaultValue: Any?) : () -> Any? {
  override fun invoke(): Any? {
    // Android 13 and later use the class-typed lookup. The trailing elvis covers both branches, so
    // missing arguments or a missing key yield defaultValue.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      fragment.arguments?.getParcelable(label, Any::class.java)
    } else {
      @Suppress("DEPRECATION") fragment.arguments?.getParcelable<Parcelable>(label)
    } ?: defaultValue
  }
}
