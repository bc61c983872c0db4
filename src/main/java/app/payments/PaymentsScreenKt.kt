/*
 * Draws the payments screen: a balance card, a payment-methods list that switches between viewing
 * and editing, and a tip selector, with dialogs and an email bottom sheet laid over them.
 * PaymentsScreen collects the view model's uiState into a PaymentsState and renders it through
 * PaymentsContent. Effects go to a NavEventCollector. Commands go into a local nullable
 * PaymentsCommand state, and that value picks which overlay is shown. Every user action becomes a
 * PaymentsIntent passed to viewModel.handleIntent. onPresentationEventHandled sets the command
 * back to null, which takes the overlay out of composition.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.payments

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Help
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import app.ui.buttons.ButtonDefaults
import app.ui.buttons.ButtonSize
import app.ui.buttons.MainButton
import app.ui.buttons.TextButton
import app.ui.listitems.OnLifecycleEvent
import app.ui.listitems.SubmitEmailInputFieldContent
import app.ui.listitems.StarDialog
import app.ui.listitems.Toolbar
import app.ui.listitems.SectionCard
import app.ui.listitems.Divider
import app.ui.listitems.ListItem
import app.ui.listitems.LoadingIndicator
import app.ui.listitems.resolveStringData
import app.ui.listitems.StarSurface
import app.ui.addresssearch.InputFieldState
import kotlinx.coroutines.launch
import app.model.BalanceState
import app.model.PaymentMethod2 as PaymentMethod
import app.model.PaymentMethodsMode as PaymentMethodsSectionViewState
import app.model.Tip2 as Tip
import ro.weldanix.ui.payments.PaymentsState
import ro.weldanix.ui.payments.UserBalanceState
import ui.theme.AppColors
import ui.theme.AppShapes
import ui.theme.IconSizeDefaults
import ui.theme.SpacingTokens
import ui.theme.headingLargeText
import ui.theme.headingMediumText
import ui.theme.headingSmallText

/**
 * Adapts the payments callbacks to SubmitEmailInputFieldContent. onCancel is wired to the field's
 * clear action, so at the call site it clears the typed email rather than closing the sheet.
 */
@Composable
internal fun AddEmailBottomSheetContent(
    inputFieldState: InputFieldState,
    onTextChanged: (String) -> Unit,
    onFocused: (Boolean) -> Unit,
    onAccept: () -> Unit,
    onCancel: () -> Unit,
) {
    SubmitEmailInputFieldContent(
        title = stringResource(2131821524),
        body = stringResource(2131821827),
        inputFieldState = inputFieldState,
        onEmailTextChanged = onTextChanged,
        onEmailInputFieldFocusChanged = onFocused,
        onSubmitClick = onAccept,
        onEmailInputFieldClearClick = onCancel,
    )
}

/**
 * Puts a "Tips" label and the tab-style tip selector on one row, 16dp apart, with both vertically
 * centred.
 */
@Composable
internal fun TipsSection(
    modifier: Modifier = Modifier,
    tips: List<Tip>,
    selectedTip: Int,
    onTipSelected: (Tip) -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        headingSmallText(
            text = "Tips",
        )

        Spacer(modifier = Modifier.width(16.dp))

        TipSelector(
            tips = tips,
            selectedTip = selectedTip,
            onTipSelected = onTipSelected
        )
    }
}

/**
 * Shows one tab per tip, with an animated pill marking the tip whose tipId equals selectedTip.
 * selectedTip must match a tipId in tips, because first throws NoSuchElementException when nothing
 * matches, and that includes an empty list.
 */
@Composable
private fun TipSelector(
    tips: List<Tip>,
    selectedTip: Int,
    onTipSelected: (Tip) -> Unit
) {
    val tip = tips.first { it.tipId == selectedTip }

    // The selected index comes from the matched Tip object's position in the list, not from the
    // id. If two tips are equal, indexOf returns the first of them.
    TabRow(
        selectedTabIndex = tips.indexOf(tip),
        modifier = Modifier
            .border(
                width = 1.dp,
                color = MaterialTheme.colorScheme.surface,
                shape = AppShapes.roundedShape()
            ),
        containerColor = Color.Transparent,
        indicator = { tabPositions ->
            SelectedTipIndicator(
                currentTabPosition = tabPositions,
                tip = tip,
                tips = tips
            )
        },
        divider = {},
    ) {
        // Tabs are drawn in list order, so their positions line up with the TabPosition list that
        // the indicator indexes.
        tips.forEach { item ->
            TipTab(
                tip = item,
                onTipSelected = { onTipSelected(it) },
            )
        }
    }
}

/**
 * Animates a filled pill between tab positions and draws the selected tip's label on it in
 * onPrimary colour, so the pill shows the text and not just an underline.
 */
@Composable
private fun SelectedTipIndicator(
    currentTabPosition: List<TabPosition>,
    tip: Tip,
    tips: List<Tip>
) {
    // The transition is keyed on the selected Tip. Changing the selection starts an animation from
    // the old tab's bounds to the new tab's bounds.
    val transition = updateTransition(tip, label = "Tab indicator")

    // Left and right edges animate separately, so tabs of different widths resize the pill
    // smoothly. Example: going from a tab at 0–80dp to one at 80–200dp moves the start from 0 to
    // 80 and the end from 80 to 200, and the width grows from 80 to 120.
    val indicatorStart by transition.animateDp(
        label = "Indicator left"
    ) { tab ->
        currentTabPosition[tips.indexOf(tab)].left
    }
    val indicatorEnd by transition.animateDp(
        label = "Indicator right"
    ) { tab ->
        currentTabPosition[tips.indexOf(tab)].right
    }
    // wrapContentSize(BottomStart) places the pill at the start edge before offset shifts it to
    // indicatorStart. The width is the animated difference between the edges. Clip comes after the
    // rounded background, so the shape applies to the drawn label too.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .wrapContentSize(Alignment.BottomStart)
            .offset(x = indicatorStart)
            .width(indicatorEnd - indicatorStart)
            .fillMaxSize()
            .background(color = MaterialTheme.colorScheme.primary, shape = AppShapes.roundedShape())
            .clip(shape = AppShapes.roundedShape()),
        contentAlignment = Alignment.Center
    ) {
        // Formats the tip's value into a string resource. TipTab uses the same resource, so the
        // pill label matches the tab text beneath it.
        headingSmallText(
            text = stringResource(2131821834, tip.value),
            color = MaterialTheme.colorScheme.onPrimary,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * A 36dp-high tab that wraps its text width. A tap anywhere in the box reports this tab's own tip
 * to the caller.
 */
@Composable
private fun TipTab(tip: Tip, onTipSelected: (Tip) -> Unit) {
    Box(
        modifier = Modifier
            .wrapContentWidth()
            .height(36.dp)
            .clickable {
                onTipSelected(tip)
            },
        contentAlignment = Alignment.Center,
    ) {
        headingMediumText(
            text = stringResource(2131821834, tip.value),
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Header row with an optional mode-toggle button, above a scrollable list that animates between
 * the viewing and editing content. The modifier parameter goes to the inner scrolling column, not
 * to the outer column.
 */
@Composable
internal fun PaymentMethodsSection(
    modifier: Modifier = Modifier,
    activePaymentId: String,
    paymentMethods: List<PaymentMethod>,
    editablePaymentMethods: List<PaymentMethod>,
    paymentMethodsViewState: PaymentMethodsSectionViewState,
    onManagePaymentMethods: () -> Unit,
    onPaymentMethodSelected: (PaymentMethod) -> Unit,
    onAddNewPaymentMethod: () -> Unit,
    onEditPaymentMethod: (PaymentMethod) -> Unit,
) {
    // The button label follows the current mode, so each mode shows its own text while the button
    // fires the same onManagePaymentMethods callback.
    val titleRes = when (paymentMethodsViewState) {
        PaymentMethodsSectionViewState.Editing -> 2131820631
        PaymentMethodsSectionViewState.Viewing -> 2131820633
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = SpacingTokens.paddingValue)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            headingSmallText(
                text = stringResource(2131821833),
                modifier = Modifier.padding(top = 16.dp, bottom = 4.dp)
            )
            // The manage button appears only when there is something to edit. An empty editable
            // list hides the toggle in both modes.
            if (editablePaymentMethods.isNotEmpty())
                TextButton(
                    text = stringResource(titleRes),
                    onClick = onManagePaymentMethods,
                    modifier = Modifier.padding(top = 16.dp, bottom = 4.dp),
                    size = ButtonSize.SMALL
                )
        }
        // This inner Column scrolls on its own; the screen's Column does not scroll, so the card's
        // weight gives it a bounded height.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Crossfades between modes. Editing lists editablePaymentMethods, and Viewing lists
            // paymentMethods, which can be a different list.
            AnimatedContent(targetState = paymentMethodsViewState, label = "") { state ->
                when (state) {
                    PaymentMethodsSectionViewState.Editing -> {
                        PaymentMethodsSectionEditingContent(
                            paymentMethods = editablePaymentMethods,
                            onPaymentMethodEdit = { onEditPaymentMethod(it) }
                        )
                    }

                    PaymentMethodsSectionViewState.Viewing -> {
                        PaymentMethodsSectionViewingContent(
                            activePaymentId = activePaymentId,
                            paymentMethods = paymentMethods,
                            onPaymentMethodSelected = { onPaymentMethodSelected(it) },
                            onAddNewPaymentMethod = onAddNewPaymentMethod
                        )
                    }
                }
            }
        }
    }
}

/**
 * Lists every payment method with a divider after each, then always adds an "add" row at the end,
 * so an empty list still shows that row.
 */
@Composable
private fun PaymentMethodsSectionViewingContent(
    modifier: Modifier = Modifier,
    activePaymentId: String,
    paymentMethods: List<PaymentMethod>,
    onPaymentMethodSelected: (PaymentMethod) -> Unit,
    onAddNewPaymentMethod: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Selection is by paymentId equality with activePaymentId. If no id matches, no row is
        // marked. If ids repeat, every matching row is marked.
        paymentMethods.forEach { paymentMethod ->
            val isSelected = paymentMethod.paymentId == activePaymentId
            paymentMethodListItem(paymentMethod = paymentMethod,
                isSelected = isSelected,
                onSelected = {
                    onPaymentMethodSelected(paymentMethod)
                })
            // The start inset equals the icon size, so the divider begins past the icon column.
            Divider(
                modifier = Modifier.padding(
                    start = IconSizeDefaults.size,
                    end = SpacingTokens.paddingValue,
                )
            )
        }

        ListItem(
            icon = Icons.Default.Add,
            text = stringResource(2131821826),
            onClick = onAddNewPaymentMethod
        )
    }
}

/**
 * Lists the editable methods with the same divider layout as the viewing list. A tap reports the
 * row's payment method for editing.
 */
@Composable
private fun PaymentMethodsSectionEditingContent(
    modifier: Modifier = Modifier,
    paymentMethods: List<PaymentMethod>,
    onPaymentMethodEdit: (PaymentMethod) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        paymentMethods.forEachIndexed { _, paymentMethod ->
            paymentMethodListItemE(
                paymentMethod = paymentMethod,
                onEditPaymentMethod = {
                    onPaymentMethodEdit(paymentMethod)
                }
            )
            Divider(
                modifier = Modifier.padding(
                    start = IconSizeDefaults.size,
                    end = SpacingTokens.paddingValue,
                )
            )
        }
    }
}

/**
 * Shows the balance in a tinted, bordered card, with a top-up button when the balance is negative
 * and a help row below it.
 */
@Composable
private fun BalanceCard(
    userBalanceState: UserBalanceState,
    onTopUpBalance: () -> Unit,
    onHelp: () -> Unit,
) {
    // One colour per balance state feeds both the border at full strength and the fill at 20%
    // alpha, so the tint always matches the outline.
    val backgroundColor = when (userBalanceState.balanceState) {
        BalanceState.Zero -> AppColors.labelColor
        BalanceState.Negative -> AppColors.negativeColor()
        BalanceState.Positive -> AppColors.positiveColor()
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        // The clip is applied before the background, so the translucent fill follows the large
        // rounded shape instead of a square box.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .padding(horizontal = SpacingTokens.paddingValue)
                .fillMaxWidth()
                .wrapContentHeight()
                .border(
                    width = 1.dp,
                    color = backgroundColor,
                    shape = MaterialTheme.shapes.large,
                )
                .clip(shape = MaterialTheme.shapes.large)
                .background(color = backgroundColor.copy(alpha = 0.2f))
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // weight(1f) gives the text column all the width the button does not use, which
                // keeps the button at the end of the row.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = SpacingTokens.paddingValue, vertical = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    headingMediumText(
                        text = stringResource(2131821829),
                    )
                    headingLargeText(
                        text = stringResource(
                            2131821828,
                            userBalanceState.balanceValue
                        ),
                    )
                }
                // Only a negative balance shows the top-up button. Zero and positive balances show
                // just the amount.
                if (userBalanceState.balanceState == BalanceState.Negative) {
                    Box(
                        contentAlignment = Alignment.TopStart,
                        modifier = Modifier
                            .padding(horizontal = SpacingTokens.paddingValue)
                    ) {
                        MainButton(
                            text = stringResource(2131820638),
                            onClick = onTopUpBalance,
                            modifier = Modifier.widthIn(min = 64.dp),
                            size = ButtonSize.SMALL,
                            appearance = ButtonDefaults.secondaryAppearance(),
                        )
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The help row sits below the card and outside its border, and uses the smaller icon size.
        ListItem(
            icon = Icons.AutoMirrored.Outlined.Help,
            text = stringResource(2131821830),
            iconSize = IconSizeDefaults.smallIconSize(),
            onClick = onHelp
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}

/**
 * Renders whichever overlay the current command calls for, forwards lifecycle events, and lays out
 * the balance, payments and tips cards. Each user action is sent as a PaymentsIntent. Every
 * overlay's dismiss path calls onPresentationEventHandled so the caller can clear the command.
 */
@Composable
fun PaymentsContent(
    state: PaymentsState,
    paymentsScreenHelpers: PaymentsCommand?,
    onPresentationEventHandled: () -> Unit,
    onIntent: (PaymentsIntent) -> Unit,
) {
    // The scope is tied to this composition and runs the sheet-hide animation from a click
    // callback, which is not a composable context.
    val scope = rememberCoroutineScope()
    // Created on every composition, not only under AddCardCommand, so the same state object
    // survives while the sheet animates closed. skipPartiallyExpanded makes the sheet open fully
    // expanded, with no half-height stop.
    val addEmailSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // A null command shows nothing. Each other command shows exactly one dialog or sheet, which
    // stays up until the command is cleared.
    when (paymentsScreenHelpers) {
        is PaymentsCommand.ShowSetDefaultDialogCommand -> {
            // The positive button sends DeletePaymentIntent and the negative button sends
            // ClearSelectedPaymentIntent. Any dismissal reports the event as handled.
            StarDialog(
                type = paymentsScreenHelpers.dialogArgs.type,
                title = resolveStringData(paymentsScreenHelpers.dialogArgs.title),
                message = resolveStringData(paymentsScreenHelpers.dialogArgs.message),
                positiveButtonAppearance = ButtonDefaults.primaryAppearance(),
                positiveButtonText = resolveStringData(paymentsScreenHelpers.dialogArgs.positiveButtonText),
                onNegativeClick = { onIntent(PaymentsIntent.ClearSelectedPaymentIntent) },
                onPositiveClick = { onIntent(PaymentsIntent.DeletePaymentIntent) },
                onDismiss = { onPresentationEventHandled() },
            )
        }

        is PaymentsCommand.ShowProceedDialogCommand -> {
            // The positive button sends LoadPaymentsIntent. There is no negative button.
            StarDialog(
                type = paymentsScreenHelpers.dialogArgs.type,
                title = resolveStringData(paymentsScreenHelpers.dialogArgs.title),
                message = resolveStringData(paymentsScreenHelpers.dialogArgs.message),
                positiveButtonText = resolveStringData(paymentsScreenHelpers.dialogArgs.positiveButtonText),
                onPositiveClick = { onIntent(PaymentsIntent.LoadPaymentsIntent) },
                onDismiss = { onPresentationEventHandled() },
            )
        }

        is PaymentsCommand.ShowConfirmDialogCommand -> {
            // This dialog cannot be closed by back press or an outside tap. It ends through its
            // positive action, which sends RetryPaymentsIntent, or through onDismiss.
            StarDialog(
                type = paymentsScreenHelpers.dialogArgs.type,
                title = resolveStringData(paymentsScreenHelpers.dialogArgs.title),
                message = resolveStringData(paymentsScreenHelpers.dialogArgs.message),
                positiveButtonText = resolveStringData(paymentsScreenHelpers.dialogArgs.positiveButtonText),
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                onPositiveClick = { onIntent(PaymentsIntent.RetryPaymentsIntent) },
                onDismiss = { onPresentationEventHandled() },
            )
        }

        is PaymentsCommand.ShowErrorDialogCommand -> {
            // The error dialog is given no positive text or handler. Closing it only clears the
            // command.
            StarDialog(
                type = paymentsScreenHelpers.dialogArgs.type,
                title = resolveStringData(paymentsScreenHelpers.dialogArgs.title),
                message = resolveStringData(paymentsScreenHelpers.dialogArgs.message),
                onDismiss = { onPresentationEventHandled() },
            )
        }

        PaymentsCommand.AddCardCommand -> {
            // Swiping or tapping outside the sheet clears the command directly and sends no email
            // intent.
            ModalBottomSheet(
                onDismissRequest = { onPresentationEventHandled() },
                sheetState = addEmailSheetState,
                containerColor = MaterialTheme.colorScheme.background,
            ) {
                // Each edit, focus change and clear action goes to the view model, and the field
                // is re-rendered from state.emailInputFieldState. The text lives in the state, not
                // in this composable.
                AddEmailBottomSheetContent(
                    inputFieldState = state.emailInputFieldState,
                    onTextChanged = { email ->
                        onIntent(PaymentsIntent.EmailChangedIntent(email))
                    },
                    onFocused = {
                        onIntent(PaymentsIntent.EmailFocusIntent(it))
                    },
                    onAccept = {
                        onIntent(PaymentsIntent.UpdateEmailIntent)
                        // Hide the sheet first, then report the dismissal
                        scope.launch { SheetHideCoroutine(addEmailSheetState).hide() }.invokeOnCompletion {
                            // Clearing the presentation state removes the sheet from composition.
                            onPresentationEventHandled()
                        }
                    },
                    onCancel = {
                        onIntent(PaymentsIntent.ClearEmailInputIntent)
                    },
                )
            }
        }

        // Nothing is shown when no command is pending.
        null -> {}
    }

    // Each lifecycle event is wrapped in LifecycleIntent and sent through onIntent.
    OnLifecycleEvent(
        onEvent = { _, event ->
            onIntent(LifecycleIntent(event))
        }
    )

    // The content Box stacks the cards column and, when loading, the indicator. The indicator
    // comes after the column, so it is drawn on top of the cards.
    Scaffold(
        topBar = {
            Toolbar(
                onLeadingContentClick = {
                    onIntent(PaymentsIntent.BackPressedIntent)
                },
            )
        },
        content = { innerPadding ->
            Box(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Top-up sends ConfirmPaymentIntent and the help row sends LoadBalanceIntent.
                    UserBalanceSection(
                        userBalanceState = state.userBalanceState,
                        onTopUpBalance = {
                            onIntent(PaymentsIntent.ConfirmPaymentIntent)
                        },
                        onHelp = {
                            onIntent(PaymentsIntent.LoadBalanceIntent)
                        }
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    // weight(1f) gives the payments card all the height left after the balance
                    // card, the spacers and the tips card. That bounded height is what lets its
                    // inner list scroll.
                    SectionCard(
                        shape = AppShapes.cardShape(),
                        modifier = Modifier
                            .weight(1f),
                    ) {
                        // A new PaymentsSectionContent is built from the current state on each
                        // recomposition, and its Content() draws the card body.
                        PaymentsSectionContent(state, onIntent).Content()
                    }

                    Spacer(modifier = Modifier.height(8.dp))

                    SectionCard(
                        shape = AppShapes.sheetShape(),
                    ) {
                        // The tips card has no weight, so it wraps its content and stays at the
                        // bottom of the column.
                        TipSectionContent(state, onIntent).TipSectionBody()
                    }
                }

                // Shown over the cards whenever the state says loading. The cards underneath stay
                // composed.
                if (state.showLoading) {
                    LoadingIndicator()
                }
            }
        }
    )
}

/**
 * Wraps BalanceCard in a card-shaped SectionCard and passes its callbacks through unchanged.
 */
@Composable
private fun UserBalanceSection(
    userBalanceState: UserBalanceState,
    onTopUpBalance: () -> Unit,
    onHelp: () -> Unit,
) {
    SectionCard(
        shape = AppShapes.cardShape(),
    ) {
        BalanceCard(
            userBalanceState = userBalanceState,
            onTopUpBalance = onTopUpBalance,
            onHelp = onHelp,
        )
    }
}

/**
 * Shows a heading and, when the active payment id matches a listed method, that method's item,
 * animated in and out.
 */
@Composable
internal fun ActiveOrderPaymentSection(
    activePaymentId: String,
    paymentMethods: List<PaymentMethod>,
) {
    // firstOrNull yields null when no method matches or the list is empty, so this section never
    // throws.
    val activePaymentMethod =
        paymentMethods.firstOrNull {
            it.paymentId == activePaymentId
        }
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        headingSmallText(
            text = stringResource(2131821832),
            modifier = Modifier.padding(
                start = 16.dp, top = 16.dp, end = 16.dp, bottom = 4.dp
            ),
        )
        AnimatedVisibility(visible = paymentMethods.isNotEmpty() && activePaymentMethod != null) {
            // AnimatedVisibility keeps composing its content while it animates out. Once the match
            // turns null, this check renders nothing during that exit.
            if (activePaymentMethod != null) {
                activePaymentMethodItem(
                    paymentMethod = activePaymentMethod,
                )
            }
        }
    }
}

/**
 * Entry point for the screen. It connects the view model's state, effects and commands to
 * PaymentsContent.
 */
@Composable
fun PaymentsScreen(
    viewModel: PaymentsViewModel,
    navController: NavController
) {
    val context: Context = LocalContext.current
    // Collection follows the lifecycle, so state updates stop while the screen is below the
    // started state and start again when it returns.
    val paymentsState by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on Unit, so the effect runs once when the screen enters composition and stops when it
    // leaves. Each effect is handled with the NavController and Context captured at that time.
    LaunchedEffect(Unit) {
        viewModel.effects.collect(NavEventCollector(navController, context))
    }

    // Holds the pending overlay command. Plain remember does not keep it if the composition is
    // recreated, so a pending dialog or sheet would not come back after that.
    val sheetState = remember {
        mutableStateOf<PaymentsCommand?>(null)
    }
    // Each command emitted by the view model is written into sheetState through
    // StateUpdateCollector, and this recomposes PaymentsContent with the new command.
    LaunchedEffect(Unit) {
        viewModel.commands.collect(StateUpdateCollector(sheetState))
    }

    StarSurface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.surface,
    ) {
        // Setting the command to null is the only way shown here for an overlay to go away. Every
        // dismiss path in PaymentsContent ends by calling this lambda.
        PaymentsContent(
            state = paymentsState,
            paymentsScreenHelpers = sheetState.value,
            onPresentationEventHandled = {
                sheetState.value = null
            },
            onIntent = { intent ->
                viewModel.handleIntent(intent)
            },
        )
    }
}
