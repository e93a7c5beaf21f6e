/*
 * Reads a Parcelable fragment argument under a fixed key with a default, but fails rather than
 * returning null.
 */
package com.minevo.mobile.extend

import android.os.Build
import android.os.Parcelable
import androidx.fragment.app.Fragment

class GetParcelableValueNonNullLambda(private val fragment: Fragment,
                                      private val label: String,
                                      private val defaultValue: Any?) : () -> Any {
  override fun invoke(): Any {
    val value: Any? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      fragment.arguments?.getParcelable(label, Any::class.java)
    } else {
      @Suppress("DEPRECATION") fragment.arguments?.getParcelable<Parcelable>(label)
    } ?: defaultValue
    
    // Throws IllegalArgumentException with the label as its message when both the stored value and
    // defaultValue are null, which lets the return type be non-null.
    requireNotNull(value, label::toString)
    return value
  }
}
