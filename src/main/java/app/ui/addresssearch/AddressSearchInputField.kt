/*
 * Draws a single-line address search field: a rounded, optionally bordered box holding a leading
 * state icon, a text field and trailing clear, search and drag buttons. The text is kept locally
 * as a TextFieldValue that follows the caller's string, and each edit goes back to the caller as
 * plain text through onValueChange. A local focus flag, set by the text field's focus listener,
 * picks the colors, the leading icon and which trailing buttons appear. With autoFocus on, focus
 * is requested one frame after first composition, and the drag button passes long-press drags to
 * the caller's callbacks.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui.addresssearch

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Cancel
import androidx.compose.material.icons.outlined.DragIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.annotation.StringRes
import kotlinx.coroutines.android.awaitFrame
import itinerary.AddressSlot
import app.ui.listitems.clearFocusOnKeyboardDismiss
import app.R
import ui.theme.AppColors
import ui.theme.Typography
import app.ui.buttons.IconButton
import app.ui.buttons.IconButtonSize

@Composable
fun AddressSearchInputField(
    modifier: Modifier = Modifier,
    requester: FocusRequester = remember { FocusRequester() },
    value: String = "",
    onValueChange: (String) -> Unit,
    onClear: () -> Unit = {},
    onSearch: () -> Unit = {},
    onFocus: () -> Unit = {},
    // Drag props
    onDragStart: (Offset) -> Unit = {},
    onDragCancel: () -> Unit = {},
    onDragEnd: () -> Unit = {},
    onDrag: (PointerInputChange, Offset) -> Unit = { _, _ -> },

    slot: AddressSlot? = null,
    showLeadingIcon: Boolean = true,
    showSearch: Boolean = true,
    showDrag: Boolean = false,
    autoFocus: Boolean = true,
    @StringRes placeholderRes: Int? = null
) {
    // When the caller passes a string different from the local text, the local state is replaced with
    // the cursor at the end, e.g. "Main St" gives selection 7..7. While typing, the caller echoing
    // the same text keeps this state, so the user's cursor and selection survive.
    var inputValue by remember {
        // The remember block runs only once per call site, so later changes to value reach the
        // field only through the effect below.
        mutableStateOf(TextFieldValue(value, selection = TextRange(value.length)))
    }
    // The effect is keyed on value, so it runs on first composition and again only when the caller
    // passes a different string. The clear button does not reset this state itself: the text
    // empties only when the caller passes a new value.
    LaunchedEffect(value) {
        if (inputValue.text != value) {
            inputValue = TextFieldValue(value, selection = TextRange(value.length))
        }
    }

    // Starts false and is updated only by onFocusChanged on the text field. It drives the border
    // and background colors, the leading icon, DecorationBox's enabled flag and the visibility of
    // every trailing button.
    var isFocused by remember { mutableStateOf(false) }
    val colors = AddressSearchFieldDefaults.colors()
    // Read through a property delegate, so the border color follows the current focus flag on each
    // recomposition.
    val borderColor by colors.borderColor(isFocused)
    // May be null; the Box then gets no border modifier at all instead of a transparent one.
    val border = AddressSearchFieldDefaults.borderStroke(borderColor)
    val shape: CornerBasedShape = AddressSearchFieldDefaults.shape()

    // All three container colors use the same focus-based background, and every indicator color is
    // transparent, so no underline is drawn. The selection colors are handed to BasicTextField
    // through LocalTextSelectionColors, because BasicTextField does not take a colors argument.
    val textFieldColors = TextFieldDefaults.colors(
        focusedTextColor = AppColors.textColor,
        focusedContainerColor = colors.backgroundColor(isFocused).value,
        unfocusedContainerColor = colors.backgroundColor(isFocused).value,
        disabledContainerColor = colors.backgroundColor(isFocused).value,
        cursorColor = MaterialTheme.colorScheme.secondary,
        selectionColors = TextSelectionColors(
            handleColor = MaterialTheme.colorScheme.secondary,
            backgroundColor = MaterialTheme.colorScheme.secondary.copy(alpha = 0.2f)
        ),
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
        focusedPlaceholderColor = AppColors.placeholderColor,
        unfocusedPlaceholderColor = AppColors.placeholderColor,
    )
    // Border, background and clip all use the same shape, so the outline and fill share one
    // outline. propagateMinConstraints passes the caller's minimum size down to the Row.
    Box(
        modifier = modifier
            .wrapContentHeight()
            .then(if (border != null) Modifier.border(border, shape) else Modifier)
            .background(colors.backgroundColor(isFocused).value, shape)
            .clip(shape),
        propagateMinConstraints = true
    ) {
        // Fixed at 42dp tall with 4dp padding on each side, which leaves 34dp for the icons and
        // the text. SpaceBetween pushes the trailing buttons to the end.
        Row(
            modifier = Modifier
                .height(42.dp)
                .padding(horizontal = 4.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            content = {
                if (showLeadingIcon) {
                    // Only the PICKUP slot gets the pickup icons; any other slot, or a null slot,
                    // gets the general ones.
                    LeadingIcon(
                        isStartingPoint = slot == AddressSlot.PICKUP,
                        isFocused = isFocused
                    )
                }
                CompositionLocalProvider(LocalTextSelectionColors provides textFieldColors.textSelectionColors) {
                    // onValueChange stores the whole TextFieldValue (text, selection, composition)
                    // locally first, then sends only the text out. The caller therefore never sees
                    // or controls the cursor. weight(2f, fill = false) lets the field shrink so
                    // the trailing buttons keep their space in the Row.
                    BasicTextField(
                        value = inputValue,
                        onValueChange = {
                            inputValue = it
                            onValueChange(it.text)
                        },
                        modifier = Modifier
                            .clearFocusOnKeyboardDismiss()
                            .fillMaxWidth()
                            .padding(start = 4.dp, end = 4.dp)
                            .fillMaxWidth()
                            .weight(2f, fill = false)
                            .onFocusChanged {
                                // Runs on every focus change, so losing focus also hides the
                                // trailing buttons and switches the leading icon.
                                isFocused = it.isFocused
                                // onFocus fires only when focus is gained, not when it is lost.
                                if (it.isFocused) onFocus()
                            }
                            .focusRequester(requester),
                        readOnly = false,
                        textStyle = Typography.body,
                        keyboardOptions = KeyboardOptions.Default,
                        keyboardActions = KeyboardActions(),
                        singleLine = true,
                        minLines = 1,
                        maxLines = 1,
                        visualTransformation = VisualTransformation.None,
                        interactionSource = null,
                        cursorBrush = SolidColor(MaterialTheme.colorScheme.secondary),
                        decorationBox = { innerTextField ->
                            TextFieldDefaults.DecorationBox(
                                value = inputValue.text,
                                innerTextField = innerTextField,
                                enabled = isFocused,
                                singleLine = true,
                                visualTransformation = VisualTransformation.None,
                                interactionSource = remember { MutableInteractionSource() },
                                placeholder = {
                                    if (placeholderRes != null) AppButtons.starTextFieldPlaceholder(stringResource(placeholderRes))
                                },
                                shape = MaterialTheme.shapes.medium,
                                colors = textFieldColors,
                                contentPadding = AddressSearchFieldDefaults.contentPadding()
                            )
                        }
                    )
                }


                TrailingContent(
                    modifier = Modifier.wrapContentSize(),
                    showClear = inputValue.text.isNotEmpty() && isFocused,
                    showSearch = showSearch && isFocused,
                    showDrag = showDrag && isFocused,
                    onClear = onClear,
                    onSearch = onSearch,
                    onDragStart = onDragStart,
                    onDragEnd = onDragEnd,
                    onDragCancel = onDragCancel,
                    onDrag = onDrag
                )
            }
        )

        // Keyed on Unit, so focus is requested once when the field first enters composition with
        // autoFocus true. Turning autoFocus on later starts the effect then.
        if (autoFocus) LaunchedEffect(Unit) {
            // Waits one frame so the focusRequester modifier is attached to the laid-out text
            // field before focus is requested.
            awaitFrame()
            requester.requestFocus()
        }
    }


}

/**
 * Maps the pickup flag and the focus flag to one of four FieldState values, then cross-fades the
 * 36dp icon area between the icons for each state. For example, a PICKUP field that gains focus
 * moves from PickupFieldDisabled to PickupFieldEnabled.
 */
@Composable
private fun LeadingIcon(
    isStartingPoint: Boolean,
    isFocused: Boolean
) {
    val baseState: FieldState = if (isStartingPoint) {
        when {
            isFocused -> FieldState.PickupFieldEnabled
            else -> FieldState.PickupFieldDisabled
        }
    } else {
        when {
            isFocused -> FieldState.FieldEnabled
            else -> FieldState.FieldDisabled
        }
    }

    Box(
        modifier = Modifier
            .size(36.dp),
        contentAlignment = Alignment.Center
    ) {
        // The content lambda comes from AddressSearchInputSingletons, so the same lambda instance
        // is passed on every recomposition.
        Crossfade(
            targetState = baseState,
            label = "",
            content = AddressSearchInputSingletons.fieldStateIconLambda
        )
    }
}

/**
 * Shows, in this order, a clear button, a search button and a drag handle, each only when its flag
 * is true. With all three flags false the Row is empty and takes no width. The clear and search
 * buttons just forward their clicks.
 */
@Composable
private fun TrailingContent(
    modifier: Modifier = Modifier,
    showClear: Boolean,
    showSearch: Boolean,
    showDrag: Boolean,
    onClear: () -> Unit,
    onSearch: () -> Unit,
    onDragStart: (Offset) -> Unit,
    onDragCancel: () -> Unit,
    onDragEnd: () -> Unit,
    onDrag: (change: PointerInputChange, dragAmount: Offset) -> Unit
) {
    Row(
        modifier = modifier
            .wrapContentSize()
            .padding(start = 0.dp, end = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        content = {
            if (showClear)
                IconButton(
                    imageVector = Icons.Outlined.Cancel,
                    onClick = onClear,
                    size = IconButtonSize.MEDIUM
                )

            if (showSearch)
                IconButton(
                    imageVector = ImageVector.vectorResource(id = R.drawable.app_logo),
                    onClick = onSearch,
                    size = IconButtonSize.MEDIUM
                )

            if (showDrag)
                IconButton(
                    modifier = Modifier
                        .pointerInput(Unit) {
                            // Drags start only after a long press on the handle. Because
                            // pointerInput is keyed on Unit, the block starts once and keeps using
                            // the drag callbacks from the composition in which it started, even if
                            // the caller later passes new lambdas.
                            detectDragGesturesAfterLongPress(
                                onDragStart = onDragStart,
                                onDragEnd = onDragEnd,
                                onDragCancel = onDragCancel,
                                onDrag = onDrag
                            )
                        },
                    imageVector = Icons.Outlined.DragIndicator,
                    size = IconButtonSize.MEDIUM
                )
        })
}
