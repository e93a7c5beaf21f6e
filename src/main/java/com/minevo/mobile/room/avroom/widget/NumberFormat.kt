/*
 * Rounds a float to a whole-number string, half up: 12.5 gives "13".
 */
package com.minevo.mobile.room.avroom.widget

fun Float.formatNoDecimals(): String = String.format("%.0f", this)
