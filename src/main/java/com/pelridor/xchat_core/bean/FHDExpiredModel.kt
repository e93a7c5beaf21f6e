/*
 * Immutable pair of an integer id and a scheme string, compared by value.
 */
package com.pelridor.xchat_core.bean

data class FHDExpiredModel(val fhdId: Int, val fhdScheme: String)
