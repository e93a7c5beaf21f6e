/*
 * Paired shortcuts for the two delegate types; the one-argument forms hand value straight to the
 * delegate's constructor.
 */
package com.minevo.mobile.utils

/**
 * 创建弱引用/软引用委托，持有的对象不会导致内存泄漏，但可能随时被回收
 */
fun <T> weak() = WeakReferenceDelegate<T>()
fun <T> softWeak() = SoftReferenceDelegate<T>()
fun <T> weak(value: T) = WeakReferenceDelegate(value)
fun <T> softWeak(value: T) = SoftReferenceDelegate(value)
