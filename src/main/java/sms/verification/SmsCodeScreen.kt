/*
 * Shows the SMS code entry screen and routes every user action back to the view model as an
 * SmsCodeIntent. SmsCodeScreen collects the view model's state and two event flows, keeps the
 * pending message, and passes everything to the stateless SmsCodeContent. SmsCodeContent shows
 * snackbars or dialogs for that message and lays out six digit boxes built by smsCodeInputField
 * and digitTextField. Below the boxes, a countdown or a resend button appears, depending on
 * verificationState. The digit list is rebuilt, and so cleared, whenever verificationTrigger
 * changes, so the view model resets the input by changing that value.
 */
package sms.verification

import android.text.TextUtils
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import kotlinx.coroutines.delay
import ro.weldanix.R
import ro.weldanix.ui.sms_code.SmsCodeState
import app.ui.listitems.Snackbar as AppSnackbarHost
import app.ui.listitems.Toolbar as AppTopBar
import components.InfoDialog
import app.ui.listitems.OnLifecycleEvent
import app.ui.listitems.SuccessAnimation
import app.ui.listitems.resolveStringData as stringResourceOrString
import sms.verification.SmsCodeIntent.EditNumberRequest
import sms.verification.SmsCodeIntent.SmsCodeSubmitted
import ui.theme.HeadingXSmall
import ui.theme.labelLargeText
import ui.theme.labelSmallText
import app.ui.buttons.MainButton as PrimaryButton

@Composable
internal fun SmsCodeScreen(
    viewModel: SmsCodeViewModel,
    navController: NavController,
    onBack: () -> Unit = {},
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new state value recomposes the content.
    val uiState by viewModel.state.collectAsStateWithLifecycle()
    // Holds the one message currently on screen. Null means no snackbar or dialog is shown, and
    // onDismissMessage sets it back to null.
    var message by remember { mutableStateOf<SmsCodeMessage?>(null) }

    // Keyed on Unit, so the collector starts once when the screen enters composition and is not
    // restarted on recomposition. Each effect performs its own navigation with the controller and
    // onBack.
    LaunchedEffect(Unit) {
        viewModel.effects.collect { navigationEvent -> navigationEvent.navigate(navController, onBack) }
    }
    // Each SmsCodeMessage from this flow replaces any message still pending.
    LaunchedEffect(Unit) {
        viewModel.navigation.collect { newMessage -> message = newMessage }
    }

    // All user actions reach the view model only through onIntent, and all display data comes from
    // uiState and message.
    SmsCodeContent(
        uiState = uiState,
        message = message,
        onDismissMessage = { message = null },
        onIntent = { viewModel.handleIntent(it) },
    )
}

@Composable
private fun SmsCodeContent(
    uiState: SmsCodeState,
    message: SmsCodeMessage?,
    onDismissMessage: () -> Unit,
    onIntent: (SmsCodeIntent) -> Unit,
) {
    // Resolved here because stringResource is composable and cannot be called inside the
    // LaunchedEffect coroutine below.
    val dismiss = stringResource(R.string.snack_bar_dismiss)
    // Remembered so the same host, with its queued snackbar, survives recompositions.
    val snackbarHostState = remember { SnackbarHostState() }
    val keyboardController = LocalSoftwareKeyboardController.current

    when (message) {
        is SmsCodeSuccessMessage -> {
            // Resolved during composition for the same reason as the dismiss label.
            val msg = stringResourceOrString(message.message)
            // showSnackbar suspends until the snackbar times out or is dismissed. Only then does
            // onDismissMessage clear the message, so the branch leaves composition afterwards.
            LaunchedEffect(Unit) {
                snackbarHostState.showSnackbar(msg, dismiss, duration = SnackbarDuration.Short)
                onDismissMessage()
            }
        }
        is SmsCodeDialogMessage -> {
            // Dialog and alert messages render identically. Closing either clears the message.
            val dialog = message.args
            InfoDialog(
                title = stringResourceOrString(dialog.title),
                message = stringResourceOrString(dialog.message),
                onDismiss = onDismissMessage,
            )
        }
        is SmsCodeAlertMessage -> {
            val dialog = message.args
            InfoDialog(
                title = stringResourceOrString(dialog.title),
                message = stringResourceOrString(dialog.message),
                onDismiss = onDismissMessage,
            )
        }
        // A null message shows nothing.
        null -> Unit
    }

    // Every lifecycle event of the host is forwarded, and the view model decides which ones
    // matter.
    OnLifecycleEvent { _, event -> onIntent(SmsCodeIntent.LifecycleEventAction(event)) }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // navigationBarsPadding and imePadding keep the digits and buttons above the navigation
        // bar and the soft keyboard.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding()
                .imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The toolbar's leading action sends ResendCodeRequest, the same intent the Back key
            // sends from a digit box.
            AppTopBar(onLeadingContentClick = { onIntent(SmsCodeIntent.ResendCodeRequest) })
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                    // The description is formatted with the area code and the number held in the
                    // state.
                    labelLargeText(
                        text = stringResource(
                            R.string.check_your_small_sms_code_authentication_description,
                            uiState.phoneAreaCode,
                            uiState.phoneNumber,
                        ),
                    )
                    Spacer(modifier = Modifier.height(48.dp))

                    // The keyboard is hidden only when the current state is not marked invalid,
                    // but the code is submitted either way. Backspace in any box sends
                    // EditNumberRequest, and the Back key sends ResendCodeRequest.
                    smsCodeInputField(uiState.isSmsCodeInvalid, uiState.verificationTrigger, { smsCode ->
                        if (!uiState.isSmsCodeInvalid) {
                            keyboardController?.hide()
                        }
                        onIntent(SmsCodeSubmitted(smsCode))
                    }, {
                        onIntent(EditNumberRequest)
                    }) { onIntent(SmsCodeIntent.ResendCodeRequest) }
                    Spacer(modifier = Modifier.height(16.dp))

                    // Crossfade animates the swap between the countdown and the resend button
                    // whenever verificationState changes.
                    Crossfade(
                        targetState = uiState.verificationState,
                        label = "",
                    ) { state ->
                        when (state) {
                            // The countdown reaching zero is reported as CountdownTapped, and the
                            // view model decides what follows.
                            SmsVerificationState.CountingDown -> deliveryCountdown { onIntent(SmsCodeIntent.CountdownTapped) }
                            SmsVerificationState.ResendCode -> {
                                Column(
                                    horizontalAlignment = Alignment.Start,
                                ) {
                                    // The weighted spacer takes the leftover height in this
                                    // column, which pushes the button to its bottom.
                                    Spacer(modifier = Modifier.weight(1F))
                                    PrimaryButton(
                                        text = stringResource(R.string.resend_sms_code),
                                        onClick = {
                                            onIntent(SmsCodeIntent.ResendTapped)
                                        },
                                        modifier = Modifier.fillMaxWidth(),
                                    )
                                    Spacer(modifier = Modifier.height(16.dp))
                                }
                            }
                        }
                    }
                    // The snackbar host sits at the bottom centre of the remaining space. Its
                    // action simply dismisses the visible snackbar.
                    Box(modifier = Modifier.fillMaxSize()) {
                        AppSnackbarHost(
                            snackbarHostState = snackbarHostState,
                            modifier = Modifier
                                .align(Alignment.BottomCenter)
                                .padding(16.dp),
                            onAction = { snackbarHostState.currentSnackbarData?.dismiss() },
                        )
                    }
                }

                // Drawn after the column inside the same Box, so the animation overlays the
                // content while showLoading is true.
                if (uiState.showLoading) {
                    SuccessAnimation()
                }
            }
        }
    }
}

@Composable
private fun smsCodeInputField(
    shouldShake: Boolean,
    verificationTrigger: Int,
    verificationComplete: (code: String) -> Unit = {},
    onEditNumber: () -> Unit = {},
    onBackButtonPressed: () -> Unit = {},
) {
    // Keyed on verificationTrigger, so a new trigger value creates six fresh empty strings and
    // clears every box. A state list makes each single-digit write recompose the row.
    val codeDigits = remember(verificationTrigger) {
        mutableStateListOf("", "", "", "", "", "")
    }
    // Not keyed, so focus requesters survive a reset, and box i always uses requester i.
    val focusRequesters = remember { List(6) { FocusRequester() } }
    // Transparent handle and selection colours hide the selection UI inside the tiny boxes.
    val selectionColors = TextSelectionColors(
        handleColor = Color.Transparent,
        backgroundColor = Color.Transparent,
    )

    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
        repeat(6) { index ->
            var enteredCodeDigitCount by remember { mutableIntStateOf(index) }
            CompositionLocalProvider(
                LocalTextStyle provides MaterialTheme.typography.labelLarge.copy(
                    fontWeight = FontWeight.ExtraBold,
                    textAlign = TextAlign.Center,
                ),
                LocalTextSelectionColors provides selectionColors,
            ) {
                // For example, with digits 1, 2 and four empty boxes, box 2 is the first empty one
                // and is enabled. When shouldShake is true, box 1 is enabled as well, so backspace
                // can clear it. Pasting "123456" into box 4 writes only "1" and "2" into boxes 4
                // and 5, and the count becomes 4 + 2 = 6, so the code is submitted.
                digitTextField(
                    value = codeDigits[index],
                    // Only the first empty digit is editable, or the last filled one while the code is invalid.
                    enabled = index == codeDigits.indexOfFirst { it.isEmpty() } ||
                        (index == codeDigits.indexOfLast { it.isNotEmpty() } && shouldShake),
                    focused = shouldShake,
                    requester = focusRequesters[index],
                    onValueChange = { newDigit ->
                        if (codeDigits[index].isEmpty()) {
                            // Several digits entered at once fill this box and the ones after it.
                            newDigit.take(6 - index).forEachIndexed { offset, digit ->
                                codeDigits[index + offset] = digit.toString()
                            }
                            // The count becomes index plus the digits entered, so it reaches 6
                            // only when the box at index 5 is filled. For example, filling the
                            // last box gives 5 + 1 = 6.
                            enteredCodeDigitCount = index + newDigit.length.coerceIn(1, 6 - index)
                        }
                        if (enteredCodeDigitCount == 6) {
                            // The boxes are joined in order, so digits 1 to 6 give "123456".
                            verificationComplete(codeDigits.joinToString(""))
                        }
                    },
                    onKeyBack = { event ->
                        if (event.type == KeyEventType.KeyDown) {
                            when (event.key) {
                                Key.Backspace -> {
                                    // Only this box is cleared, and its count drops back to its
                                    // index. Any filled boxes after it keep their digits.
                                    codeDigits[index] = ""
                                    enteredCodeDigitCount = index
                                    onEditNumber()
                                }
                                // The Back key is forwarded as is, and every other key is ignored
                                // here.
                                Key.Back -> onBackButtonPressed()
                            }
                        }
                    },
                    modifier = Modifier.weight(1F),
                )
            }
            // Five 8 dp gaps separate the six boxes, with no gap after the last one.
            if (index != 5) {
                Spacer(modifier = Modifier.size(8.dp))
            }
        }
    }
}

/**
 * One single-character outlined box. It uses the red palette when focused is true, accepts text
 * only while empty, consumes every key event, and takes focus whenever it becomes enabled.
 */
@Composable
private fun digitTextField(
    value: String,
    enabled: Boolean,
    focused: Boolean,
    requester: FocusRequester,
    onValueChange: (String) -> Unit,
    onKeyBack: (KeyEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Neutral palette: a grey container when unfocused and the secondary colour for the indicator
    // when focused.
    val commonColors = OutlinedTextFieldDefaults.colors().copy(
        disabledTextColor = MaterialTheme.colorScheme.onPrimary,
        focusedContainerColor = Color.Transparent,
        unfocusedContainerColor = Color.Gray.copy(alpha = .2F),
        disabledContainerColor = Color.Gray.copy(alpha = .2F),
        cursorColor = Color.Transparent,
        focusedIndicatorColor = MaterialTheme.colorScheme.secondary,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
    )
    // Error palette, used whenever the caller passes focused as true, which smsCodeInputField sets
    // from shouldShake.
    val colors = OutlinedTextFieldDefaults.colors().copy(
        disabledTextColor = MaterialTheme.colorScheme.onPrimary,
        focusedContainerColor = Color.Red.copy(alpha = .1F),
        unfocusedContainerColor = Color.Red.copy(alpha = .1F),
        disabledContainerColor = Color.Red.copy(alpha = .1F),
        cursorColor = Color.Transparent,
        focusedIndicatorColor = Color.Red,
        unfocusedIndicatorColor = Color.Red,
        disabledIndicatorColor = Color.Red,
    )
    OutlinedTextField(
        value = value,
        onValueChange = { newValue ->
            if (value.isEmpty() && TextUtils.isDigitsOnly(newValue)) {
                // Forwarded only when the box was empty and the new text is all digits. A filled
                // box therefore ignores typing, letters are dropped, and a multi-digit paste
                // reaches the caller whole so it can be split across boxes.
                onValueChange(newValue)
            }
        },
        modifier =
            modifier
                .aspectRatio(
                    ratio = 9F / 10F,
                    matchHeightConstraintsFirst = true,
                )
                .focusRequester(requester)
                .onKeyEvent {
                    // Returning true marks every key event as consumed once onKeyBack has seen it.
                    onKeyBack(it)
                    true
                },
        enabled = enabled,
        textStyle = HeadingXSmall.copy(
            textAlign = TextAlign.Center,
        ),
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Number,
        ),
        singleLine = true,
        maxLines = 1,
        shape = MaterialTheme.shapes.large,
        colors = if (focused) colors else commonColors,
    )
    // The effect starts each time this branch enters composition. As digits are filled and the
    // next box becomes enabled, focus moves forward to it.
    if (enabled) {
        LaunchedEffect(Unit) {
            requester.requestFocus()
        }
    }
}

@Composable
private fun deliveryCountdown(onCodeShouldBeResent: () -> Unit = {}) {
    // Remembered, so the count restarts at 30 each time the countdown enters composition again,
    // for example when Crossfade switches back to it.
    var countdownSeconds by remember { mutableIntStateOf(value = 30) }

    LaunchedEffect(Unit) {
        // The callback fires once, after 30 one-second ticks bring the count to 0. One tick later
        // the count is -1 and the loop ends.
        while (countdownSeconds >= 0) {
            delay(timeMillis = 1000)
            countdownSeconds -= 1

            if (countdownSeconds == 0) {
                onCodeShouldBeResent()
            }
        }
    }

    // A label followed by the current count, shown in bold, with a 2 dp gap between them.
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        labelSmallText(text = stringResource(R.string.sms_code_available_in_center))
        Spacer(modifier = Modifier.width(2.dp))
        labelSmallText(text = countdownSeconds.toString(), fontWeight = FontWeight.Bold)
    }
}
