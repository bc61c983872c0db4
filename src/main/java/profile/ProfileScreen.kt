/*
 * Draws the profile screen and wires it to ProfileViewModel. ProfileScreen collects the state flow
 * for ProfileContent and turns one-off effects into navigation or the log-out callback. It keeps
 * the latest sheet in local state, which ProfileSheetContent draws and clears when dismissed. User
 * actions travel back as intents through dispatchIntent, except edit-profile and language, which
 * navigate directly. The section rows and favourite entries all share ProfileRow for their layout.
 */
package profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import app.ui.listitems.OnLifecycleEvent as OnScreenLifecycleEvent
import app.ui.listitems.StarDialog
import app.ui.listitems.Toolbar
import app.ui.listitems.resolveStringData
import ro.weldanix.R
import ro.weldanix.base.domain.model.Address
import ro.weldanix.navigation.EditProfileRoute
import ro.weldanix.navigation.JallaTraRoute
import ro.weldanix.navigation.LanguageRoute
import ro.weldanix.navigation.SearchFavoriteLocationRoute
import ro.weldanix.ui.profile.ProfileState

/**
 * The profile overview: the user's picture, name, phone and email (opening the edit-profile hub),
 * the favourite locations, the app language and log-out. Written for the route that calls it; the
 * view model's effects become navigation here.
 */
@Composable
fun ProfileScreen(
    viewModel: ProfileViewModel,
    navController: NavController,
    onStartDestinationNavigateUp: () -> Unit,
    onUserLoggedOut: () -> Unit,
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and keeps
    // showing the last value until collection resumes.
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    // Held only in composition. onDismiss clears it, and a new emission from sheetsFlow replaces
    // whatever is showing.
    var sheet by remember { mutableStateOf<ProfileSheet?>(null) }

    // Keyed on Unit, so the collector starts once when the screen enters composition. It is
    // cancelled when the screen leaves and is not restarted on recomposition.
    LaunchedEffect(Unit) {
        viewModel.effectsFlow.collect { effect ->
            when (effect) {
                is AddFavoriteLocationEffect -> navController.navigate(
                    SearchFavoriteLocationRoute(effect.address, effect.preSetFavoriteAddressType)
                )
                is FavoriteSelected -> navController.navigate(
                    JallaTraRoute(effect.address, effect.address.preSetFavoriteAddressType)
                )
                // The screen does not navigate on log-out itself; the caller decides where to go.
                LogoutCompleted -> onUserLoggedOut()
                // Nothing on this screen asks for the order, payments or campaign screens.
                PlaceOrderEffect, PaymentsEffect, OpenCampaignEffect -> Unit
            }
        }
    }
    LaunchedEffect(Unit) {
        // Runs beside the effects collector, because effects and sheets come on two separate
        // streams.
        viewModel.sheetsFlow.collect { sheet = it }
    }

    // The import alias frees the name OnLifecycleEvent, so the call here builds the intent of that
    // name. Each screen lifecycle event therefore reaches the view model.
    OnScreenLifecycleEvent { _, event -> viewModel.dispatchIntent(OnLifecycleEvent(event)) }

    // Each dialog or sheet action first clears the local sheet, then sends its intent, so the
    // sheet is gone before the view model reacts.
    ProfileSheetContent(sheet, onDismiss = { sheet = null }, onIntent = viewModel::dispatchIntent)

    Column(modifier = Modifier.fillMaxSize().navigationBarsPadding()) {
        Toolbar(
            onLeadingContentClick = onStartDestinationNavigateUp,
            centerContent = { Text(text = stringResource(R.string.profile_title)) },
        )
        ProfileContent(
            state = state,
            onEditProfile = { navController.navigate(EditProfileRoute.INSTANCE) },
            onLanguage = { navController.navigate(LanguageRoute.INSTANCE) },
            onIntent = viewModel::dispatchIntent,
        )
    }
}

@Composable
internal fun ProfileContent(
    state: ProfileState,
    onEditProfile: () -> Unit,
    onLanguage: () -> Unit,
    onIntent: (ProfileIntent) -> Unit,
) {
    // The whole content scrolls, because the number of other favourites has no bound here.
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Row(
            modifier = Modifier.fillMaxWidth().clickable(onClick = onEditProfile).padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val picture = state.profilePictureBitmap
            val pictureModifier = Modifier.size(64.dp).clip(CircleShape)
            // A bitmap is cropped to fill the 64 dp circle. Without one, the default person vector
            // is drawn in the same circle.
            if (picture != null) {
                Image(picture.asImageBitmap(), null, pictureModifier, contentScale = ContentScale.Crop)
            } else {
                Image(painterResource(R.drawable.vect_person_default), null, pictureModifier)
            }
            Spacer(Modifier.width(16.dp))
            Column {
                Text(state.firstLastName, style = MaterialTheme.typography.titleMedium)
                Text(state.phoneNumber, style = MaterialTheme.typography.bodyMedium)
                Text(state.email, style = MaterialTheme.typography.bodyMedium)
            }
        }
        HorizontalDivider()

        SectionTitle(stringResource(R.string.profile_favorite_locations))
        FavoriteRow(
            label = stringResource(R.string.profile_favorite_home),
            address = state.homeAddress,
            onAdd = { onIntent(AddFavoriteHomeClickedIntent) },
            onIntent = onIntent,
        )
        FavoriteRow(
            label = stringResource(R.string.profile_favorite_work),
            address = state.workAddress,
            onAdd = { onIntent(AddFavoriteWorkClickedIntent) },
            onIntent = onIntent,
        )
        // Other favourites show their own label, or an empty one when it is null. Their onAdd is
        // never reached because the address is never null, so every tap opens the edit sheet.
        state.otherAddresses.forEach { address ->
            FavoriteRow(address.favoriteLabel.orEmpty(), address, onAdd = {}, onIntent = onIntent)
        }
        // Always shown, so another favourite can be added whatever exists.
        ProfileRow(stringResource(R.string.profile_add_favorite)) { onIntent(AddFavoriteOtherClickedIntent) }
        HorizontalDivider()

        ProfileRow(
            text = stringResource(R.string.profile_language),
            detail = state.languagePreferenceNameResId?.let { stringResource(it) },
            onClick = onLanguage,
        )
        ProfileRow(stringResource(R.string.profile_log_out)) { onIntent(LogoutClickedIntent) }
    }
}

@Composable
private fun SectionTitle(text: String) {
    Text(
        text = text,
        style = MaterialTheme.typography.labelLarge,
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 4.dp),
    )
}

/** A preset or saved favourite: an empty preset offers to add it, a saved one opens its actions. */
@Composable
internal fun FavoriteRow(
    label: String,
    address: Address?,
    onAdd: () -> Unit,
    onIntent: (ProfileIntent) -> Unit,
) {
    // Detail example: streetName "Main" with streetNumber "" gives "Main ", trimmed to "Main".
    // With no address, the detail is the add-favourite text and a tap calls onAdd instead of
    // opening the sheet.
    ProfileRow(
        text = label,
        detail = address?.let { "${it.streetName} ${it.streetNumber}".trim() }
            ?: stringResource(R.string.profile_add_favorite),
        onClick = { if (address == null) onAdd() else onIntent(ShowEditFavoriteIntent(address)) },
    )
}

@Composable
private fun ProfileRow(text: String, detail: String? = null, onClick: () -> Unit) {
    // The whole padded column is the tap target, and the detail line is left out when it is null.
    Column(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp)) {
        Text(text, style = MaterialTheme.typography.bodyLarge)
        if (detail != null) {
            Text(detail, style = MaterialTheme.typography.bodySmall)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ProfileSheetContent(
    sheet: ProfileSheet?,
    onDismiss: () -> Unit,
    onIntent: (ProfileIntent) -> Unit,
) {
    // Both dialog kinds route close and outside taps through onDismiss; only UiProceedWithAction
    // has a positive button.
    when (sheet) {
        is ErrorDialogSheet -> StarDialog(
            type = sheet.dialogArgs.type,
            title = resolveStringData(sheet.dialogArgs.title),
            message = resolveStringData(sheet.dialogArgs.message),
            onNegativeClick = onDismiss,
            onDismiss = onDismiss,
        )
        is UiProceedWithAction -> StarDialog(
            type = sheet.dialogArgs.type,
            title = resolveStringData(sheet.dialogArgs.title),
            message = resolveStringData(sheet.dialogArgs.message),
            positiveButtonText = resolveStringData(sheet.dialogArgs.positiveButtonText),
            onNegativeClick = onDismiss,
            onPositiveClick = {
                onDismiss()
                onIntent(LogoutIntent)
            },
            onDismiss = onDismiss,
        )
        is EditFavoriteSheet -> {
            // return leaves the composable, so a sheet state without an address draws nothing
            // while it stays in the screen's sheet variable.
            val address = sheet.state.address ?: return
            // Dismissing by swipe or scrim only clears the sheet; no intent is sent.
            ModalBottomSheet(onDismissRequest = onDismiss) {
                TextButton(onClick = {
                    onDismiss()
                    onIntent(SelectFavoriteIntent(address))
                }) { Text(stringResource(R.string.profile_edit_favorite)) }
                TextButton(onClick = {
                    onDismiss()
                    onIntent(DeleteFavoriteIntent(address))
                }) { Text(stringResource(R.string.profile_delete_favorite)) }
                // Padding around an empty Spacer leaves 32 dp of blank space below the two
                // buttons.
                Spacer(Modifier.padding(16.dp))
            }
        }
        null -> Unit
    }
}
