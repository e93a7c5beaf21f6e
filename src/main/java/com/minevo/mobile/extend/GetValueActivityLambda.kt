/*
 * Reads an activity intent extra by key, returning defaultValue when the intent, its extras or the
 * value is null.
 */
package com.minevo.mobile.extend

import android.app.Activity

class GetValueActivityLambda(private val activity: Activity,
                             private val label: String,
                             private val defaultValue: Any?) : () -> Any? {
  override fun invoke(): Any? {
    return activity.intent?.extras?.get(label) ?: defaultValue
  }
}
