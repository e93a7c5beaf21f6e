/*
 * Returns the JVM class name of keyClass on each call.
 */
package com.minevo.mobile.room.avroom.fragment

import kotlin.reflect.KClass

class ViewModelKeyName(
    private val keyClass: KClass<*>
) : () -> String by keyClass.java::getName {
}
