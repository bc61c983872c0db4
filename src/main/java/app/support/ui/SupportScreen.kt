/*
 * Renders a support screen with phone, email and rate-app rows, and wires it to a view model.
 * SupportScreen collects the UI state, sends one-off navigation events to the NavController, and
 * keeps the latest effect in local state so it can show a dialog. SupportContent resolves the
 * strings, registers the call-permission launcher and forwards lifecycle events and toolbar clicks
 * as intents. It then builds the list, whose rows either start system actions directly or report
 * back through onIntent.
 */
package app.support.ui

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MailOutline
import androidx.compose.material.icons.outlined.Feedback
import androidx.compose.material.icons.outlined.Phone
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import ro.weldanix.R
import ro.weldanix.navigation.FeedbackRoute
import ro.weldanix.ui.contact.SupportState
import app.ui.listitems.ActionListItem
import app.ui.listitems.Divider
import app.ui.listitems.OnLifecycleEvent
import app.ui.listitems.StarDialog
import app.ui.listitems.Toolbar
import app.ui.listitems.dialPhoneNumber
import app.ui.listitems.requestCallPermission
import app.ui.listitems.resolveStringData
import app.ui.listitems.sendEmail
import app.ui.listitems.StarSurface
import app.ui.listitems.checkCallPermission
import ui.theme.IconSizeDefaults
import ui.theme.SpacingTokens

@Composable
fun SupportScreen(viewModel: SupportViewModel, navController: NavController) {
    // The lifecycle-aware collector only follows the flow while the lifecycle is at least STARTED,
    // so state updates are not drawn while the screen is in the background.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on Unit, so a single collection starts when the screen enters composition and is
    // cancelled when it leaves; recompositions do not restart it.
    LaunchedEffect(Unit) {
        viewModel.events.collect { event ->
            handleNavEvent(navController, event)
        }
    }

    // Holds only the most recent effect: a newly emitted effect replaces one still showing.
    // Because it uses remember rather than rememberSaveable, a configuration change clears any
    // visible dialog.
    var status by remember { mutableStateOf<SupportEffect?>(null) }
    LaunchedEffect(Unit) {
        viewModel.effects.collect { effect ->
            status = effect
        }
    }

    StarSurface(
        color = MaterialTheme.colorScheme.background,
    ) {
        SupportContent(
                state = state,
                effect = status,
                onDismissDialog = { status = null },
                onIntent = { intent -> viewModel.handleIntent(intent) },
        )
    }
}

private fun handleNavEvent(navController: NavController, event: SupportEvent) {
    when (event) {
        SupportEvent.BackClicked -> navController.popBackStack()
        SupportEvent.AddReviewClicked -> navController.navigate(FeedbackRoute.INSTANCE)
    }
}

@Composable
internal fun SupportContent(
    state: SupportState,
    effect: SupportEffect?,
    onDismissDialog: () -> Unit,
    onIntent: (SupportIntent) -> Unit,
) {
    val context = LocalContext.current
    val supportEmail = stringResource(state.email)
    val phoneNumber = stringResource(state.phoneNumber)
    // The permission result reaches the view model only through dispatchPermissionResult, which
    // reports denial alone.
    val launcher =
            rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
                dispatchPermissionResult(onIntent, isGranted)
            }

    // Handle Dialogs
    when (effect) {
        is ShowDialog -> {
            val dialogType = effect.dialog.type
            val title = resolveStringData(effect.dialog.title)
            val message = resolveStringData(effect.dialog.message)

            // Only a negative action is wired, so closing the dialog always takes the same path as
            // dismissal.
            StarDialog(
                    type = dialogType,
                    title = title,
                    message = message,
                    onNegativeClick = { invokeAction(onDismissDialog) },
            )
        }
        null -> Unit
    }

    // Every lifecycle event is wrapped and passed on as an intent, leaving the view model to
    // decide which events matter.
    OnLifecycleEvent { _, event -> onLifecycleEvent(onIntent, event) }

    Column(
            modifier = Modifier.fillMaxSize().navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
    ) {
        Toolbar(
                onLeadingContentClick = { dispatchDefaultIntent(onIntent) },
                centerContent = { Text(text = stringResource(R.string.title_support)) },
        )

        LazyColumn(modifier = Modifier.fillMaxSize()) {
            buildSupportList(phoneNumber, context, launcher, supportEmail, state, onIntent)
        }
    }
}

private fun invokeAction(onDismissDialog: () -> Unit) {
    onDismissDialog()
}

private fun onLifecycleEvent(onIntent: (SupportIntent) -> Unit, event: Lifecycle.Event) {
    onIntent(OnLifecycleEvent(event))
}

private fun dispatchDefaultIntent(onIntent: (SupportIntent) -> Unit) {
    onIntent(SupportIntent.DefaultHomeIntent)
}

private fun LazyListScope.buildSupportList(
    phoneNumber: String,
    context: Context,
    launcher: ManagedActivityResultLauncher<String, Boolean>,
    supportEmail: String,
    state: SupportState,
    onIntent: (SupportIntent) -> Unit,
) {
    // Built once per list build and shared by all three dividers. Its start inset equals the icon
    // size.
    val dividerPadding =
            Modifier.padding(start = IconSizeDefaults.size, end = SpacingTokens.medium)

    item {
        ActionListItem(
                icon = Icons.Outlined.Phone,
                label = stringResource(R.string.label_contact_support),
                text = phoneNumber,
                onClick = { onPhoneItemClick(context, launcher) },
        )
        Divider(modifier = dividerPadding)
    }

    item {
        ActionListItem(
                icon = Icons.Default.MailOutline,
                label = stringResource(R.string.label_email_support),
                text = supportEmail,
                onClick = { composeEmail(context, supportEmail, state) },
        )
        Divider(modifier = dividerPadding)
    }

    item {
        ActionListItem(
                icon = Icons.Outlined.Feedback,
                text = stringResource(R.string.label_rate_app),
                onClick = { openFeedback(onIntent) },
        )
        Divider(modifier = dividerPadding)
    }
}

private fun onPhoneItemClick(
    context: Context,
    launcher: ManagedActivityResultLauncher<String, Boolean>,
) {
    // Receives two actions: one dials the support number from resources, the other starts a
    // permission request through the launcher registered in SupportContent.
    checkCallPermission(
        context,
            {
                dialPhoneNumber(
                    context,
                    context.getString(R.string.support_phone_number),
                )
            },
        { requestCallPermission(launcher) },
    )
}

private fun composeEmail(context: Context, supportEmail: String, state: SupportState) {
    // The body comes from the state given at list build time, so a click uses the emailBody from
    // the latest composition.
    sendEmail(context, supportEmail, state.emailBody)
}

private fun openFeedback(onIntent: (SupportIntent) -> Unit) {
    onIntent(SupportIntent.AddFeedbackClicked)
}

private fun dispatchPermissionResult(onIntent: (SupportIntent) -> Unit, isGranted: Boolean) {
    // A granted result dispatches nothing and does not dial. The user has to tap the phone row
    // again to place the call.
    if (!isGranted) onIntent(SupportIntent.PhonePermissionDenied)
}
