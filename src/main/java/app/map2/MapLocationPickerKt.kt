/*
 * Draws a map pin whose head changes with PinState: a spinner around a dot while loading, a dot
 * optionally followed by a location label, or a block icon for OptInManual. Below the head a short
 * rounded divider forms the stem. Beneath the stem an oval shadow grows into two stacked ovals
 * while loading. The head switches content through Crossfade and the shadow through
 * AnimatedContent, both keyed on pinState, so the two change together. Taps on the head reach
 * onClick only while enabled is true.
 */
package app.map2

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ui.theme.AppShapes
import ui.theme.Dimens

/**
 * location is shown only in the Location state and only when showLabel is true; modifier is
 * applied before the column's own 24dp horizontal padding.
 */
@Composable
fun MapLocationPicker(
    pinState: PinState,
    location: String,
    showLabel: Boolean = true,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // Head, stem and shadow are stacked top to bottom and centered horizontally, so the stem and
    // shadow line up under the middle of the head.
    Column(
        modifier = modifier
            .padding(horizontal = 24.dp)
            .wrapContentSize()
            .background(Color.Transparent),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The head is a secondary-colored circle with 6dp of padding. animateContentSize smooths
        // the width change when the label appears or disappears. Because clickable comes after
        // padding, only the area inside the 6dp ring responds to taps.
        Box(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.secondary, shape = AppShapes.circle())
                .padding(6.dp)
                .animateContentSize()
                .clickable(
                    enabled = enabled,
                    onClick = { onClick() }
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // During a transition the outgoing and incoming contents are both composed, each with
            // its own state, which can differ from the current pinState.
            Crossfade(targetState = pinState, label = stringResource(2131820591)) { state ->
                when (state) {
                    // The Box overlays an 8dp dot centered inside a 24dp progress ring with a 1dp
                    // stroke.
                    PinState.Loading -> {
                        Box(
                            contentAlignment = Alignment.Center
                        ) {
                            Box(
                                modifier = Modifier
                                    .size(8.dp)
                                    .clip(shape = AppShapes.circle())
                                    .background(MaterialTheme.colorScheme.primary)
                            )
                            CircularProgressIndicator(
                                modifier = Modifier.size(24.dp),
                                color = MaterialTheme.colorScheme.primary,
                                strokeWidth = 1.dp
                            )
                        }
                    }

                    PinState.Location -> {
                        if (showLabel) {
                            // The label object only carries the text and is created each time this
                            // branch composes.
                            val labelSearchLocation = LocationSearchLabel(location)

                            // The dot's icon-sized box comes first, so the label extends to the
                            // right of the dot.
                            Row(
                                modifier = Modifier.wrapContentSize(),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.SpaceBetween
                            ) {
                                Box(
                                    modifier = Modifier.size(Dimens.IconSizeDefaults.iconSize()),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Box(
                                        modifier = Modifier
                                            .size(8.dp)
                                            .clip(shape = AppShapes.circle())
                                            .background(MaterialTheme.colorScheme.primary)
                                    )
                                }

                                // visible compares the current pinState, not the Crossfade state.
                                // When pinState leaves Location, the fading-out copy of this
                                // branch still draws the Location case, but visible turns false,
                                // so the label also runs its exit animation.
                                AnimatedVisibility(
                                    visible = pinState == PinState.Location,
                                    label = stringResource(2131820592)
                                ) {
                                    // with brings the drawLabel extension into scope; the
                                    // AnimatedVisibility content lambda provides the
                                    // AnimatedVisibilityScope receiver it requires.
                                    with(labelSearchLocation) {
                                        drawLabel()
                                    }
                                }
                            }
                        } else {
                            // Without a label, the dot keeps the same icon-sized box as in the
                            // labelled layout, so its size in the head does not change.
                            Box(
                                modifier = Modifier.size(Dimens.IconSizeDefaults.iconSize()),
                                contentAlignment = Alignment.Center
                            ) {
                                Box(
                                    modifier = Modifier
                                        .size(8.dp)
                                        .clip(shape = AppShapes.circle())
                                        .background(MaterialTheme.colorScheme.primary)
                                )
                            }
                        }
                    }

                    // The block icon fills an icon-sized box, the same footprint as the dot-only
                    // Location case.
                    PinState.OptInManual -> {
                        Box(
                            contentAlignment = Alignment.Center
                        ) {
                            Box(
                                modifier = Modifier.size(Dimens.IconSizeDefaults.iconSize()),
                                contentAlignment = Alignment.Center
                            ) {
                                Icon(
                                    imageVector = Icons.Default.Block,
                                    contentDescription = "",
                                    modifier = Modifier.size(Dimens.IconSizeDefaults.iconSize()),
                                    tint = MaterialTheme.colorScheme.primary
                                )
                            }
                        }
                    }
                }
            }
        }

        // The stem is 18dp tall and 4dp thick in the head's color; clipping to a rounded shape
        // rounds its ends.
        VerticalDivider(
            modifier = Modifier
                .height(18.dp)
                .clip(shape = AppShapes.rounded()),
            thickness = 4.dp,
            color = MaterialTheme.colorScheme.secondary
        )

        // Oval "shadow" under the pin's stem
        val dotColor = MaterialTheme.colorScheme.secondary.copy(alpha = 0.8f)
        // The shadow animates separately from the head but follows the same pinState, so both
        // switch on the same state change.
        AnimatedContent(targetState = pinState, label = stringResource(2131820590)) { state ->
            when (state) {
                // While loading, the shadow sits 6dp lower and gains a darker inner oval.
                PinState.Loading -> {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // This spacer adds the 6dp gap between the stem and the shadow that the
                        // other states lack.
                        Spacer(modifier = Modifier.height(6.dp))
                        // The Box centers both canvases, so the 6×3dp oval sits in the middle of
                        // the 12×5dp one.
                        Box(
                            modifier = Modifier
                                .wrapContentSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            // copy(alpha = 0.1f) replaces the 0.8 alpha rather than scaling it, so
                            // this outer oval is drawn at 0.1. Its Size matches the canvas
                            // dimensions in pixels, so the oval fills the canvas.
                            Canvas(modifier = Modifier
                                .width(12.dp)
                                .height(5.dp), onDraw = {
                                drawOval(
                                    color = dotColor.copy(alpha = 0.1f),
                                    size = Size(12.dp.toPx(), 5.dp.toPx())
                                )
                            })
                            // The inner oval keeps dotColor's 0.8 alpha and is the visible core of
                            // the loading shadow.
                            Canvas(modifier = Modifier
                                .width(6.dp)
                                .height(3.dp), onDraw = {
                                drawOval(
                                    color = dotColor,
                                    size = Size(6.dp.toPx(), 3.dp.toPx())
                                )
                            })
                        }
                    }
                }

                else -> {
                    // In every other state the shadow is a single faint 10×4dp oval at 0.1 alpha,
                    // directly under the stem with no spacer.
                    Box(
                        modifier = Modifier
                            .wrapContentSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        Canvas(modifier = Modifier
                            .width(10.dp)
                            .height(4.dp), onDraw = {
                            drawOval(
                                color = dotColor.copy(alpha = 0.1f),
                                size = Size(10.dp.toPx(), 4.dp.toPx())
                            )
                        })
                    }
                }
            }
        }
    }
}
