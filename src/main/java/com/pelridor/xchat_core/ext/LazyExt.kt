/*
 * Shorthands for lazy: unSafeLazy skips locking, safeLazy synchronizes initialization.
 */
package com.pelridor.xchat_core.ext

fun <T> unSafeLazy(initializer: () -> T) = lazy(LazyThreadSafetyMode.NONE, initializer)
fun <T> safeLazy(initializer: () -> T) = lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)
