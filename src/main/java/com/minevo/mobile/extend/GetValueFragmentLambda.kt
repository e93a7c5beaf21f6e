/*
 * Reads a fragment argument by key, returning defaultValue when there are no arguments or the
 * stored value is null.
 */
package com.minevo.mobile.extend

import androidx.fragment.app.Fragment

class GetValueFragmentLambda(private val fragment: Fragment,
                             private val label: String,
                             private val defaultValue: Any?) : () -> Any? {
  override fun invoke(): Any? {
    return fragment.arguments?.get(label) ?: defaultValue
  }
}
