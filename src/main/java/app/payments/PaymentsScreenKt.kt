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
import buttons.ButtonAppearanceDefaults
import buttons.ButtonSize
import buttons.TextButtonSize
import buttons.actionButton
import buttons.textButton
import app.ui.listitems.OnLifecycleEvent
import app.ui.listitems.SubmitEmailInputFieldContent
import components.activePaymentMethodItem
import components.appDialog
import components.appToolbar
import components.card
import components.divider
import components.listItem
import components.loadingOverlay
import components.paymentMethodListItem
import components.paymentMethodListItemE
import app.ui.listitems.resolveStringData
import components.surface
import app.ui.addresssearch.InputFieldState
import kotlinx.coroutines.launch
import model.BalanceState
import model.PaymentMethod
import model.PaymentMethodsSectionViewState
import model.Tip
import ro.weldanix.ui.payments.PaymentsState
import ro.weldanix.ui.payments.UserBalanceState
import theme.BottomCardShape
import theme.CardShape
import theme.ColorNegative
import theme.ColorNeutral
import theme.ColorPositive
import ui.theme.IconSizeDefaults
import theme.RoundedShape
import ui.theme.SpacingTokens
import theme.headingLargeText
import theme.headingMediumText
import theme.headingSmallText

@Composable
private fun AddEmailBottomSheetContent(
    inputFieldState: InputFieldState,
    onTextChanged: (String) -> Unit,
    onFocused: (Boolean) -> Unit,
    onAccept: () -> Unit,
    onCancel: () -> Unit,
) {
    SubmitEmailInputFieldContent(
        contentTitle = stringResource(2131821524),
        contentDesc = stringResource(2131821827),
        inputFieldState = inputFieldState,
        onTextChanged = onTextChanged,
        onFocused = onFocused,
        onAccept = onAccept,
        onCancel = onCancel,
    )
}

@Composable
private fun TipsSection(
    modifier: Modifier = Modifier,
    tips: List<Tip>,
    selectedTip: Int,
    onTipSelected: (Tip) -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxSize()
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

@Composable
private fun TipSelector(
    tips: List<Tip>,
    selectedTip: Int,
    onTipSelected: (Tip) -> Unit
) {
    // Throws NoSuchElementException when no tip has value equal to selectedTip, so selectedTip
    // must always be one of the tip values and tips must not be empty.
    val tip = tips.first { it.value == selectedTip }

    TabRow(
        selectedTabIndex = tips.indexOf(tip),
        modifier = Modifier
            .border(
                width = 1.dp,
                color = MaterialTheme.colorScheme.surface,
                shape = RoundedShape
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
        tips.forEach { item ->
            TipTab(
                tip = item,
                onTipSelected = { onTipSelected(it) },
            )
        }
    }
}

@Composable
private fun SelectedTipIndicator(
    currentTabPosition: List<TabPosition>,
    tip: Tip,
    tips: List<Tip>
) {
    val transition = updateTransition(tip, label = "Tab indicator")

    // Both edges are animated from the same transition, so the indicator slides and resizes
    // together when the selected tip changes; indexOf must find the tip in tips, or indexing
    // currentTabPosition with -1 throws.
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
    // The offset and width turn the animated left and right edges into a box covering the selected
    // tab, for example left 80.dp and right 160.dp give an 80.dp wide box offset by 80.dp.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .wrapContentSize(Alignment.BottomStart)
            .offset(x = indicatorStart)
            .width(indicatorEnd - indicatorStart)
            .fillMaxSize()
            .background(color = MaterialTheme.colorScheme.primary, shape = RoundedShape)
            .clip(shape = RoundedShape),
        contentAlignment = Alignment.Center
    ) {
        // The indicator draws the selected tip's label on top of its tab, so the highlighted
        // percentage stays readable over the primary background.
        headingSmallText(
            text = stringResource(2131821834, tip.percents),
            textAlign = TextAlign.Center,
        )
    }
}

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
            text = stringResource(2131821834, tip.percents),
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
private fun PaymentMethodsSection(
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
    // The button label follows the mode, so it shows the action for leaving the current mode
    // rather than the mode itself.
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
            // The manage button is shown only when something can be edited, so an empty editable
            // list cannot enter the editing mode from here.
            if (editablePaymentMethods.isNotEmpty())
                textButton(
                    text = stringResource(titleRes),
                    onClick = onManagePaymentMethods,
                    modifier = Modifier.padding(top = 16.dp, bottom = 4.dp),
                    size = TextButtonSize.SMALL
                )
        }
        // This inner Column scrolls on its own, nested inside the screen's own scrolling Column.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Editing lists editablePaymentMethods and Viewing lists paymentMethods, so the two
            // modes may show different items.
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
        // An item is selected only when its id equals activePaymentId, so at most the items with
        // that id are marked, and none when no id matches.
        paymentMethods.forEach { paymentMethod ->
            val isSelected = paymentMethod.id == activePaymentId
            paymentMethodListItem(paymentMethod = paymentMethod,
                isSelected = isSelected,
                onSelected = {
                    onPaymentMethodSelected(paymentMethod)
                })
            divider(
                modifier = Modifier.padding(
                    start = IconSizeDefaults.size,
                    end = SpacingTokens.paddingValue,
                )
            )
        }

        // The add entry always comes last in viewing mode and is absent in editing mode.
        listItem(
            leadingIcon = Icons.Default.Add,
            headlineContent = stringResource(2131821826),
            onItemClick = onAddNewPaymentMethod
        )
    }
}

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
            divider(
                modifier = Modifier.padding(
                    start = IconSizeDefaults.size,
                    end = SpacingTokens.paddingValue,
                )
            )
        }
    }
}

@Composable
private fun BalanceCard(
    userBalanceState: UserBalanceState,
    onTopUpBalance: () -> Unit,
    onHelp: () -> Unit,
) {
    // Every balance state maps to a color used both for the border and, at 20% alpha, for the
    // fill.
    val backgroundColor = when (userBalanceState.balanceState) {
        BalanceState.Zero -> ColorNeutral
        BalanceState.Negative -> ColorNegative
        BalanceState.Positive -> ColorPositive
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(8.dp))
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
                // The text column takes the remaining width, so the top-up button keeps its own
                // width at the end of the row.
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
                // The top-up button appears only for a negative balance.
                if (userBalanceState.balanceState == BalanceState.Negative) {
                    Box(
                        contentAlignment = Alignment.TopStart,
                        modifier = Modifier
                            .padding(horizontal = SpacingTokens.paddingValue)
                    ) {
                        actionButton(
                            text = stringResource(2131820638),
                            onClick = onTopUpBalance,
                            modifier = Modifier.widthIn(min = 64.dp),
                            size = ButtonSize.SMALL,
                            appearance = ButtonAppearanceDefaults.secondary(),
                        )
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        listItem(
            leadingIcon = Icons.AutoMirrored.Outlined.Help,
            headlineContent = stringResource(2131821830),
            leadingIconSize = IconSizeDefaults.Small.size,
            onItemClick = onHelp
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}

@Composable
fun PaymentsContent(
    state: PaymentsState,
    paymentsScreenHelpers: PaymentsScreenHelpers?,
    onPresentationEventHandled: () -> Unit,
    onIntent: (PaymentsSheetEvent) -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Held outside the when so the sheet state survives while the helper changes;
    // skipPartiallyExpanded makes the sheet open fully or not at all.
    val addEmailSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // At most one dialog or sheet is shown at a time, chosen by the current helper; null shows
    // none.
    when (paymentsScreenHelpers) {
        is PaymentsScreenHelpers.ConfirmationDialog -> {
            appDialog(
                type = paymentsScreenHelpers.dialog.type,
                title = resolveStringData(paymentsScreenHelpers.dialog.title),
                message = resolveStringData(paymentsScreenHelpers.dialog.message),
                confirmAppearance = ButtonAppearanceDefaults.primary(),
                confirmText = resolveStringData(paymentsScreenHelpers.dialog.confirmText),
                onCancel = { onIntent(PaymentsSheetEvent.ConfirmationDialogCancel) },
                onConfirm = { onIntent(PaymentsSheetEvent.ConfirmationDialogConfirm) },
                onDismiss = { onPresentationEventHandled() },
            )
        }

        is PaymentsScreenHelpers.ActionDialog -> {
            appDialog(
                type = paymentsScreenHelpers.dialog.type,
                title = resolveStringData(paymentsScreenHelpers.dialog.title),
                message = resolveStringData(paymentsScreenHelpers.dialog.message),
                confirmText = resolveStringData(paymentsScreenHelpers.dialog.confirmText),
                onConfirm = { onIntent(PaymentsSheetEvent.ActionDialogConfirm) },
                onDismiss = { onPresentationEventHandled() },
            )
        }

        is PaymentsScreenHelpers.BlockingDialog -> {
            appDialog(
                type = paymentsScreenHelpers.dialog.type,
                title = resolveStringData(paymentsScreenHelpers.dialog.title),
                message = resolveStringData(paymentsScreenHelpers.dialog.message),
                confirmText = resolveStringData(paymentsScreenHelpers.dialog.confirmText),
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                onCancel = { onIntent(PaymentsSheetEvent.BlockingDialogCancel) },
                onConfirm = { onIntent(PaymentsSheetEvent.BlockingDialogConfirm) },
                onDismiss = { onPresentationEventHandled() },
            )
        }

        is PaymentsScreenHelpers.InfoDialog -> {
            appDialog(
                type = paymentsScreenHelpers.dialog.type,
                title = resolveStringData(paymentsScreenHelpers.dialog.title),
                message = resolveStringData(paymentsScreenHelpers.dialog.message),
                onDismiss = { onPresentationEventHandled() },
            )
        }

        is PaymentsScreenHelpers.AddEmailSheet -> {
            ModalBottomSheet(
                onDismissRequest = { onPresentationEventHandled() },
                sheetState = addEmailSheetState,
                containerColor = MaterialTheme.colorScheme.background,
            ) {
                AddEmailBottomSheetContent(
                    inputFieldState = state.emailInputFieldState,
                    onTextChanged = { email ->
                        onIntent(PaymentsSheetEvent.EmailChanged(email))
                    },
                    onFocused = {
                        onIntent(PaymentsSheetEvent.EmailFocusChanged(it))
                    },
                    onAccept = {
                        onIntent(PaymentsSheetEvent.SubmitEmail)
                    },
                    onCancel = {
                        // Hide the sheet first, then report the dismissal
                        scope.launch { addEmailSheetState.hide() }.invokeOnCompletion {
                            // Clearing the presentation state removes the sheet from composition;
                            // EmailSheetDismissed then tells the view model separately.
                            onPresentationEventHandled()
                            onIntent(PaymentsSheetEvent.EmailSheetDismissed)
                        }
                    },
                )
            }
        }

        null -> {}
    }

    // Every lifecycle event is forwarded to the view model as an intent.
    OnLifecycleEvent(
        onEvent = { _, event ->
            onIntent(PaymentsSheetEvent.LifecycleEvent(event))
        }
    )

    Scaffold(
        topBar = {
            appToolbar(
                onStartIcon = {
                    onIntent(PaymentsSheetEvent.Dismiss)
                },
                title = {},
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
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    UserBalanceSection(
                        userBalanceState = state.userBalanceState,
                        onTopUpBalance = {
                            onIntent(PaymentsSheetEvent.TopUp)
                        },
                        onHelp = {
                            onIntent(PaymentsSheetEvent.Help)
                        }
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    // Weight 1 lets the payment card take the space left by the balance and tips
                    // cards in the column.
                    card(
                        modifier = Modifier
                            .weight(1f),
                    ) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            ActiveOrderPaymentSection(
                                activePaymentId = state.activePaymentId,
                                paymentMethods = state.paymentMethods,
                            )

                            PaymentMethodsSection(
                                activePaymentId = state.activePaymentId,
                                paymentMethods = state.paymentMethods,
                                editablePaymentMethods = state.editablePaymentMethods,
                                paymentMethodsViewState = state.paymentMethodsViewState,
                                onManagePaymentMethods = {
                                    onIntent(PaymentsSheetEvent.ManagePaymentMethods)
                                },
                                onPaymentMethodSelected = { paymentMethod ->
                                    onIntent(
                                        PaymentsSheetEvent.PaymentMethodSelected(
                                            item = paymentMethod
                                        )
                                    )
                                },
                                onAddNewPaymentMethod = {
                                    onIntent(PaymentsSheetEvent.AddNewPaymentMethod)
                                },
                                onEditPaymentMethod = {
                                    onIntent(
                                        PaymentsSheetEvent.PaymentMethodEdit(
                                            item = it
                                        )
                                    )
                                },
                            )
                        }
                    }

                    Spacer(modifier = Modifier.height(8.dp))

                    card(
                        shape = BottomCardShape,
                    ) {
                        TipsSection(
                            modifier = Modifier.padding(horizontal = SpacingTokens.paddingValue),
                            tips = state.tips,
                            selectedTip = state.selectedTip,
                            onTipSelected = {
                                onIntent(
                                    PaymentsSheetEvent.TipSelected(
                                        item = it
                                    )
                                )
                            }
                        )
                    }
                }

                // Drawn last inside the Box, so the overlay covers the content above it.
                if (state.showLoading) {
                    loadingOverlay()
                }
            }
        }
    )
}

@Composable
private fun UserBalanceSection(
    userBalanceState: UserBalanceState,
    onTopUpBalance: () -> Unit,
    onHelp: () -> Unit,
) {
    card(
        shape = CardShape,
    ) {
        BalanceCard(
            userBalanceState = userBalanceState,
            onTopUpBalance = onTopUpBalance,
            onHelp = onHelp,
        )
    }
}

@Composable
private fun ActiveOrderPaymentSection(
    activePaymentId: String,
    paymentMethods: List<PaymentMethod>,
) {
    // May be null when no method matches activePaymentId, in which case the item below stays
    // hidden.
    val activePaymentMethod =
        paymentMethods.firstOrNull {
            it.id == activePaymentId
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
        // The visibility check keeps the enter and exit animation; the inner null check is still
        // needed for the smart cast on the nullable value.
        AnimatedVisibility(visible = paymentMethods.isNotEmpty() && activePaymentMethod != null) {
            if (activePaymentMethod != null) {
                activePaymentMethodItem(
                    paymentMethod = activePaymentMethod,
                )
            }
        }
    }
}

@Composable
fun PaymentsScreen(
    viewModel: PaymentsViewModel,
    navController: NavController
) {
    val context: Context = LocalContext.current
    val paymentsState by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on Unit so the collector starts once for this composition and is not restarted on
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.navigationEvents.collect { event ->
            event.navigate(navController, context)
        }
    }

    // Presentation events are kept only in composition; each emission replaces the one shown, and
    // clearing it to null hides the dialog or sheet.
    var sheetState by remember {
        mutableStateOf<PaymentsScreenHelpers?>(null)
    }
    // A second collector runs beside the navigation one, so presentation and navigation events are
    // handled independently.
    LaunchedEffect(Unit) {
        viewModel.presentationEvents.collect { emission ->
            sheetState = emission
        }
    }

    surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.surface,
    ) {
        PaymentsContent(
            state = paymentsState,
            paymentsScreenHelpers = sheetState,
            onPresentationEventHandled = {
                sheetState = null
            },
            onIntent = { intent ->
                viewModel.onIntent(intent)
            },
        )
    }
}
