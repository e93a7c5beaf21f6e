/*
 * Reads a fragment argument by key with a default, and guarantees a non-null result.
 */
package com.minevo.mobile.extend

import androidx.fragment.app.Fragment

class GetValueNonNullFragmentLambda(private val fragment: Fragment,
                                    private val label: String,
                                    private val defaultValue: Any?) : () -> Any {
  override fun invoke(): Any {
    val value: Any? = fragment.arguments?.get(label) ?: defaultValue
    // Fails with IllegalArgumentException carrying the label as its message when both the argument
    // and the default are null.
    requireNotNull(value, label::toString)
    return value
  }
}
