/*
 * Renders a pickup-address details form and turns the user's edits into a single order intent for
 * the view model. PelbeVioScreen collects the view model's state with lifecycle awareness and pops
 * the navigation back stack when the BalanceTransformer event arrives. PelbeVioContent keeps local
 * editable copies of the state's fields, and each copy is re-seeded when its matching state value
 * changes. Back presses, the toolbar's leading icon and lifecycle events go straight to the view
 * model as intents. Typed values stay local until Continue sends them all together in an
 * OrderSelectedAction. OrderOptionsRow and SaveToFavoriteLocationsContent report taps and label
 * edits back to the form through callbacks.
 */
package pelbevio

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RadioButtonChecked
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material.icons.outlined.AcUnit
import androidx.compose.material.icons.outlined.Cancel
import androidx.compose.material.icons.outlined.Luggage
import androidx.compose.material.icons.outlined.RadioButtonChecked
import androidx.compose.material.icons.outlined.RadioButtonUnchecked
import androidx.compose.material.icons.outlined.Vignette
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import ro.weldanix.base.domain.model.OrderOption
import ro.weldanix.base.domain.model.PreSetFavoriteAddressType
import ro.weldanix.ui.pickup_address_details.PelbeVioState
import app.ui.listitems.OnLifecycleEvent
import app.ui.listitems.StopType
import app.ui.listitems.ToolbarDefaults
import app.ui.listitems.ToolbarIcon
import app.ui.listitems.Toolbar
import app.ui.listitems.StarSurface
import components.placeListItem
import ui.theme.IconSizeDefaults
import ui.theme.SpacingTokens
import ui.theme.AppColors
import ui.theme.headingSmallText
import ui.theme.labelXSmallText
import app.ui.buttons.IconButton
import app.ui.buttons.IconButtonSize
import app.ui.buttons.MainButton
import app.ui.buttons.ToggleIconButton
import app.ui.buttons.ToggleIconButtonResources
import app.ui.addresssearch.AppButtons
import ro.weldanix.R

/**
 * Entry point that wires the view model to the stateless content. State flows down through
 * pelbeVioState and user actions flow back up through consumeIntent.
 */
@Composable
fun PelbeVioScreen(
    viewModel: PelbeVioViewModel,
    navController: NavController
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so state
    // emitted in the background appears when the screen is next visible.
    val pelbeVioState by viewModel.state.collectAsStateWithLifecycle()

    // Keyed on Unit, so the collector starts once when the screen enters composition and is
    // cancelled when it leaves. Recompositions do not restart it, so no event is collected twice.
    LaunchedEffect(Unit) {
        viewModel.events.collect {
            when (it) {
                // BalanceTransformer is matched by equality rather than with `is`, so it is a
                // single object value. Receiving it closes this screen by popping the back stack.
                BalanceTransformer -> {
                    navController.popBackStack()
                }
            }
        }
    }

    // The bound function reference hands every intent to the view model unchanged.
    PelbeVioContent(pelbeVioState, viewModel::consumeIntent)
}

/**
 * Takes plain state and a callback, so it can be rendered without a view model.
 */
@Composable
private fun PelbeVioContent(
    pelbeVioState: PelbeVioState,
    onIntent: (PelbeVioIntent) -> Unit
) {
    // Forwards every lifecycle event of the hosting owner as an intent, which lets the view model
    // react to pause and resume without observing the lifecycle itself.
    OnLifecycleEvent { _, event ->
        onIntent(LifecycleEventIntent(event))
    }
    // Intercepts the system back press so the view model decides what happens, with the same
    // intent the toolbar arrow sends. The screen only closes when the view model later emits
    // BalanceTransformer.
    BackHandler {
        onIntent(CampaignIntent)
    }
    // Holds the name the user types for a new favourite. It has no remember key, so it survives
    // state updates. It stays null if the user never edits it, which is different from the empty
    // string sent after the favourite toggle is switched off.
    var favoriteLabel: String? by remember {
        mutableStateOf(null)
    }
    // HOME and WORK show a localized fixed name and ignore the stored label. Any other type,
    // including null, falls back to the label carried in state.
    val favoriteLabelToDisplay: String? = when (pelbeVioState.preSetFavoriteAddressType) {
        PreSetFavoriteAddressType.HOME -> stringResource(R.string.home)
        PreSetFavoriteAddressType.WORK -> stringResource(R.string.work)
        else -> pelbeVioState.favoriteLabel
    }
    // Keyed on streetNumber and on the label sources, so a change to the favourite label or
    // street name recomputes the text. Falls back to the
    // street name when the favourite label is null or empty.
    var labelGuaranteedToBeDisplayed by remember(pelbeVioState.streetNumber, pelbeVioState.streetName, favoriteLabelToDisplay) {
        mutableStateOf(
            if (favoriteLabelToDisplay.isNullOrEmpty()) {
                pelbeVioState.streetName
            } else {
                favoriteLabelToDisplay
            }
        )
    }

    // Each field below is re-seeded from state whenever its key changes, which discards what the
    // user typed. For example, if the user types "12" and state then delivers streetNumber "14",
    // the field shows "14". While the key is unchanged, typing only updates this local copy.
    var streetNumber by remember(pelbeVioState.streetNumber) {
        mutableStateOf(TextFieldValue(pelbeVioState.streetNumber))
    }

    var blockNumber by remember(pelbeVioState.blockNumber) {
        mutableStateOf(TextFieldValue(pelbeVioState.blockNumber))
    }

    var entranceNumber by remember(pelbeVioState.entranceNumber) {
        mutableStateOf(TextFieldValue(pelbeVioState.entranceNumber))
    }

    var notesForDriver by remember(pelbeVioState.notesForDriver) {
        mutableStateOf(TextFieldValue(pelbeVioState.notesForDriver))
    }

    // All three option flags are keyed on the same orderOptions value, so any new list from state
    // resets all three to what that list contains, even flags the user toggled.
    var isAcSelected by remember(pelbeVioState.orderOptions) {
        mutableStateOf(pelbeVioState.orderOptions.contains(OrderOption.AC))
    }

    var isLuggageSelected by remember(pelbeVioState.orderOptions) {
        mutableStateOf(pelbeVioState.orderOptions.contains(OrderOption.Luggage))
    }

    var isVignetteSelected by remember(pelbeVioState.orderOptions) {
        mutableStateOf(pelbeVioState.orderOptions.contains(OrderOption.Vignette))
    }

    StarSurface(color = MaterialTheme.colorScheme.background) {
        Column(
            modifier = Modifier
                .navigationBarsPadding()
                .imePadding()
                .fillMaxSize()
        ) {
            Toolbar(
                appearance = ToolbarDefaults.primaryAppearance(leadingContentIconStyle = ToolbarIcon.ArrowDown),
                onLeadingContentClick = { onIntent(CampaignIntent) },
                centerContent = { Text(text = stringResource(R.string.pickup_address_details)) }
            )
            // As the only weighted child of the outer column, this scrolling area takes all height
            // left under the toolbar.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(2f)
                    .verticalScroll(rememberScrollState())
            ) {
                val horizontalContainerSpace = SpacingTokens.default
                Row(
                    modifier = Modifier
                        .padding(end = horizontalContainerSpace)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    placeListItem(
                        modifier = Modifier
                            .weight(1f),
                        stopType = StopType.Pickup,
                        isEditButtonVisible = false,
                        isDragButtonVisible = false,
                        labelToDisplay = labelGuaranteedToBeDisplayed
                    )

                    // Street number field placed next to the pickup place item, with a fixed width
                    // of 100dp.
                    AppButtons.StarOutlinedTextField(
                        modifier = Modifier
                            .width(100.dp),
                        value = streetNumber,
                        onValueChange = {
                            if (it.text.length <= 8) {
                                streetNumber = it
                            }
                        }
                    )
                }

                Spacer(Modifier.height(16.dp))

                Row(
                    modifier = Modifier
                        .padding(horizontal = horizontalContainerSpace)
                        .fillMaxWidth()
                ) {
                    AppButtons.StarOutlinedTextField(
                        modifier = Modifier
                            .weight(1f),
                        value = blockNumber,
                        onValueChange = {
                            blockNumber = it
                        },
                        label = { Text(text = stringResource(R.string.block_number)) }
                    )
                    Spacer(Modifier.width(8.dp))
                    AppButtons.StarOutlinedTextField(
                        modifier = Modifier.weight(1f),
                        value = entranceNumber,
                        onValueChange = {
                            entranceNumber = it
                        },
                        label = { Text(text = stringResource(R.string.entrance_number)) }
                    )
                }

                Spacer(Modifier.height(16.dp))

                AppButtons.StarOutlinedTextField(
                    modifier = Modifier
                        .padding(horizontal = horizontalContainerSpace)
                        .fillMaxWidth(),
                    value = notesForDriver,
                    onValueChange = {
                        if (it.text.length <= 160) {
                            notesForDriver = it
                        }
                    },
                    singleLine = false,
                    label = { Text(text = stringResource(R.string.notes_for_driver)) },
                    trailingIcon = {
                        if (notesForDriver.text.isNotEmpty()) {
                            IconButton(
                                imageVector = Icons.Outlined.Cancel,
                                onClick = { notesForDriver = TextFieldValue() },
                                size = IconButtonSize.MEDIUM,
                                contentDescription = null
                            )
                        }
                    }
                )
                Spacer(Modifier.height(24.dp))
                headingSmallText(
                    text = stringResource(R.string.additional_options),
                    modifier = Modifier.padding(horizontal = horizontalContainerSpace)
                )
                Spacer(Modifier.height(12.dp))
                // The row only reports which card was tapped. Flipping the matching flag happens
                // here, so the selection state lives in this screen.
                OrderOptionsRow(
                    modifier = Modifier.padding(horizontal = horizontalContainerSpace),
                    isAcSelected = isAcSelected,
                    isLuggageSelected = isLuggageSelected,
                    isVignetteSelected = isVignetteSelected
                ) {
                    when (it) {
                        OrderOption.AC -> isAcSelected = !isAcSelected
                        OrderOption.Luggage -> isLuggageSelected = !isLuggageSelected
                        OrderOption.Vignette -> isVignetteSelected = !isVignetteSelected
                    }
                }

                // The save-as-favourite section is offered only when the address is not already a
                // favourite. When it is hidden, favoriteLabel keeps its last value and is still
                // sent on Continue.
                if (!pelbeVioState.isFavorite) {
                    SaveToFavoriteLocationsContent(
                        modifier = Modifier.padding(
                            start = 16.dp,
                            top = 24.dp,
                            end = 10.dp,
                            bottom = 12.dp
                        ),
                        label = favoriteLabel ?: ""
                    ) {
                        favoriteLabel = it
                    }
                }

                Spacer(Modifier.weight(1f))
                MainButton(
                    text = stringResource(R.string.continue_order),
                    onClick = {
                        onIntent(
                            OrderSelectedAction(
                                favoriteLabel = favoriteLabel,
                                streetNumber = streetNumber.text,
                                blockNumber = blockNumber.text,
                                entranceNumber = entranceNumber.text,
                                notesForDriver = notesForDriver.text,
                                orderOptions = mutableListOf<OrderOption>().apply {
                                    if (isAcSelected) {
                                        add(OrderOption.AC)
                                    }
                                    if (isLuggageSelected) {
                                        add(OrderOption.Luggage)
                                    }
                                    if (isVignetteSelected) {
                                        add(OrderOption.Vignette)
                                    }
                                }
                            )
                        )
                    },
                    modifier = Modifier
                        .padding(horizontal = horizontalContainerSpace)
                        .fillMaxWidth()
                )
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}

/**
 * Draws one selectable card per order option. The caller owns the three flags and receives the
 * tapped option through onOptionSelected.
 */
@Composable
private fun OrderOptionsRow(
    modifier: Modifier = Modifier,
    isAcSelected: Boolean,
    isLuggageSelected: Boolean,
    isVignetteSelected: Boolean,
    onOptionSelected: (OrderOption) -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // This list fixes both which options appear and their left-to-right order. SpaceBetween
        // spreads the three 100dp cards across the row's width.
        for (orderOption: OrderOption in listOf(
            OrderOption.AC,
            OrderOption.Luggage,
            OrderOption.Vignette
        )) {
            // Maps each option to its icon, localized label and current flag. The triple is
            // destructured so the rest of the loop body is the same for every option.
            val (icon, label, isSelected) =
                when (orderOption) {
                    OrderOption.AC -> Triple(
                        first = Icons.Outlined.AcUnit,
                        second = stringResource(R.string.air_conditioning),
                        third = isAcSelected
                    )

                    OrderOption.Luggage -> Triple(
                        first = Icons.Outlined.Luggage,
                        second = stringResource(R.string.luggage),
                        third = isLuggageSelected
                    )

                    OrderOption.Vignette -> Triple(
                        first = Icons.Outlined.Vignette,
                        second = stringResource(R.string.vignette),
                        third = isVignetteSelected
                    )
                }
            // Selected cards use the theme's secondary color for content and border and a 2dp
            // border. Unselected cards use the inactive label color and a 1dp border.
            val color = if (isSelected) {
                MaterialTheme.colorScheme.secondary
            } else {
                AppColors.inactiveLabelColor()
            }
            val borderSize = if (isSelected) {
                2.dp
            } else {
                1.dp
            }
            val selectionToggle = if (isSelected) {
                Icons.Default.RadioButtonChecked
            } else {
                Icons.Default.RadioButtonUnchecked
            }
            // The whole card is the click target. Its container stays white in both states, so
            // selection shows only through the content color, the border and the radio icon.
            Card(
                onClick = { onOptionSelected(orderOption) },
                modifier = Modifier
                    .width(100.dp),
                shape = MaterialTheme.shapes.large,
                colors = CardDefaults.cardColors().copy(
                    containerColor = Color.White,
                    contentColor = color
                ),
                border = BorderStroke(
                    width = borderSize,
                    color = color
                )
            ) {
                Column(
                    Modifier
                        .padding(8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.SpaceAround
                    ) {
                        // The option icon carries the label as its description. The radio icon has
                        // none because its meaning repeats the card state.
                        Icon(icon, contentDescription = label)
                        Spacer(Modifier.weight(1f))
                        Icon(selectionToggle, contentDescription = null)
                    }
                    Spacer(Modifier.height(8.dp))
                    labelXSmallText(
                        text = label
                    )
                }
            }
        }
    }
}

/**
 * Lets the user name the current address as a favourite. Its own toggle decides whether the name
 * field is shown, while the typed name lives in the caller and arrives as label.
 */
@Composable
private fun SaveToFavoriteLocationsContent(
    modifier: Modifier = Modifier,
    label: String,
    onValueChanged: (String) -> Unit
) {
    // Starts unchecked every time this section enters composition. It does not read the caller's
    // label, so a label already held by the caller is not reflected in the toggle.
    var isFavoriteToggled by remember {
        mutableStateOf(false)
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IconSizeDefaults.Regular.size),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            headingSmallText(
                text = stringResource(R.string.save_to_favorite_locations),
                modifier = Modifier.weight(1f)
            )
            ToggleIconButton(
                toggleIconButtonResources = ToggleIconButtonResources(
                    unCheckedImageVector = Icons.Outlined.RadioButtonUnchecked,
                    checkedImageVector = Icons.Outlined.RadioButtonChecked,
                ),
                checked = isFavoriteToggled,
                onCheckedChange = {
                    isFavoriteToggled = it
                    if (!isFavoriteToggled) {
                        onValueChanged("")
                    }
                },
                contentDescription = "Favorite Toggle Icon Button"
            )
        }
        // The name field is only composed while the toggle is on. It animates in and out, and its
        // text comes entirely from the caller.
        AnimatedVisibility(
            visible = isFavoriteToggled,
        ) {
            // Every keystroke goes straight to the caller through onValueChanged. Unlike the
            // street number and notes fields, this field sets no length limit.
            AppButtons.StarOutlinedTextField(
                text = label,
                isError = false,
                modifier = Modifier
                    .fillMaxWidth(),
                label = { Text(text = stringResource(R.string.favorite_location_name)) },
                onValueChange = onValueChanged
            )
        }
    }
}
