/*
 * Holds a single mutable Int shared across the process, initially 0.
 */
package com.minevo.mobile

object GlobalIntHolder {
    var value = 0
}
