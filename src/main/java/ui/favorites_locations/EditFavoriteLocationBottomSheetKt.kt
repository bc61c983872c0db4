/*
 * Lays out the body of a bottom sheet for one saved address: a heading with a close button, a
 * street line, and a list of actions to edit, relocate or delete the address. The heading and
 * subtitle are worked out from the address first, and then the column stacks everything from top
 * to bottom. Each action row hands the current address to its callback only when there is one, so
 * a null address shows blank text and taps do nothing. The edit row and its divider appear only
 * when isEditable is true.
 */
package ui.favorites_locations

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.EditLocation
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ro.weldanix.R
import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.PreSetFavoriteAddressType
import app.ui.buttons.IconButton
import app.ui.buttons.IconButtonDefaults
import app.ui.buttons.IconButtonSize
import app.ui.listitems.Divider
import app.ui.listitems.IconListItem
import ui.theme.SpacingTokens
import ui.theme.Typography

@Composable
fun EditFavoriteLocationBottomSheet(
    address: Address?,
    isEditable: Boolean,
    onCloseIconClick: () -> Unit,
    onEditClick: (address: Address)-> Unit = {},
    onEditLocationClick: (address:Address) -> Unit,
    onDeleteLocationClick: (address:Address) -> Unit
){
    // HOME and WORK take localized titles, and any other type falls back to favoriteLabel or
    // blank. The subtitle joins street and number with a space, so "Main" and "12" give "Main 12".
    // An empty number gives just "Main", and an empty street gives "" even when a number exists.
    val (title, subtitle) = if(address == null){
        "" to ""
    }else{
        (when(address.preSetFavoriteAddressType){
            PreSetFavoriteAddressType.HOME -> stringResource(id = R.string.home)
            PreSetFavoriteAddressType.WORK -> stringResource(id = R.string.work)
            else -> address.favoriteLabel ?: ""
        }) to (address.streetName.ifEmpty{""}.takeIf{ it.isNotEmpty() }?.let{
            street ->
            address.streetNumber.ifEmpty{""}.takeIf{ it.isNotEmpty() } ?.let{
                streetNumber->
                "$street $streetNumber"
            } ?: street
        } ?: "")
    }
    // navigationBarsPadding keeps the last rows clear of the system navigation bar.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // SpaceBetween puts the title at the start and the close button at the end.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Typography.headingMediumText(
                text = title
            )
            IconButton(
                imageVector = Icons.Outlined.Close,
                onClick = onCloseIconClick,
                size = IconButtonSize.MEDIUM,
                appearance = IconButtonDefaults.secondaryAppearance(),
                contentDescription = "Close Icon Button"
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        Typography.paragraphMediumText(
            text = subtitle,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        Spacer(modifier = Modifier.height(8.dp))
        if (isEditable) {
            IconListItem(
                leadImageVector = Icons.Filled.Edit,
                text = stringResource(id = R.string.edit_favorite_address),
                onClick = { address?.let(onEditClick) }
            )
            Divider(
                modifier = Modifier.padding(horizontal = SpacingTokens.horizontalPadding)
            )
        }
        IconListItem(
            leadImageVector = Icons.Filled.EditLocation,
            text = stringResource(id = R.string.edit_location),
            onClick = { address?.let(onEditLocationClick) }
        )
        Divider(
            modifier = Modifier.padding(horizontal = SpacingTokens.horizontalPadding)
        )
        // The error color marks this row as destructive. As the last row, it has no divider after
        // it.
        IconListItem(
            leadImageVector = Icons.Filled.Delete,
            text = stringResource(id = R.string.delete_favorite_address),
            leadImageColor = MaterialTheme.colorScheme.error,
            onClick = { address?.let(onDeleteLocationClick) }
        )
    }
}
