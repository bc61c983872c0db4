/*
 * Builds the Compose screen for viewing and changing a profile picture. EditProfilePictureScreen
 * connects a view model to the stateless EditProfilePictureContent. It collects uiState for
 * rendering, the updates flow for navigation, and the effects flow for dialogs. User actions go
 * back to the view model only as ProfileIntent values through onIntent. A gallery pick goes
 * through an activity-result launcher and returns as ProfileIntent.ImagePicked carrying the chosen
 * Uri, while the bottom sheet's options come from AddPictureOptionsContent.
 */
package app.profilepicture

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import app.R
import app.ui.buttons.IconButton
import app.ui.buttons.IconButtonDefaults
import app.ui.buttons.IconButtonSize
import app.ui.listitems.ActionResult
import app.ui.listitems.OnLifecycleEvent
import app.ui.listitems.LoadingIndicator
import app.ui.listitems.resolveStringData
import app.ui.listitems.StarDialog
import app.ui.listitems.Toolbar
import ui.theme.headingMediumText
import ro.weldanix.ui.edit_profile_picture.EditProfilePictureState
import coil.compose.AsyncImage
import coil.request.ImageRequest

@Composable
fun EditProfilePictureScreen(
    viewModel: EditProfilePictureViewModel,
    navController: NavController
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, and each
    // new state value triggers recomposition.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // A null value means no effect dialog is showing. remember keeps the value across
    // recompositions but not across activity recreation.
    var pendingImage by remember { mutableStateOf<ProfileEffect?>(null) }
    // LaunchedEffect(Unit) starts this collector once when the screen enters composition and
    // cancels it when the screen leaves.
    LaunchedEffect(Unit) {
        viewModel.updates.collect { update ->
            when (update) {
                // navigateUp pops back to the previous destination in this NavController's back
                // stack.
                ProfileUpdate.NavigateBack -> navController.navigateUp()
            }
        }
    }
    // This needs its own LaunchedEffect because collect suspends for as long as the flow is
    // active. Placed after the updates collector in one coroutine, it would never run.
    LaunchedEffect(Unit) {
        viewModel.effects
            .collect {
                // Each new effect replaces the previous one, so only the latest effect is
                // rendered.
                pendingImage = it
            }
    }

    // onBack resets pendingImage to null, which removes the effect dialog on the next
    // recomposition.
    EditProfilePictureContent(
        state = state,
        effect = pendingImage,
        onBack = { pendingImage = null },
        onIntent = { intent -> viewModel.handleIntent(intent) }
    )
}

/**
 * Stateless row of three large buttons. The caller decides what each tap does, including closing
 * the sheet.
 */
@Composable
fun AddPictureOptionsContent(
    onCameraClick: () -> Unit,
    onGalleryClick: () -> Unit,
    onDeleteClick: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        headingMediumText(stringResource(R.string.como_desea_traer_una_imagen))
        Spacer(modifier = Modifier.height(16.dp))
        // SpaceBetween places the first button at the start, the last at the end and the middle
        // one centred between them.
        Row(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            IconButton(
                imageVector = Icons.Filled.PhotoCamera,
                contentDescription = stringResource(R.string.camara),
                onClick = onCameraClick,
                appearance = IconButtonDefaults.secondaryAppearance(),
                size = IconButtonSize.LARGE,
                label = stringResource(R.string.label_camara),
            )

            IconButton(
                imageVector = Icons.Filled.Image,
                contentDescription = stringResource(R.string.galeria),
                onClick = onGalleryClick,
                appearance = IconButtonDefaults.secondaryAppearance(),
                size = IconButtonSize.LARGE,
                label = stringResource(R.string.label_galeria),
            )
            IconButton(
                imageVector = Icons.Filled.Delete,
                contentDescription = stringResource(R.string.eliminar),
                onClick = onDeleteClick,
                appearance = IconButtonDefaults.secondaryAppearance(),
                size = IconButtonSize.LARGE,
                label = stringResource(R.string.label_eliminar),
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Renders only from its parameters plus two pieces of local flag state, so it can be shown without
 * a view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun EditProfilePictureContent(
    state: EditProfilePictureState,
    effect: ProfileEffect?,
    onBack: () -> Unit,
    onIntent: (ProfileIntent) -> Unit
) {
    // When effect is null nothing is drawn. For ShowDialog, the dialog's negative click calls
    // onBack, and the caller clears the effect with it.
    when (effect) {
        is ProfileEffect.ShowDialog -> StarDialog(
            type = effect.dialog.type,
            title = resolveStringData(effect.dialog.title),
            message = resolveStringData(effect.dialog.message),
            onNegativeClick = { onBack() }
        )
        null -> {}
    }
    var showBottomSheet by remember { mutableStateOf(false) }
    var showErrorDialog by remember { mutableStateOf(false) }
    // This dialog closes on both the negative button and an outside dismiss, because both
    // callbacks reset the same flag.
    if (showErrorDialog) {
        StarDialog(
            type = ActionResult.Error,
            title = stringResource(R.string.formato_invlido),
            message = stringResource(R.string.formato_de_imagen_invalido),
            onNegativeClick = { showErrorDialog = false },
            onDismiss = { showErrorDialog = false }
        )
    }

    // The launcher is registered during composition, not inside the click handler, because
    // activity-result registration cannot happen in a callback. The callback receives the picker's
    // result Intent.
    val pickImageLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val uri: Uri? = result.data?.data
        // A cancelled pick leaves result.data or its data Uri null, and then no intent is sent.
        uri?.let { onIntent(ProfileIntent.ImagePicked(it)) }
    }
    // Every lifecycle event of the hosting owner is passed to onIntent so the view model can react
    // to it.
    OnLifecycleEvent { _, event ->
        onIntent(OnLifecycleEvent(event))
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
    ) {
        // The toolbar does not navigate by itself. It sends Close, and going back happens only
        // when the view model emits NavigateBack on updates.
        Toolbar(
            onLeadingContentClick = { onIntent(ProfileIntent.Close) },
        )
        // The Box stacks its children, so the loading indicator declared last draws over the whole
        // content.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(24.dp))
                // BottomEnd alignment overlays the camera button on the lower-right corner of the
                // circular picture.
                Box(
                    modifier = Modifier
                        .wrapContentSize(),
                    contentAlignment = Alignment.BottomEnd
                ) {
                    // The placeholder drawable shows while the image loads, and the same drawable
                    // shows when the request fails. crossfade animates the switch to the loaded
                    // image.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(state.profilePictureBitmap)
                            .crossfade(true)
                            .placeholder(R.drawable.defaultuser_256)
                            .error(R.drawable.defaultuser_256)
                            .build(),
                        contentDescription = stringResource(R.string.imagen_de_perfil),
                        modifier = Modifier
                            .size(189.dp)
                            .clip(CircleShape),
                        contentScale = ContentScale.Crop
                    )
                    IconButton(
                        imageVector = Icons.Filled.PhotoCamera,
                        onClick = { showBottomSheet = true },
                        appearance = IconButtonDefaults.secondaryAppearance(
                            containerColor = MaterialTheme.colorScheme.primary,
                            borderColor = MaterialTheme.colorScheme.primary
                        ),
                        size = IconButtonSize.LARGE,
                    )
                }
                Spacer(modifier = Modifier.height(24.dp))
                Spacer(modifier = Modifier.weight(1f))
                // ModalBottomSheet draws in its own window, so its position inside this Column
                // does not affect the layout. Swiping the sheet away or tapping outside it resets
                // the flag.
                if (showBottomSheet) {
                    // bottom sheet with options
                    ModalBottomSheet(
                        onDismissRequest = { showBottomSheet = false },
                        containerColor = MaterialTheme.colorScheme.background,
                    ) {
                        AddPictureOptionsContent(
                            onCameraClick = {
                                showBottomSheet = false
                                showErrorDialog = true
                            },
                            onGalleryClick = {
                                showBottomSheet = false
                                val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                                    type = "image/*"
                                    putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "image/png"))
                                    putExtra("return-data", true)
                                }
                                pickImageLauncher.launch(intent)
                            },
                            onDeleteClick = {
                                showBottomSheet = false
                                onIntent(ProfileIntent.Delete)
                            }
                        )
                    }
                }
            }
            // While showLoading is true, the indicator overlays the content.
            if (state.showLoading) {
                LoadingIndicator()
            }
        }
    }
}
