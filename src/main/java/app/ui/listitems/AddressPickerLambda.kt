/*
 * Renders one AddressPickerItem for the HOME preset slot. Its current address is a fixed Address
 * literal whose own preset type is WORK, so the slot type and the address type differ.
 */
package app.ui.listitems

import androidx.compose.runtime.Composable
import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.PreSetFavoriteAddressType

internal object AddressPickerLambda {
    @Composable
    fun render() {
        AddressPickerItem(
            preSetFavoriteAddressType = PreSetFavoriteAddressType.HOME,
            currentAddress = Address(
                0, "Strada Exemplu", "7", "", "", "Bucharest", "", "", 0.0, 0.0, true,
                "PRE_SET_WORK", PreSetFavoriteAddressType.WORK, "",
            ),
            onClick = { noOp() },
            onEditButtonClick = { ignoreAddress(it) },
        )
    }

    private fun noOp() {
    }

    private fun ignoreAddress(address: Address) {
    }
}
