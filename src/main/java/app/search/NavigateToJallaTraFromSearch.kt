/*
 * Carries a navigation effect holding an optional starting address and an itinerary step index.
 * Equality and hashing use both fields, so two effects with the same address and index match.
 */
package app.search

import ro.weldanix.base.domain.model.Address

class NavigateToJallaTraFromSearch(
    val initialAddress: Address?,
    val itineraryStepIndex: Int,
) : SearchSealedBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigateToJallaTraFromSearch) return false

        if (initialAddress != other.initialAddress) return false
        return itineraryStepIndex == other.itineraryStepIndex
    }

    override fun hashCode(): Int {
        // A null address starts the hash at 0. For example, a null address with index 2 gives 31 *
        // 0 + 2 = 2, because an Int's hash is its own value.
        var result = initialAddress?.hashCode() ?: 0
        result = 31 * result + itineraryStepIndex.hashCode()
        return result
    }

    override fun toString(): String {
        return "NavigateToJallaTraFromSearch(" +
                "initialAddress=$initialAddress, " +
                "itineraryStepIndex=$itineraryStepIndex" +
                ")"
    }
}
