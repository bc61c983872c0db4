/*
 * Renders presetFavoriteAddressItem for the HOME preset with a null address. The save listener
 * takes an Address and ignores it, and the delete listener takes nothing.
 */
package app.ui.listitems

import androidx.compose.runtime.Composable
import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.PreSetFavoriteAddressType

object HomeAddressItemPreview {

    private fun ignoreAddress(address: Address) {}
    private fun noOp() {}

    @Composable
    fun render() {
        presetFavoriteAddressItem(
            address = null,
            preSetFavoriteAddressType = PreSetFavoriteAddressType.HOME,
            onClickSaveAddressListener = ::ignoreAddress,
            onClickDeleteAddressListener = ::noOp
        )
    }
}
