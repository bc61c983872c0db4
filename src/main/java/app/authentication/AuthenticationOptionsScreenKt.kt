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
import buttons.ButtonColorDefaults
import app.ui.buttons.MainButton
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import app.ui.listitems.LoadingIndicator
import components.MessageDialog
import components.ObserveLifecycleEvents
import components.SeparatorLine
import components.TermsAndPrivacy
import components.findActivity
import components.resolveString
import ro.weldanix.R
import ro.weldanix.base.helpers.FacebookSignInHelper
import ro.weldanix.navigation.CreateAccountScreenRoute
import ro.weldanix.navigation.LogInScreenRoute
import ro.weldanix.navigation.SmsCodeScreenRoute
import ro.weldanix.navigation.WebViewBottomSheetRoute
import ro.weldanix.ui.authentication_options.AuthenticationActivity
import ro.weldanix.ui.authentication_options.AuthenticationOptionsState
import theme.FacebookButtonColor
import theme.HeadlineText
import theme.LabelText

@Composable
fun AuthenticationOptionsScreen(
    viewModel: AuthenticationOptionsViewModel,
    navController: NavController,
    navigateToWhereToScreen: () -> Unit
) {
    val state = viewModel.getState().collectAsStateWithLifecycle()
    // Keyed on Unit, so collection starts once per entry into composition and is cancelled when
    // the screen leaves it.
    LaunchedEffect(Unit) {
        viewModel.getEvents().collect { event ->
            when (event) {
                is AddressSelected -> {
                    navController.navigate(CreateAccountScreenRoute(event.name, event.email))
                }
                AddClicked -> navController.navigate(LogInScreenRoute)
                is HomeAddressClicked -> navController.navigate(WebViewBottomSheetRoute(event.url))
                is OtherAddressClicked -> navController.navigate(WebViewBottomSheetRoute(event.url))
                is SearchQueryDispatcher -> navController.navigate(
                    SmsCodeScreenRoute(
                        event.phoneNumber,
                        event.phonePrefix,
                        event.userId,
                        event.token
                    )
                )
                NavigateToWhereTo -> {
                    navigateToWhereToScreen()
                }
            }
        }
    }
    // Holds one dialog or one-shot action at a time. A newer event overwrites an unhandled one,
    // and null means nothing to show.
    val presentationEvent = remember { mutableStateOf<CampaignEvent?>(null) }
    // Kept as a separate collector from the events flow above, so a pending navigation event and a
    // pending presentation event do not wait on each other.
    LaunchedEffect(Unit) {
        viewModel.getNavigation().collect { event ->
            presentationEvent.value = event
        }
    }
    
    AuthenticationOptionsContent(
        state = state.value,
        presentationEvent = presentationEvent.value,
        onPresentationEventHandled = {
            presentationEvent.value = null
        },
        onIntent = { intent -> viewModel.dispatchIntent(intent) }
    )
}
@Composable
private fun OtherLogInOptionsSeparator() {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .height(18.dp)
    ) {
        val (lineStart, label, lineEnd) = createRefs()
        SeparatorLine(
            Modifier.constrainAs(lineStart) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                // An 18 dp gap between the line and the label; the right-hand line mirrors it.
                end.linkTo(label.start, 18.dp)
                bottom.linkTo(parent.bottom)
                // fillToConstraints lets each line take whatever width is left between the parent
                // edge and the label.
                width = Dimension.fillToConstraints
            }
        )
        LabelText(
            stringResource(R.string.other_login_options),
            Modifier.constrainAs(label) {
                start.linkTo(lineStart.end)
                // A negative 6 dp top margin lifts the label relative to the line, so the text
                // sits visually centred on the 18 dp-tall row.
                top.linkTo(lineStart.top, (-6).dp)
                end.linkTo(lineEnd.start)
                bottom.linkTo(lineStart.bottom)
            }
        )
        SeparatorLine(
            Modifier.constrainAs(lineEnd) {
                start.linkTo(label.end, 18.dp)
                top.linkTo(parent.top)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
            }
        )
    }
}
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
@Composable
fun AuthenticationOptionsContent(
    state: AuthenticationOptionsState,
    presentationEvent: CampaignEvent?,
    onPresentationEventHandled: () -> Unit,
    onIntent: (OrderSelectedAction) -> Unit
) {
    // The cast throws if this content is hosted by any activity other than AuthenticationActivity,
    // including previews and tests that use another host.
    val activity: ActivityResultRegistryOwner = LocalContext.current.findActivity() as AuthenticationActivity
    // Kept across recompositions so the same CallbackManager is passed to both registerCallback
    // and logInWithReadPermissions. A fresh instance on each recomposition would not be tied to
    // the flow that was started.
    val callbackManager = remember {
        CallbackManager.Factory.create()
    }
    val loginManager = remember {
        LoginManager.getInstance()
    }
    // Remembered once, so it captures the onIntent from the first composition. A later, different
    // onIntent lambda would not be used by Facebook results.
    val facebookCallback = remember {
        object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {
                onIntent(FacebookLoginSucceeded(result))
            }

            override fun onCancel() {
                onIntent(FacebookLoginCancelled)
            }

            override fun onError(error: FacebookException) {
                onIntent(FacebookLoginFailed(error))
            }
        }
    }
    when (presentationEvent) {
        is CountryScreenEffect -> {
            // Only dismissal clears the event. The dialog stays up across recompositions until the
            // user dismisses it.
            MessageDialog(
                type = presentationEvent.dialog.type,
                title = resolveString(presentationEvent.dialog.title),
                message = resolveString(presentationEvent.dialog.message),
                onDismiss = { onPresentationEventHandled() }
            )
        }
        is SearchMessage -> {
            // Confirm and cancel only report the choice through an intent. The event itself is
            // cleared only through onDismiss.
            MessageDialog(
                type = presentationEvent.dialog.type,
                title = resolveString(presentationEvent.dialog.title),
                message = resolveString(presentationEvent.dialog.message),
                onConfirm = { onIntent(SearchMessageConfirmed) },
                onCancel = { onIntent(SearchMessageCancelled) },
                onDismiss = { onPresentationEventHandled() }
            )
        }
        is FocusRequestEffect -> {
            MessageDialog(
                type = presentationEvent.dialog.type,
                title = resolveString(presentationEvent.dialog.title),
                message = resolveString(presentationEvent.dialog.message),
                onCancel = { onIntent(FocusRequestCancelled) },
                onDismiss = { onPresentationEventHandled() }
            )
        }
        is UserHomeAddressClicked -> {
            // Starts the Facebook login flow with the shared callback
            LaunchedEffect(presentationEvent) {
                // Runs at most once per distinct event instance, since the effect is keyed on it;
                // an equal event arriving again while this one is still held will not restart the
                // flow.
                loginManager.registerCallback(callbackManager, facebookCallback)
                loginManager.logInWithReadPermissions(activity, callbackManager, FacebookSignInHelper.getReadPermissions())
                // Clearing the event only after the login call is made means recomposition cannot
                // launch the flow a second time while it is starting. If this were cleared first,
                // the branch could leave composition and cancel the effect before login begins.
                onPresentationEventHandled()
            }
        }
        null -> {}
    }
    // Forwards every lifecycle change to the view model as an intent, so it can react, for example
    // on resume after returning from the Facebook flow.
    ObserveLifecycleEvents { _, event ->
        onIntent(LifecycleEventReceived(event))
    }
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

            // Weight 1 makes this block take all the height left after the top spacer and the
            // terms footer, so the footer stays at the bottom.
            Box(modifier = Modifier.weight(1f)) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    Box(contentAlignment = Alignment.Center) {
                        StarLogo(modifier = Modifier.testTag("AuthenticationOptions.Logo"))
                        // The 60 dp offset moves only where the tagline is drawn, over the 180 dp
                        // logo. The Box still measures as the larger child, so the spacing below
                        // does not grow.
                        HeadlineText(stringResource(R.string.start_tagline), Modifier.offset(y = 60.dp))
                    }

                    Spacer(modifier = Modifier.height(16.dp))

                    MainButton(
                        text = stringResource(R.string.create_new_account),
                        onClick = { onIntent(CreateAccountClicked) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("AuthenticationOptions.CreateAccountButton"),
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    MainButton(
                        text = stringResource(R.string.log_in),
                        onClick = { onIntent(LoginClicked) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("AuthenticationOptions.LoginButton"),
                        appearance = ButtonColorDefaults.secondaryColors(),
                    )

                    Spacer(modifier = Modifier.height(32.dp))

                    OtherLogInOptionsSeparator()

                    Spacer(modifier = Modifier.height(32.dp))

                    MainButton(
                        text = stringResource(R.string.continue_with_facebook),
                        onClick = { onIntent(FacebookLoginClicked) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("AuthenticationOptions.FacebookLoginButton"),
                        appearance = ButtonColorDefaults.secondaryColors(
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

            TermsAndPrivacy(
                onTermsClick = { onIntent(TermsClicked) },
                onPrivacyClick = { onIntent(PrivacyClicked) }
            )

            Spacer(modifier = Modifier.height(34.dp))

        }
        // Drawn last in the Box, so it sits above all other content while loading.
        if (state.showLoading) {
            LoadingIndicator()
        }
    }
}
