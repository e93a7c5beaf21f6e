/*
 * Holds a single public top-level mutable Int that starts at 0.
 */
package com.minevo.mobile.room.newgift

var value: Int = 0
