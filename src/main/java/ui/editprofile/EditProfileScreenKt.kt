/*
 * Renders the edit-profile screen as a toolbar above five rows: avatar, name, phone, email and
 * password. Each row shows a current value from EditProfileState next to a modify button.
 * EditProfileScreen collects the view model's state and effects. EditProfileContent keeps no state
 * and turns every click and lifecycle event into an EditProfileIntent passed to its one onIntent
 * callback. The view model answers with new state, which recomposes the rows, or with an effect,
 * which NavigationEventCollector turns into navigation.
 */
package ui.editprofile

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MailOutline
import androidx.compose.material.icons.filled.Password
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PhoneAndroid
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import app.ui.buttons.ButtonSize
import app.ui.buttons.TextButton
import app.ui.listitems.Divider
import app.ui.listitems.OnLifecycleEvent
import app.ui.listitems.Toolbar
import coil.compose.AsyncImage
import coil.request.ImageRequest
import ro.weldanix.R
import ro.weldanix.ui.edit_profile.EditProfileState
import ui.theme.Typography

/**
 * Wires the view model to the content: state flows down through screenState, user actions flow up
 * through handleIntent, and one-off effects go to the navigation collector.
 */
@Composable
fun EditProfileScreen(viewModel: EditProfileViewModel, navController: NavController) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // updates pause while the screen is in the background; each new EditProfileState triggers
    // recomposition through the delegate.
    val screenState by viewModel.uiState.collectAsStateWithLifecycle()

    // The Unit key starts this coroutine once when the screen enters composition and cancels it
    // when the screen leaves, so effects are not collected again on each recomposition.
    LaunchedEffect (Unit) {
        // collect suspends for as long as the flow runs and hands each emitted effect, in order,
        // to the collector's emit.
        viewModel.effectFlow.collect (NavigationEventCollector(navController))
    }

    EditProfileContent(screenState) { intent ->
        viewModel.handleIntent(intent)
    }
}

/**
 * Reads only its parameters, so any EditProfileState and intent sink can drive it, for example a
 * fixed state in a preview.
 */
@Composable
internal fun EditProfileContent(screenState: EditProfileState, onIntent: (EditProfileIntent) -> Unit) {

    // Forward lifecycle events to the view model
    OnLifecycleEvent { _, event ->
        onIntent(OnLifecycleEvent(event))
    }

    Column(
        modifier = Modifier
            .navigationBarsPadding()
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Back is sent as an intent rather than popping here, which leaves navigation to whatever
        // effect the view model emits in response.
        Toolbar(
            onLeadingContentClick = {
                onIntent(BackClick)
            },
            centerContent = EditProfileComposables.titleComposable
        )

        // The 16dp horizontal padding applies to all rows and dividers, while the toolbar above
        // sits outside it and spans the full width.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(12.dp))

            // A null bitmap is allowed here; AvatarRow then shows the default person drawable.
            AvatarRow(
                avatar = screenState.profilePictureBitmap,
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .fillMaxWidth()
            ) {
                onIntent(ProfilePictureClick)
            }
            Divider(modifier = Modifier.fillMaxWidth())

            NameRow(
                firstName = screenState.firstName,
                lastName = screenState.lastName,
                modifier = Modifier
                    .padding(vertical = 12.dp)
                    .fillMaxWidth()
            ) {
                onIntent(NameClick)
            }
            Divider(modifier = Modifier.fillMaxWidth())

            PhoneRow(
                phone = screenState.phoneNumber,
                modifier = Modifier
                    .padding(vertical = 12.dp)
                    .fillMaxWidth()
            ) {
                onIntent(PhoneClick)
            }
            Divider(modifier = Modifier.fillMaxWidth())


            EmailRow(
                email = screenState.email,
                modifier = Modifier
                    .padding(vertical = 12.dp)
                    .fillMaxWidth()
            ) {
                onIntent(EmailClick)
            }
            Divider(modifier = Modifier.fillMaxWidth())

            // PasswordRow takes nothing from the state and always shows a fixed label.
            PasswordRow(
                modifier = Modifier
                    .padding(vertical = 12.dp)
                    .fillMaxWidth()
            )
            {
                onIntent(PasswordClick)
            }
        }
    }
}

/**
 * Shows the email on one line, with an ellipsis if it is longer than the space the icon and button
 * leave.
 */
@Composable
private fun EmailRow(
    email: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Uses the same 9dp lead-in and 16dp gap after the icon as NameRow, PhoneRow and
        // PasswordRow.
        Spacer(modifier = Modifier.width(9.dp))

        Icon(
            Icons.Default.MailOutline,
            contentDescription = "Email icon",
            tint = MaterialTheme.colorScheme.secondary
        )

        Spacer(modifier = Modifier.width(16.dp))

        // weight(1f) gives the text all the width left after the fixed-size icon, spacers and
        // button, so the button stays at the end and SpaceBetween has no free space to share out.
        Typography.labelMediumText(
            email,
            Modifier.weight(1f),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // Only the button reacts to taps; tapping the icon or text does nothing.
        TextButton(
            text = stringResource(R.string.modify_button_text),
            onClick = onClick,
            modifier = Modifier.padding(start = 12.dp),
            size = ButtonSize.SMALL
        )
    }
}

@Composable
private fun NameRow(
    firstName: String,
    lastName: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Spacer(modifier = Modifier.width(9.dp))

        Icon(
            Icons.Default.Person,
            contentDescription = "Person icon",
            tint = MaterialTheme.colorScheme.secondary
        )

        Spacer(modifier = Modifier.width(16.dp))

        // The names are joined with one space, so an empty part leaves a stray space: firstName
        // "Ana" with lastName "" shows "Ana ", and two empty names show a single space.
        Typography.labelMediumText(
            "$firstName $lastName",
            Modifier.weight(1f),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        TextButton(
            text = stringResource(R.string.modify_button_text),
            onClick = onClick,
            modifier = Modifier.padding(start = 12.dp),
            size = ButtonSize.SMALL
        )
    }
}

@Composable
private fun PasswordRow(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Spacer(modifier = Modifier.width(9.dp))

        Icon(
            Icons.Default.Password,
            contentDescription = "Password icon",
            tint = MaterialTheme.colorScheme.secondary
        )

        Spacer(modifier = Modifier.width(16.dp))

        // The label comes from resources rather than from state, so no password value ever appears
        // in this row.
        Typography.labelMediumText(
            stringResource(R.string.edit_profile_password_label),
            Modifier.weight(1f),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        TextButton(
            text = stringResource(R.string.modify_button_text),
            onClick = onClick,
            modifier = Modifier.padding(start = 12.dp),
            size = ButtonSize.SMALL
        )
    }
}

/**
 * Shows the phone string exactly as given, with no formatting.
 */
@Composable
private fun PhoneRow(
    phone: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Spacer(modifier = Modifier.width(9.dp))

        Icon(
            Icons.Default.PhoneAndroid,
            contentDescription = "Phone icon",
            tint = MaterialTheme.colorScheme.secondary
        )

        Spacer(modifier = Modifier.width(16.dp))

        Typography.labelMediumText(
            phone,
            Modifier.weight(1f),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        TextButton(
            text = stringResource(R.string.modify_button_text),
            onClick = onClick,
            modifier = Modifier.padding(start = 12.dp),
            size = ButtonSize.SMALL
        )
    }
}

/**
 * The leading element is the profile image rather than an icon, and no spacer comes before it.
 */
@Composable
private fun AvatarRow(
    avatar: Bitmap?,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Coil's ImageRequest.Builder needs a Context, which is read here from the composition.
        val context = LocalContext.current

        // The placeholder shows while the bitmap loads and the error drawable shows if loading
        // fails. No fallback is set, so Coil also uses the error drawable when avatar is null. A
        // missing picture therefore shows the same default person image. Crossfade animates the
        // change from placeholder to the loaded image.
        val imageRequest = ImageRequest.Builder(context).data(avatar).crossfade(true)
            .placeholder(R.drawable.vect_person_default)
            .error(R.drawable.vect_person_default)
            .build()

        // Crop scales the image to cover the 42dp square before clip(CircleShape) rounds it, so a
        // bitmap that is not square is cut rather than stretched; a null contentDescription marks
        // the image as decorative, since the text beside it describes the row.
        AsyncImage(
            model = imageRequest,
            modifier = Modifier
                .size(42.dp)
                .clip(CircleShape),
            contentDescription = null,
            contentScale = ContentScale.Crop
        )

        Spacer(modifier = Modifier.width(9.dp))

        Typography.labelMediumText(
            text = stringResource(R.string.my_profile_avatar),
            modifier = Modifier.weight(1f),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        TextButton(
            text = stringResource(R.string.modify_button_text),
            onClick = onClick,
            modifier = Modifier.padding(start = 12.dp),
            size = ButtonSize.SMALL
        )
    }
}
