/*
 * Top-level wrapper that passes a colour resource id to the colorOf extension and returns its Int.
 */
package com.minevo.mobile.extend

import androidx.annotation.ColorRes

fun getResColor(@ColorRes id: Int): Int = id.colorOf()
