/*
 * Draws the rows of the address search lists: search results, saved favourites, and the home and
 * work slots. Every public row maps its data to an icon, a title, a subtitle and click handlers,
 * then hands them to the private AddressRow. AddressRow owns the layout and shows an edit button
 * only when it receives an onEdit. Addresses become text through streetLine and fullLine, the
 * second built on the first.
 */
package app.ui.listitems

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.History
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Place
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material.icons.outlined.Work
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.buttons.IconButton
import app.ui.buttons.IconButtonSize
import ro.weldanix.R
import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.PreSetFavoriteAddressType
import ro.weldanix.base.domain.model.SearchResult
import ui.theme.AppColors
import ui.theme.Typography

// Rows of the search screen's lists that the screen imports from the kit and that are not in the
// tree, with the parameters their callers pass: a search result, a favourite address, and the
// home or work address (or the prompt to add it).

/** One search result: an icon by kind of result, its first line and, below, its second line. */
@Composable
fun SearchResultItem(searchResult: SearchResult, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Favorite and Recent results get their own icons; every other SearchResult kind falls back to
    // Place.
    val icon = when (searchResult) {
        is SearchResult.Favorite -> Icons.Outlined.Star
        is SearchResult.Recent -> Icons.Outlined.History
        else -> Icons.Outlined.Place
    }
    AddressRow(icon, searchResult.textLine1, searchResult.textLine2, onClick, modifier)
}

/** A favourite address: its label (or street) and address; the pencil edits it. */
@Composable
fun FavoriteLocationItem(
    address: Address,
    onClick: (Address) -> Unit,
    onEdit: (Address) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A favourite with a null favoriteLabel is titled by its street name and number. Both
    // callbacks close over address, so the caller receives the exact Address this row shows.
    AddressRow(
        icon = Icons.Outlined.Star,
        title = address.favoriteLabel ?: address.streetLine(),
        subtitle = address.fullLine(),
        onClick = { onClick(address) },
        modifier = modifier,
        onEdit = { onEdit(address) },
    )
}

/**
 * The home or work row: with an address, a click picks it and the pencil edits it; without one,
 * the row asks to add it.
 */
@Composable
fun PresetFavoriteLocationItem(
    type: PreSetFavoriteAddressType,
    address: Address?,
    onClick: (Address) -> Unit,
    onAdd: () -> Unit,
    onEdit: (Address) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Any type other than HOME is treated as work, for both the icon and the title.
    val icon = if (type == PreSetFavoriteAddressType.HOME) Icons.Outlined.Home else Icons.Outlined.Work
    val title = stringResource(
        if (type == PreSetFavoriteAddressType.HOME) R.string.preset_favorite_home else R.string.preset_favorite_work
    )
    if (address == null) {
        // With no address, the subtitle is the add prompt, the whole row calls onAdd, and no edit
        // button is shown because onEdit is left null.
        AddressRow(icon, title, stringResource(R.string.preset_favorite_add), onAdd, modifier)
    } else {
        // With an address, the row picks it on click and the pencil hands the same address to
        // onEdit.
        AddressRow(icon, title, address.fullLine(), { onClick(address) }, modifier, onEdit = { onEdit(address) })
    }
}

@Composable
private fun AddressRow(
    icon: ImageVector,
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onEdit: (() -> Unit)? = null,
) {
    // The click is attached before the padding, so the whole padded row is the target for onClick.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.secondary,
        )
        Spacer(modifier = Modifier.width(16.dp))
        // The texts take the width between the icon and the optional edit button, and each is cut
        // to one ellipsized line.
        Column(modifier = Modifier.weight(1f)) {
            Typography.labelMediumText(title, color = AppColors.textColor(), maxLines = 1, overflow = TextOverflow.Ellipsis)
            // An empty subtitle drops the second line, so the row shrinks to one line. A subtitle
            // made only of spaces is not empty and is still drawn.
            if (subtitle.isNotEmpty()) {
                Typography.paragraphSmallText(subtitle, color = AppColors.secondaryText(), maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
        // Only rows given onEdit (saved favourites and a set home or work slot) show the small
        // pencil button.
        if (onEdit != null) {
            IconButton(imageVector = Icons.Outlined.Edit, onClick = onEdit, size = IconButtonSize.SMALL, contentDescription = null)
        }
    }
}

/**
 * Joins the non-blank street name and number with one space; if both are blank, the result is an
 * empty string.
 */
private fun Address.streetLine(): String = listOf(streetName, streetNumber).filter { it.isNotBlank() }.joinToString(" ")

/**
 * Appends the city after a comma, dropping blank pieces. Street "Oak St", number "12" and city
 * "Springfield" give "Oak St 12, Springfield"; with only a city it is just the city; with nothing
 * set it is empty, and AddressRow then hides the subtitle.
 */
private fun Address.fullLine(): String = listOf(streetLine(), city).filter { it.isNotBlank() }.joinToString(", ")
