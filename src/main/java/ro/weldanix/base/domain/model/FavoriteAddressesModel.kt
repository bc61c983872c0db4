/*
 * Saved addresses, where home and work default to null and the other addresses default to an empty
 * list.
 */
package ro.weldanix.base.domain.model

data class FavoriteAddressesModel(
    val homeAddress: Address? = null,
    val workAddress: Address? = null,
    val otherAddresses: List<Address> = emptyList()
)
