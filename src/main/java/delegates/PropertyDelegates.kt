package delegates

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A nullable property that holds whatever was last assigned, null until then.
 */
fun <T> propertyDelegate(): ReadWriteProperty<Any?, T?> = object : ReadWriteProperty<Any?, T?> {

    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        this.value = value
    }
}
