/*
 * Renders one AddressFieldItem built from a fixed Address literal, and passes each clicked Address
 * to a private handler that takes no further action.
 */
package app.ui.listitems

import androidx.compose.runtime.Composable
import ro.weldanix.base.domain.model.Address

internal object AddressFieldLambda {
    @Composable
    fun render() {
        AddressFieldItem(
            address = Address(
                0, "Strada Exemplu", "7", "", "", "Bucharest", "", "", 0.0, 0.0, true,
                "La Sala", null, "",
            ),
            onItemClick = { onAddressIgnored(it) },
        )
    }

    private fun onAddressIgnored(it: Address) {
    }
}
