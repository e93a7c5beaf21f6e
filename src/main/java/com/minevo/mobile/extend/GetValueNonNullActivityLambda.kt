/*
 * Reads an activity intent extra by key with a default, and throws instead of returning null.
 */
package com.minevo.mobile.extend

import android.app.Activity

class GetValueNonNullActivityLambda(private val activity: Activity,
                                    private val label: String,
                                    private val defaultValue: Any?) : () -> Any {
  override fun invoke(): Any {
    val value: Any? = activity.intent?.extras?.get(label) ?: defaultValue
    // An absent extra together with a null default throws IllegalArgumentException whose message
    // is the label.
    requireNotNull(value, label::toString)
    return value
  }
}
