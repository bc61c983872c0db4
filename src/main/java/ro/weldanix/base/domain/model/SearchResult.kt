/*
 * Models one row of a search result list as a sealed hierarchy. Each variant maps its own fields
 * onto a shared rank, id, two display text lines and the Address it points to. A list can then
 * render any variant the same way, and a when over the subclasses covers all four kinds.
 */
package ro.weldanix.base.domain.model

sealed class SearchResult (
    open val rank: Int,
    open val id: String,
    val textLine1: String,
    val textLine2: String,
    open val address: Address
) {
    /**
     * Favorite shows its label above the address text. Both Favorite and Recent build the id from
     * address.addressId as a string, so two entries for the same address share an id.
     */
    data class Favorite(
        override val rank: Int,
        val addressText: String,
        val favoriteLabel: String,
        override val address: Address
    ) : SearchResult(
        rank = rank, id = "${address.addressId}", textLine1 = favoriteLabel,
        textLine2 = addressText, address = address
    )

    data class Recent(
        override val rank: Int, val addressText1: String, val addressText2: String, override val address: Address
    ) : SearchResult(
        rank = rank, id = "${address.addressId}", textLine1 = addressText1,
        textLine2 = addressText2, address = address
    )

    /**
     * RecommendedPlace and SearchPlace use placeId as the id and show the name on the first line.
     */
    data class RecommendedPlace(
        override val rank: Int, val placeId: String, val name: String, val addressText: String,
        override val address: Address
    ) : SearchResult(rank = rank, id = placeId, textLine1 = name, textLine2 = addressText, address = address)

    data class SearchPlace(
        override val rank: Int, val placeId: String, val name: String, val addressText: String,
        override val address: Address
    ) : SearchResult(rank = rank, id = placeId, textLine1 = name, textLine2 = addressText, address = address)
}
