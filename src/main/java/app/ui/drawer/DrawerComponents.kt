/*
 * Builds the app's side navigation drawer from caller-supplied callbacks and holds no state of its
 * own. drawerContent stacks a profile header above a card of six menu entries, and each entry is
 * built with drawerItem. Tapping any entry, or the header, first calls closeDrawer and then that
 * entry's navigation callback. The header loads the profile image with Coil from an optional
 * Bitmap, falls back to a drawable, and shows the user's first name above a profile link label.
 */
package app.ui.drawer

import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.NavigationDrawerItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.ui.listitems.StarCardSurface
import coil.compose.AsyncImage
import coil.request.ImageRequest
import ui.theme.AppColors
import ui.theme.AppShapes
import ui.theme.Typography

/**
 * Wraps NavigationDrawerItem with selected fixed to false, so every entry renders in the
 * unselected style: background-coloured container, white icon and onSurface text. It uses a
 * rectangular shape and the standard item padding, and the given onClick is passed through
 * unchanged.
 */
@Composable
fun drawerItem(
    label: @Composable () -> Unit,
    icon: @Composable () -> Unit,
    onClick: () -> Unit
) {
    NavigationDrawerItem(
        label = label,
        selected = false,
        onClick = onClick,
        icon = icon,
        modifier = Modifier.padding(NavigationDrawerItemDefaults.ItemPadding),
        colors = NavigationDrawerItemDefaults.colors(
            selectedContainerColor = MaterialTheme.colorScheme.primary,
            unselectedContainerColor = MaterialTheme.colorScheme.background,
            selectedIconColor = AppColors.white,
            unselectedIconColor = AppColors.white,
            unselectedTextColor = MaterialTheme.colorScheme.onSurface
        ),
        shape = RectangleShape,
    )
}

/**
 * The menu on screen runs favourites, orders, payments, drivers, support, legal, which differs
 * from the parameter order, so match the callbacks by name when editing. Every click handler calls
 * closeDrawer before navigating, so the drawer is asked to close before the destination changes.
 */
@Composable
fun drawerContent(
    userFirstName: String,
    profileBitmap: Bitmap?,
    navigateToProfile: () -> Unit,
    navigateToFavoriteLocations: () -> Unit,
    navigateToOrders: () -> Unit,
    navigateToDrivers: () -> Unit,
    navigateToPayments: () -> Unit,
    navigateToSupport: () -> Unit,
    navigateToLegal: () -> Unit,
    closeDrawer: () -> Unit
) {
    ModalDrawerSheet(
        drawerContainerColor = MaterialTheme.colorScheme.background
    ) {
        // Paints the surface colour over the sheet's background colour wherever this column's
        // children are laid out.
        Column(
            modifier = Modifier.background(MaterialTheme.colorScheme.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // profileBitmap is passed by position between named arguments; this compiles only
            // because it sits in its declared second slot.
            drawerHeader(
                userFirstName = userFirstName,
                profileBitmap,
                onEditProfileClick = {
                    closeDrawer()
                    navigateToProfile()
                }
            )

            // An 8dp gap separates the header card from the menu card.
            Spacer(modifier = Modifier.height(8.dp))

            StarCardSurface(
                shape = AppShapes.drawerMenuShape(),
            )
            {
                // fillMaxSize with weight(1f) makes the menu take the remaining height instead of
                // wrapping tightly around the six entries.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Together with the matching spacer at the end, this gives 24dp of space above
                    // and below the entries inside the card.
                    Spacer(modifier = Modifier.height(24.dp))

                    // Favorite Locations button
                    drawerItem(
                        label = { DrawerComposables.drawerTextF() },
                        icon = { DrawerComposables.drawerIconBoxF() },
                        onClick = {
                            closeDrawer()
                            navigateToFavoriteLocations()
                        }
                    )

                    // Orders button
                    drawerItem(
                        label = { DrawerComposables.drawerTextB() },
                        icon = { DrawerComposables.drawerIconBoxB() },
                        onClick = {
                            closeDrawer()
                            navigateToOrders()
                        }
                    )

                    // Payments button
                    drawerItem(
                        label = { DrawerComposables.drawerTextC() },
                        icon = { DrawerComposables.drawerIconBoxC() },
                        onClick = {
                            closeDrawer()
                            navigateToPayments()
                        }
                    )

                    // Driver's button
                    drawerItem(
                        label = { DrawerComposables.drawerTextA() },
                        icon = { DrawerComposables.drawerIconBoxA() },
                        onClick = {
                            closeDrawer()
                            navigateToDrivers()
                        }
                    )

                    // Support button
                    drawerItem(
                        label = { DrawerComposables.drawerTextE() },
                        icon = { DrawerComposables.drawerIconBoxE() },
                        onClick = {
                            closeDrawer()
                            navigateToSupport()
                        }
                    )

                    // Legal button
                    drawerItem(
                        label = { DrawerComposables.drawerTextD() },
                        icon = { DrawerComposables.drawerIconBoxD() },
                        onClick = {
                            closeDrawer()
                            navigateToLegal()
                        }
                    )

                    Spacer(modifier = Modifier.height(24.dp))
                }
            }
        }
    }
}

/**
 * Renders a 42dp circular avatar beside the name, and the whole row acts as a single tap target
 * for opening the profile.
 */
@Composable
fun drawerHeader(
    userFirstName: String, profileBitmap: Bitmap?, onEditProfileClick: () -> Unit
) {
    StarCardSurface(
        shape = AppShapes.drawerHeaderShape(),
    )
    {
        // clickable comes before padding, so the padded margin around the avatar and text also
        // responds to taps.
        Row(
            modifier = Modifier
                .clickable { onEditProfileClick() }
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp, top = 24.dp, bottom = 32.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            val finalBitmap = profileBitmap
            // When profileBitmap is null, Coil has no data to load and shows the error drawable,
            // so the same oval appears while loading, on failure and when there is no photo.
            // Crossfade animates the switch from placeholder to the loaded image.
            val imageReq = ImageRequest.Builder(LocalContext.current)
                .data(finalBitmap)
                .crossfade(true)
                .placeholder(R.drawable.ic_oval)
                .error(R.drawable.ic_oval)
                .build()
            // A null contentDescription marks the avatar as decorative for accessibility services.
            // align(Alignment.Top) overrides the row's vertical centring for this child only, so
            // the avatar lines up with the top of the text column.
            AsyncImage(
                model = imageReq,
                contentDescription = null,
                modifier = Modifier
                    .size(42.dp)
                    .clip(CircleShape)
                    .align(Alignment.Top),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.width(16.dp))
            // Shows the first name as a heading, with the view/edit profile string beneath it in
            // the secondary colour.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = {
                    Typography.headingMediumText(userFirstName)
                    Typography.labelMediumText(
                        text = stringResource(id = R.string.view_edit_profile),
                        color = MaterialTheme.colorScheme.secondary
                    )
                }
            )
        }
    }
}
