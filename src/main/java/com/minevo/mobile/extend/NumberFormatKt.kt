/*
 * Formats doubles with US grouping, for example 1234567.5 becomes "1,234,567.5".
 */
package com.minevo.mobile.extend

import java.text.NumberFormat
import java.util.Locale

fun Double.formatNumber(): String {
    return NumberFormat.getNumberInstance(Locale.US).format(this)
}
