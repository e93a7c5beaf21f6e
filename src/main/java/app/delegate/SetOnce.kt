package app.delegate

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A nullable property that can be given a value once; a second assignment fails.
 */
class SetOnce<T> : ReadWriteProperty<Any?, T?> {

    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        check(this.value == null) { "${property.name} is already set" }
        this.value = value
    }
}
