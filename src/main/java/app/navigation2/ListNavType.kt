/*
 * Lets navigation arguments carry a list of enum values. Single values are parsed through the
 * library's enum type, repeated values accumulate into one list, and the list is stored in a
 * bundle as a serializable ArrayList. Two instances are equal when they wrap the same enum type.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.CollectionNavType
import androidx.navigation.NavType


class ListNavType<Entry : Enum<*>>(
    type: Class<Entry>,
) : CollectionNavType<List<Entry>?>(isNullableAllowed = true) {
    private val navType = NavType.EnumType(
        type = type
    )
    override val name: String
        get() = "List<${navType.name}>"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListNavType<*>) return false
        return navType == other.navType
    }

    override fun hashCode(): Int = navType.hashCode()

    /**
     * Returns null when the key is missing or holds something other than a list.
     */
    override fun get(
        bundle: Bundle,
        key: String
    ): List<Entry>? = bundle.get(key) as? List<Entry>

    // Converts each entry to its string form; no list gives an empty one
    override fun serializeAsValues(
        value: List<Entry>?
    ): List<String> = value?.map { o ->
        o.toString()
    } ?: emptyList()

    override fun parseValue(
        value: String
    ): List<Entry> = listOf(navType.parseValue(value))

    override fun parseValue(
        value: String,
        previousValue: List<Entry>?,
    ): List<Entry> = previousValue
        ?.plus(parseValue(value))
        ?: parseValue(value)

    override fun put(
        bundle: Bundle,
        key: String,
        value: List<Entry>?,
    ) {
        // Copied into an ArrayList because List itself is not Serializable; a null list is stored
        // as null.
        bundle.putSerializable(key, value?.let(::ArrayList))
    }

    override fun valueEquals(
        value: List<Entry>?,
        other: List<Entry>?,
    ): Boolean = value?.let(::ArrayList) == other?.let(::ArrayList)

    override fun emptyCollection(): List<Entry> = emptyList()
}
