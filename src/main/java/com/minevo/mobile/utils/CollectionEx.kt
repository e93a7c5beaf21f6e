/*
 * Checks whether a position is a valid index for this collection.
 */
package com.minevo.mobile.utils

fun <E> Collection<E>.isExtent(position: Int) = position >= 0 && position < size
