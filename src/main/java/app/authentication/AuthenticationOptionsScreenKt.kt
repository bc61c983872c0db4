/*
 * Renders the screen where a user picks how to authenticate: create an account, log in by email,
 * or continue with Facebook. AuthenticationOptionsScreen collects two flows from the view model.
 * One-shot events become NavController navigation or the navigateToWhereToScreen callback.
 * Presentation events are held in remembered state and passed to AuthenticationOptionsContent. The
 * content shows a dialog or starts the Facebook login for the current presentation event and
 * clears it through onPresentationEventHandled. Every button press, lifecycle event and Facebook
 * result goes back to the view model as an intent, and the state's showLoading flag adds a loading
 * overlay.
 */
package app.authentication

import androidx.activity.result.ActivityResultRegistryOwner
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import app.ui.buttons.ButtonDefaults as ButtonColorDefaults
import app.ui.buttons.MainButton as PrimaryButton
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import app.ui.listitems.LoadingIndicator
import components.MessageDialog
import app.ui.listitems.OnLifecycleEvent as ObserveLifecycleEvents
import app.ui.listitems.Divider as SeparatorLine
import components.TermsAndPrivacy
import components.findActivity
import app.ui.listitems.resolveStringData as resolveString
import ro.weldanix.R
import ro.weldanix.base.helpers.FacebookSignInHelper
import ro.weldanix.navigation.CreateAccountScreenRoute
import ro.weldanix.navigation.LogInScreenRoute
import ro.weldanix.navigation.SmsCodeScreenRoute
import ro.weldanix.navigation.WebViewBottomSheetRoute
import ro.weldanix.ui.authentication_options.AuthenticationOptionsState
import theme.FacebookButtonColor
import ui.theme.headingLargeText as HeadlineText
import ui.theme.labelMediumText as LabelText

@Composable
fun AuthenticationOptionsScreen(
    viewModel: AuthenticationOptionsViewModel,
    navController: NavController,
    navigateToWhereToScreen: () -> Unit
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so state
    // updates pause while the screen is in the background.
    val state = viewModel.state.collectAsStateWithLifecycle()
    // Keyed on Unit, this effect starts once when the screen enters composition and is cancelled
    // when it leaves, so events are only handled while the screen is shown.
    LaunchedEffect(Unit) {
        viewModel.events.collect { event ->
            when (event) {
                is NavigateToCreateAccount -> {
                    // Both the registration type and the social media type travel in the route, so
                    // the create-account screen knows which sign-up path started it.
                    navController.navigate(CreateAccountScreenRoute(event.registrationType, event.socialMediaType))
                }
                // EmailSignUpEvent opens the log-in screen, not a sign-up screen.
                EmailSignUpEvent -> navController.navigate(LogInScreenRoute.INSTANCE)
                is TermsUrlEvent -> navController.navigate(WebViewBottomSheetRoute(event.url))
                is PrivacyPolicyUrlEvent -> navController.navigate(WebViewBottomSheetRoute(event.url))
                is NavigateToSMSCode -> navController.navigate(
                    SmsCodeScreenRoute(
                        event.phoneCountryCode,
                        event.phoneAreaCode,
                        event.phoneNumber,
                        event.isNewUser
                    )
                )
                // A successful login is not routed through navController; the caller decides where
                // to go through navigateToWhereToScreen.
                LoginSucceeded -> {
                    navigateToWhereToScreen()
                }
            }
        }
    }
    // Holds only the latest presentation event, and null means nothing is shown; a new emission
    // replaces one that was not yet handled.
    val presentationEvent = remember { mutableStateOf<AuthenticationNavigation?>(null) }
    LaunchedEffect(Unit) {
        // Each emitted value overwrites the held event, so the content reacts only to the most
        // recent one.
        viewModel.navigation.collect { event ->
            presentationEvent.value = event
        }
    }
    
    // onPresentationEventHandled resets the held event to null, which removes the dialog or ends
    // the Facebook branch on the next recomposition.
    AuthenticationOptionsContent(
        state = state.value,
        presentationEvent = presentationEvent.value,
        onPresentationEventHandled = {
            presentationEvent.value = null
        },
        onIntent = { intent -> viewModel.dispatchIntent(intent) }
    )
}
/**
 * Draws a centred label with a horizontal line on each side, and each line stretches to fill the
 * space left beside the label.
 */
@Composable
private fun OtherLogInOptionsSeparator() {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .height(18.dp)
    ) {
        // The label and the two lines are linked to each other, so the lines' widths depend on the
        // label's measured width.
        val (lineStart, label, lineEnd) = createRefs()
        SeparatorLine(
            Modifier.constrainAs(lineStart) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                // The 18dp margin keeps a gap between the left line's end and the label.
                end.linkTo(label.start, 18.dp)
                bottom.linkTo(parent.bottom)
                // fillToConstraints lets the line take the whole width between its start and end
                // anchors, not its own wrap width.
                width = Dimension.fillToConstraints
            }
        )
        LabelText(
            stringResource(R.string.other_login_options),
            Modifier.constrainAs(label) {
                start.linkTo(lineStart.end)
                // The negative top margin moves the label's top anchor up, so the label sits
                // slightly higher than the centre of the line.
                top.linkTo(lineStart.top, (-6).dp)
                end.linkTo(lineEnd.start)
                bottom.linkTo(lineStart.bottom)
            }
        )
        SeparatorLine(
            Modifier.constrainAs(lineEnd) {
                // Mirrors the left line, with the same 18dp gap after the label.
                start.linkTo(label.end, 18.dp)
                top.linkTo(parent.top)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
            }
        )
    }
}
/**
 * The 180dp size is applied after the caller's modifier.
 */
@Composable
private fun StarLogo(
    modifier: Modifier = Modifier
) {
    Image(
        painter = painterResource(id = R.drawable.star_logo),
        contentDescription = "Nimbus Cabs Logo",
        modifier = modifier.size(180.dp)
    )
}
/**
 * Holds no state of its own beyond the remembered Facebook objects; everything it shows comes from
 * its parameters, and every action leaves through onIntent.
 */
@Composable
fun AuthenticationOptionsContent(
    state: AuthenticationOptionsState,
    presentationEvent: AuthenticationNavigation?,
    onPresentationEventHandled: () -> Unit,
    onIntent: (AuthenticationOptionsIntent) -> Unit
) {
    // The cast throws if this content is hosted by an activity that is no ActivityResultRegistryOwner,
    // such as previews that use another host.
    val activity: ActivityResultRegistryOwner = LocalContext.current.findActivity() as ActivityResultRegistryOwner
    // Remembered so the same CallbackManager is used to register the callback and to start the
    // login across recompositions.
    val callbackManager = remember {
        CallbackManager.Factory.create()
    }
    val loginManager = remember {
        LoginManager.getInstance()
    }
    // remember with no keys keeps the object built in the first composition, so it always calls
    // the onIntent lambda passed at that time.
    val facebookCallback = remember {
        object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                // The raw LoginResult goes to the view model, which decides what follows.
                onIntent(AuthenticationOptionsIntent.FacebookLoginResultIntent(result))
            }

            override fun onCancel() {
                // A cancelled login is reported as CancelLoading, so the loading overlay can be
                // cleared.
                onIntent(AuthenticationOptionsIntent.CancelLoading)
            }

            override fun onError(error: FacebookException) {
                onIntent(AuthenticationOptionsIntent.FacebookErrorIntent(error))
            }
        }
    }
    // Only one presentation event is handled at a time; in every dialog, only onDismiss clears the
    // held event.
    when (presentationEvent) {
        is AuthenticationNavigation.ShowDialogNavigation -> {
            MessageDialog(
                type = presentationEvent.args.type,
                title = resolveString(presentationEvent.args.title),
                message = resolveString(presentationEvent.args.message),
                onDismiss = { onPresentationEventHandled() }
            )
        }
        is AuthenticationNavigation.UserNotFoundNavigation -> {
            // Confirming asks to sign up with the Facebook data, while cancelling asks to clear
            // it.
            MessageDialog(
                type = presentationEvent.args.type,
                title = resolveString(presentationEvent.args.title),
                message = resolveString(presentationEvent.args.message),
                onConfirm = { onIntent(AuthenticationOptionsIntent.FacebookSignUpClicked) },
                onCancel = { onIntent(AuthenticationOptionsIntent.ClearFacebookDataClicked) },
                onDismiss = { onPresentationEventHandled() }
            )
        }
        is AuthenticationNavigation.SmsVerificationNavigation -> {
            // Confirming asks the view model to verify the local user.
            MessageDialog(
                type = presentationEvent.args.type,
                title = resolveString(presentationEvent.args.title),
                message = resolveString(presentationEvent.args.message),
                onConfirm = { onIntent(AuthenticationOptionsIntent.VerifyLocalUserIntent) },
                onDismiss = { onPresentationEventHandled() }
            )
        }
        // RetryFacebookNavigation is a single object, so writing it again while it is still held
        // would not change the state. Clearing it after launch lets the next emission trigger a
        // new attempt.
        AuthenticationNavigation.RetryFacebookNavigation -> {
            // Starts the Facebook login flow with the shared callback
            LaunchedEffect(presentationEvent) {
                // The callback is registered before login starts so that the result reaches
                // facebookCallback.
                loginManager.registerCallback(callbackManager, facebookCallback)
                // logInWithReadPermissions takes the ActivityResultRegistryOwner obtained above,
                // which is why the activity is cast to that type.
                loginManager.logInWithReadPermissions(activity, callbackManager, FacebookSignInHelper.readPermissions)
                onPresentationEventHandled()
            }
        }
        null -> {}
    }
    // Every lifecycle event of the host is forwarded so the view model can react to it.
    ObserveLifecycleEvents { _, event ->
        onIntent(AuthenticationOptionsIntent.LifecycleIntent(event))
    }
    // Box lets the loading indicator be drawn over the column.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .testTag("AuthenticationOptions.ScreenContainer")
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxSize()
                .navigationBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(60.dp))

            // weight(1f) gives this block all the remaining height, which pushes the terms and
            // privacy links to the bottom.
            Box(modifier = Modifier.weight(1f)) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    Box(contentAlignment = Alignment.Center) {
                        StarLogo(modifier = Modifier.testTag("AuthenticationOptions.Logo"))
                        // The offset moves the tagline 60dp down over the lower part of the logo
                        // without changing the Box's measured size.
                        HeadlineText(stringResource(R.string.start_tagline), Modifier.offset(y = 60.dp))
                    }

                    Spacer(modifier = Modifier.height(16.dp))

                    PrimaryButton(
                        text = stringResource(R.string.create_new_account),
                        onClick = { onIntent(AuthenticationOptionsIntent.DefaultRegistrationClicked) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("AuthenticationOptions.CreateAccountButton"),
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    PrimaryButton(
                        text = stringResource(R.string.log_in),
                        onClick = { onIntent(AuthenticationOptionsIntent.EmailSignUpClicked) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("AuthenticationOptions.LoginButton"),
                        appearance = ButtonColorDefaults.secondaryAppearance(),
                    )

                    Spacer(modifier = Modifier.height(32.dp))

                    OtherLogInOptionsSeparator()

                    Spacer(modifier = Modifier.height(32.dp))

                    // This button only sends RetryFacebookClicked; the login itself starts when
                    // the view model answers with RetryFacebookNavigation.
                    PrimaryButton(
                        text = stringResource(R.string.continue_with_facebook),
                        onClick = { onIntent(AuthenticationOptionsIntent.RetryFacebookClicked) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("AuthenticationOptions.FacebookLoginButton"),
                        appearance = ButtonColorDefaults.secondaryAppearance(
                            contentColor = FacebookButtonColor,
                            borderColor = FacebookButtonColor
                        ),
                        leadingIcon = {
                            Image(
                                painter = painterResource(id = R.drawable.ic_facebook),
                                contentDescription = null
                            )
                        },
                    )
                }
            }

            // Terms and privacy clicks become intents, and the view model answers with URL events
            // that open a web view sheet.
            TermsAndPrivacy(
                onTermsClick = { onIntent(AuthenticationOptionsIntent.TermsClicked) },
                onPrivacyClick = { onIntent(AuthenticationOptionsIntent.PrivacyPolicyClicked) }
            )

            Spacer(modifier = Modifier.height(34.dp))

        }
        // Drawn last in the Box, so it covers the whole screen content while showLoading is true.
        if (state.showLoading) {
            LoadingIndicator()
        }
    }
}
