/*
 * Mutable width and height pair, both starting at zero.
 */
package com.minevo.mobile.view

internal data class PathSize(
    var width: Int = 0,
    var height: Int = 0,
)
