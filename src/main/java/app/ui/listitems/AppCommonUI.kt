/*
 * Shared Compose pieces for the ride and order screens: driver cards, an order summary panel with
 * optional resend and cancel buttons, a bordered clickable box, plain and keyboard-dismissing
 * surfaces, a terms-and-privacy sentence with tappable links, and a sheet drag handle. Every
 * component takes plain strings, flags and callbacks, and reports clicks and toggles through those
 * callbacks without keeping that data itself. The only remembered values are the FocusRequester in
 * StarSurface and the text layout result in TermsAndConditionText. ResendOrderBottomSheetContent
 * wraps OrderInfoContent with the actions turned on, and OrderInfoContent hands list building to
 * buildOrderInfoItems when details are present.
 */
package app.ui.listitems

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.Block
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import ro.weldanix.R
import ro.weldanix.base.domain.model.PaymentPreference

import ui.theme.AppColors
import ui.theme.AppShapes
import ui.theme.SpacingTokens
import ui.theme.captionStyle
import ui.theme.headingMediumText
import ui.theme.headingLargeText
import ui.theme.headingSmallText
import ui.theme.headingXSmallText
import ui.theme.labelMediumText
import ui.theme.labelSmallText

import app.ui.buttons.ButtonDefaults
import app.ui.buttons.IconButtonSize
import app.ui.buttons.MainButton
import app.ui.buttons.ToggleIconButton
import app.ui.buttons.ToggleIconButtonDefaults
import app.ui.buttons.ToggleIconButtonResources

/**
 * Centered driver card: photo on top, then the name in large heading text, then a star icon
 * followed by the rating string exactly as passed in.
 */
@Composable
fun DriverItemContentV3(
    driverName: String,
    driverPictureUrl: String,
    driverRating: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The same drawable serves as both placeholder and error image, so a slow, empty or
        // failing URL still fills the 70dp slot. Crop scales the photo to cover the slot, and the
        // clip then trims it to the rounded shape.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(driverPictureUrl)
                .crossfade(true)
                .placeholder(R.drawable.ico_car_shadow)
                .error(R.drawable.ico_car_shadow)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .size(70.dp)
                .clip(AppShapes.roundedShape()),
            contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.height(16.dp))
        driverName.headingLargeText()
        // wrapContentSize keeps this row only as wide as the star, the 2dp gap and the rating, so
        // the parent's CenterHorizontally centers the pair under the name.
        Row(
            modifier = Modifier
                .wrapContentSize(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                Icons.Filled.Star,
                contentDescription = stringResource(R.string.string_image),
                tint = MaterialTheme.colorScheme.primary
            )
            Spacer(modifier = Modifier.width(2.dp))
            driverRating.labelSmallText()
        }
    }
}

/**
 * Order summary panel: a title, the pickup and order lines, an optional read-only payment
 * preference, and resend and cancel buttons when showResendActions is true. Each button only
 * invokes its callback, so the caller decides what resending or cancelling does.
 */
@Composable
fun OrderInfoContent(
    modifier: Modifier = Modifier,
    pickupStreetNameAndNumber: String,
    note: String?,
    details: String?,
    preference: PaymentPreference?,
    showResendActions: Boolean,
    onResendOrderClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        stringResource(R.string.order_details_title).headingSmallText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        )
        // A non-null details string switches to a LazyColumn with pickup, note and details items.
        // When details is null, only the pickup row is shown and the note is not displayed even if
        // it is non-null.
        if (details != null) {
            LazyColumn {
                buildOrderInfoItems(note, pickupStreetNameAndNumber, details, this)
            }
        } else {
            // An empty pickup string hides the row, and a change between empty and non-empty
            // animates it in or out.
            AnimatedVisibility(visible = pickupStreetNameAndNumber.isNotEmpty()) {
                StopInfoRow(
                    Modifier.padding(vertical = 6.dp),
                    StopType.Pickup,
                    false,
                    false,
                    address = pickupStreetNameAndNumber,
                )
            }
        }
        Divider(
            modifier = Modifier.padding(horizontal = 16.dp)
        )
        // The preference is shown with enabled = false, so it only displays the choice here. The
        // let repeats the null check because the lambda cannot rely on the visibility flag for a
        // non-null value.
        AnimatedVisibility(visible = preference != null) {
            preference?.let {
                PaymentPreferenceItem(
                    paymentPreference = it,
                    enabled = false
                )
            }
        }

        Spacer(modifier = Modifier.height(8.dp))
        // Both buttons stretch full width with the shared horizontal padding. Their test tags let
        // UI tests find them, so renaming a tag breaks those lookups.
        AnimatedVisibility(visible = showResendActions) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val resendOrderText = stringResource(R.string.resend_order_button)
                MainButton(
                    text =
                        resendOrderText,
                    onClick = onResendOrderClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = SpacingTokens.horizontalPadding())
                        .testTag("Button.ResendOrder"),
                )
                Spacer(modifier = Modifier.height(8.dp))
                val cancelResendText = stringResource(R.string.cancel)
                MainButton(
                    text =
                        cancelResendText,
                    onClick = onCancelClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = SpacingTokens.horizontalPadding())
                        .testTag("Button.CancelResend"),
                    appearance = ButtonDefaults.tertiaryAppearance()
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
        }

    }
}

/**
 * Adds list items to the given LazyListScope in a fixed order: pickup, then the note if present,
 * then details. Calling it outside a LazyColumn builder is not possible because it needs that
 * scope.
 */
private fun buildOrderInfoItems(
    note: String?,
    pickupStreetNameAndNumber: String,
    details: String,
    scope: LazyListScope
) {
    scope.item(content = orderInfoPickupItem(pickupStreetNameAndNumber))
    // A null note adds no item. An empty but non-null note still adds a NoteItem.
    note?.let { scope.item { NoteItem(it) } }
    scope.item { DetailsItem(details) }
}

/**
 * Full-width box with a 1dp border in the theme's large shape, an optional background and click
 * handling. With the defaults, enabled is true and onClick is empty, so the box still takes clicks
 * and shows press feedback even when no handler is passed.
 */
@Composable
fun OutlinedContentBox(
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.Unspecified,
    borderColor: Color = MaterialTheme.colorScheme.surface,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
    contentAlignment: Alignment = Alignment.TopStart,
    content: @Composable () -> Unit
) {
    // Modifier order matters here: clip comes before background and clickable, so the fill and the
    // press ripple stay inside the rounded border instead of spilling to the rectangular bounds.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .border(1.dp, borderColor, MaterialTheme.shapes.large)
            .clip(MaterialTheme.shapes.large)
            .background(backgroundColor)
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = contentAlignment
    ) {
        content()
    }
}

/**
 * Tappable preview of a feedback comment, at least 50dp tall and limited to five lines with an
 * ellipsis. The tap is forwarded to onClick, so editing happens elsewhere.
 */
@Composable
fun RequestFeedbackContentBox(
    comment: String,
    onClick: () -> Unit
) {
    OutlinedContentBox(
        modifier = Modifier
            .heightIn(min = 50.dp)
            .testTag("request_feedback_content_box"),
        backgroundColor = MaterialTheme.colorScheme.surface.copy(alpha = 0.4f),
        borderColor = MaterialTheme.colorScheme.surface.copy(alpha = 0.4f),
        enabled = true,
        onClick = onClick,
        contentAlignment = Alignment.CenterStart
    ) {
        // Both the text and its color depend on the same isEmpty check. For example, "" shows the
        // placeholder string in placeholder color, while " " counts as a real comment and is drawn
        // in normal text color.
        val displayComment =
            if (comment.isEmpty()) stringResource(R.string.request_feedback_placeholder) else comment
        displayComment.headingXSmallText(
            modifier = Modifier.padding(horizontal = 16.dp),
            color = if (comment.isEmpty()) AppColors.placeholderTextColor() else AppColors.textColor(),
            maxLines = 5,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Bottom sheet body: a "resend order" heading over OrderInfoContent with showResendActions fixed
 * to true, so both buttons always appear here.
 */
@Composable
fun ResendOrderBottomSheetContent(
    modifier: Modifier = Modifier,
    pickupStreetNameAndNumber: String,
    note: String?,
    details: String?,
    preference: PaymentPreference?,
    onResendOrderClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    Column(
        modifier = modifier
            .background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        stringResource(R.string.resend_order)
            .headingMediumText(
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
            )
        // The caller's modifier goes to the outer Column only. OrderInfoContent gets its default
        // Modifier, so sizing or padding passed in applies around the heading and panel together.
        OrderInfoContent(
            pickupStreetNameAndNumber = pickupStreetNameAndNumber,
            note = note,
            details = details,
            preference = preference,
            showResendActions = true,
            onResendOrderClick = onResendOrderClick,
            onCancelClick = onCancelClick
        )
    }
}

/**
 * Surface with a card shape and background color by default. wrapContentSize is appended after the
 * caller's modifier, so the surface sizes to its content within whatever constraints the caller
 * sets.
 */
@Composable
fun StarCardSurface(
    modifier: Modifier = Modifier,
    shape: Shape = AppShapes.cardShape(),
    color: Color = MaterialTheme.colorScheme.background,
    content: @Composable () -> Unit
) {
    Surface(
        modifier = modifier.wrapContentSize(),
        shape = shape,
        color = color,
    ) {
        content()
    }
}

/**
 * Surface that calls requestFocusOnTap with its own FocusRequester and a lambda that hides the
 * software keyboard. Shape, color and both elevations pass straight through to Surface.
 */
@Composable
fun StarSurface(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.surface,
    shape: Shape = RectangleShape,
    shadowElevation: Dp = 0.dp,
    tonalElevation: Dp = 0.dp,
    content: @Composable () -> Unit
) {
    // remember keeps one FocusRequester across recompositions. A new instance on each pass would
    // not match the one already attached through the modifier.
    val focusRequester = remember { FocusRequester() }

    val keyboardController = LocalSoftwareKeyboardController.current
    // The keyboard controller can be null, and in that case the safe call makes the hide lambda do
    // nothing.
    Surface(
        modifier = modifier
            .requestFocusOnTap(focusRequester) { keyboardController?.hide() },
        shape = shape,
        color = color,
        shadowElevation = shadowElevation,
        tonalElevation = tonalElevation,
        content = content
    )
}

/**
 * Centered caption sentence made of the agreement text, a terms link, the word "and", and a
 * privacy link. Taps are mapped to characters, and a tap on a link's characters calls the matching
 * callback.
 */
@Composable
fun TermsAndConditionText(
    modifier: Modifier = Modifier,
    onTermsAndConditionClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit
) {
    // Holds the latest text layout from onTextLayout. Until the first layout it is null, and any
    // tap in that window is ignored.
    val textLayoutResultState = remember { mutableStateOf<TextLayoutResult?>(null) }
    val termsAndConditionText = stringResource(R.string.you_agree_with)
    val termsAndConditionSpanTag = stringResource(R.string.terms_and_conditions_span_tag)

    // The resulting string reads: agreement text, space, terms span, space, "and", space, privacy
    // span. Only the two link spans carry annotations, so taps on the plain words or spaces match
    // nothing.
    val termsAndConditionSpan = buildAnnotatedString {
        append(termsAndConditionText)
        append(" ")
        // Each pushStringAnnotation needs its own pop. Without the first pop, the terms tag would
        // also cover " and " and the privacy text, and a tap there would be reported as terms.
        pushStringAnnotation(tag = "TERMS_AND_CONDITIONS", annotation = "")
        withStyle(
            SpanStyle(
                color = AppColors.linkColor(),
                textDecoration = TextDecoration.Underline
            )
        ) {
            append(termsAndConditionSpanTag)
        }
        pop()

        append(" ")
        append(stringResource(R.string.and))
        append(" ")

        val privacyPolicySpanTag = stringResource(R.string.privacy_policy)
        pushStringAnnotation(tag = "PRIVACY_POLICY", annotation = "")
        withStyle(
            SpanStyle(
                color = AppColors.linkColor(),
                textDecoration = TextDecoration.Underline
            )
        ) {
            append(privacyPolicySpanTag)
        }
        pop()
    }

    val labelSmallCentered = captionStyle.copy(textAlign = TextAlign.Center)

    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = termsAndConditionSpan,
            modifier = modifier.pointerInput(Unit) {
                // The detector reads textLayoutResultState when the tap happens, so it always uses
                // the most recent layout even though pointerInput is keyed on Unit and is not
                // restarted on recomposition.
                detectTapGestures { pos ->
                    textLayoutResultState.value?.let { layoutResult ->
                        val offset = layoutResult.getOffsetForPosition(pos)
                        // Using offset for both start and end returns the annotations covering
                        // that single character. For example, a tap landing on a letter of the
                        // privacy text yields the PRIVACY_POLICY annotation, so only
                        // onPrivacyPolicyClick runs.
                        termsAndConditionSpan.getStringAnnotations(start = offset, end = offset)
                            .firstOrNull()?.let {
                                if (it.tag == "TERMS_AND_CONDITIONS") {
                                    onTermsAndConditionClick()
                                } else if (it.tag == "PRIVACY_POLICY") {
                                    onPrivacyPolicyClick()
                                }
                            }
                    }
                }
            },
            style = labelSmallCentered,
            onTextLayout = {
                textLayoutResultState.value = it
            }
        )
    }
}

/**
 * Grab bar for a sheet: a 48 by 5dp light gray pill clipped to the rounded shape and centered
 * horizontally in a full-width box.
 */
@Composable
fun DragHandle() {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .width(48.dp)
                .height(5.dp)
                .clip(AppShapes.roundedShape())
                .background(Color.LightGray)
        )
    }
}

/**
 * Driver row: a clickable photo, name and rating on the left, favorite and block toggles on the
 * right, then the company and license plate between dividers. Checked states come only from the
 * parameters, so a toggle appears to change only after the caller feeds the new value back in.
 */
@Composable
fun DriverItemContentV2(
    modifier: Modifier = Modifier,
    driverName: String,
    driverPictureUrl: String,
    driverRating: String,
    company: String,
    reviews: String,
    rideCost: String,
    carType: String,
    carLicenseNumber: String,
    firstChecked: Boolean = false,
    secondChecked: Boolean = false,
    onFirstCheckedChange: (Boolean) -> Unit = { /* no-op */ },
    onSecondCheckedChange: (Boolean) -> Unit = { /* no-op */ },
    onDriverPictureClick: () -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(driverPictureUrl)
                    .crossfade(true)
                    .placeholder(R.drawable.ico_car_shadow)
                    .error(R.drawable.ico_car_shadow)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .size(70.dp)
                    .clip(AppShapes.roundedShape())
                    .clickable { onDriverPictureClick() },
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.width(16.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                driverName.labelSmallText()
                Row(
                    modifier = Modifier
                        .wrapContentSize(),
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        Icons.Filled.Star,
                        contentDescription = stringResource(R.string.string_image),
                        tint = MaterialTheme.colorScheme.primary
                    )
                    Spacer(modifier = Modifier.width(2.dp))
                    driverRating.labelSmallText()
                }
            }
            // The weighted spacer takes the leftover width in the row, which pushes the toggle
            // group to the right edge after the photo and text are measured.
            Spacer(modifier = Modifier.weight(1f))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Each toggle is disabled while the other is checked, which keeps favorite and
                    // blocked mutually exclusive. For example, firstChecked = true and
                    // secondChecked = false leave favorite enabled for unchecking while block is
                    // disabled.
                    ToggleIconButton(
                        toggleIconButtonResources = ToggleIconButtonResources(
                            unCheckedImageVector = ImageVector.vectorResource(id = R.drawable.add2fav_ico),
                            checkedImageVector = ImageVector.vectorResource(id = R.drawable.rmv2fav_ico)
                        ), checked = firstChecked,
                        onCheckedChange = { onFirstCheckedChange(it) },
                        text = stringResource(R.string.color_btn_favorite),
                        enabled = !secondChecked,
                        size = IconButtonSize.LARGE,
                        colors = ToggleIconButtonDefaults.secondaryAppearance(),
                        contentDescription = stringResource(R.string.ico_favorites)
                    )
                }
                Spacer(modifier = Modifier.width(16.dp))
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    ToggleIconButton(
                        toggleIconButtonResources = ToggleIconButtonResources(
                            unCheckedImageVector = Icons.Outlined.Block,
                            checkedImageVector = Icons.Outlined.Block,
                            overrideIconsTint = true
                        ), checked = secondChecked,
                        onCheckedChange = { onSecondCheckedChange(it) },
                        text = stringResource(R.string.blocked_title),
                        enabled = !firstChecked,
                        size = IconButtonSize.LARGE,
                        colors = ToggleIconButtonDefaults.secondaryAppearance(),
                        contentDescription = stringResource(R.string.blocked_icon)
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The 86dp start inset equals the 70dp photo plus the 16dp spacer, so the divider starts
        // under the name column rather than under the photo.
        Divider(
            modifier = Modifier.padding(start = 86.dp)
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The weighted spacer pushes the license plate to the right end while the company name
        // stays at the start.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            company.labelMediumText()
            Spacer(modifier = Modifier.weight(1f))
            carLicenseNumber.labelMediumText()
        }
        Spacer(modifier = Modifier.height(8.dp))
        Divider()
    }
}
