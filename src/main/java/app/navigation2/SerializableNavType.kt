/*
 * Base navigation argument type for one Serializable class that stores and reads values in a
 * bundle as serializable; subclasses supply the string parsing. Two instances are equal when they
 * handle the same class.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.NavType
import java.io.Serializable

@Suppress("DEPRECATION")
abstract class SerializableNavType<Entry>(
    private val type: Class<Entry>,
) : NavType<Entry?>(isNullableAllowed = true) where Entry : Serializable {

    init {
        // Construction fails with IllegalArgumentException when the class does not implement
        // Serializable.
        require(Serializable::class.java.isAssignableFrom(type)) {
            "$type does not implement Serializable."
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SerializableNavType<*>) return false
        return type == other.type
    }

    override fun hashCode(): Int = type.hashCode()

    override fun get(
        bundle: Bundle,
        key: String,
    ): Entry? = bundle.get(key) as? Entry

    override fun put(
        bundle: Bundle,
        key: String,
        value: Entry?,
    ) {
        bundle.putSerializable(key, type.cast(value))
    }
}
