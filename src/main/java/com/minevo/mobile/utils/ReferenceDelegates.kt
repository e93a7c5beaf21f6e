package com.minevo.mobile.utils

import java.lang.ref.Reference
import java.lang.ref.SoftReference
import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegate that holds its value through a [Reference] made by [wrap]; reads give null
 * once the referent has been collected.
 */
abstract class ReferenceDelegate<T>(private val wrap: (T) -> Reference<T>) : ReadWriteProperty<Any?, T?> {

    private var reference: Reference<T>? = null

    protected fun init(value: T) {
        reference = wrap(value)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = reference?.get()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        reference = value?.let(wrap)
    }
}

class WeakReferenceDelegate<T>() : ReferenceDelegate<T>({ WeakReference(it) }) {
    constructor(value: T) : this() {
        init(value)
    }
}

class SoftReferenceDelegate<T>() : ReferenceDelegate<T>({ SoftReference(it) }) {
    constructor(value: T) : this() {
        init(value)
    }
}
