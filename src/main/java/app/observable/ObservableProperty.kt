/*
 * Delegated property base that holds one value and lets subclasses veto a write in beforeChange
 * and react to it in afterChange.
 */
package app.observable

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class ObservableProperty<T>(initialValue: T) : ReadWriteProperty<Any?, T> {

    private var value = initialValue

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = value

    protected abstract fun afterChange(property: KProperty<*>, oldValue: T, newValue: T)

    protected open fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T) = true

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val oldValue = this.value
        // A false result keeps the old value and skips afterChange. By default every write passes.
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        this.value = value
        afterChange(property, oldValue, value)
    }

    override fun toString(): String = "ObservableProperty(value=$value)"
}
