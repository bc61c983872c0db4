/*
 * Supplies loading visuals: a spinner row sized like a list item, a full-screen spinner that takes
 * all touches, and an indeterminate linear bar. The bar runs four keyframed 0..1 floats on one
 * infinite transition. Each frame paints the full track, then each of two segments lying between
 * its grow and shrink fractions. The two private draw helpers turn fractions into pixels, mirror
 * them for right-to-left layouts and clamp endpoints so round caps stay inside the canvas.
 */
package app.ui.listitems

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.progressSemantics
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import ui.theme.AppColors
import ui.theme.IconSizeDefaults

/**
 * The canvas height is also passed as the stroke width, so this sets the bar thickness.
 */
private val IndicatorHeight = 4.dp
private val IndicatorWidth = 240.dp

/**
 * The row takes the list item icon height, so the spinner fills one item-sized slot at the end of
 * a list.
 */
@Composable
fun LoadingNextPageItem() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IconSizeDefaults.ListItem.height),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
    }
}

@Composable
fun GradientLinearProgressIndicator(modifier: Modifier = Modifier) {
    val primary = MaterialTheme.colorScheme.primary
    val track = MaterialTheme.colorScheme.background
    val gradientBrush = Brush.linearGradient(colors = listOf(track, primary, track))

    // A single transition keeps all four floats on the same 1800 ms clock, so the segments stay in
    // phase every cycle.
    val infiniteTransition = rememberInfiniteTransition("")

    // The head of the first segment goes from 0 to 1 in the first 750 ms, then holds at 1 until
    // the cycle restarts.
    val primaryLineGrow = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            keyframes {
                durationMillis = 1800
                0f at 0 using EaseInOutEasing
                1f at 750
            }
        ),
        label = "",
    )
    // The tail stays at 0 until 333 ms and reaches 1 at 1183 ms. Segment length is head minus
    // tail. At 750 ms the head is 1 and the tail is partway, so the segment shrinks toward the
    // right edge.
    val primaryLineShrink = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            keyframes {
                durationMillis = 1800
                0f at 333 using EaseInEasing
                1f at 1183
            }
        ),
        label = "",
    )
    // The second segment's head starts at 1000 ms, before the first segment has fully vanished at
    // 1183 ms, so the two overlap briefly.
    val secondaryLineGrow = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            keyframes {
                durationMillis = 1800
                0f at 1000 using EaseOutEasing
                1f at 1567
            }
        ),
        label = "",
    )
    val secondaryLineShrink = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            keyframes {
                durationMillis = 1800
                0f at 1267 using EaseInOutSoftEasing
                1f at 1800
            }
        ),
        label = "",
    )

    // progressSemantics with no value marks the bar as indeterminate progress for accessibility.
    val indicatorModifier = modifier
        .progressSemantics()
        .size(width = IndicatorWidth, height = IndicatorHeight)

    Canvas(modifier = indicatorModifier) {
        // The track is drawn first, so the segments paint over it.
        drawSolidBarSegment(0f, 1f, track, size.height)

        // This is skipped while head equals tail. That happens at 0 ms (both 0) and after 1183 ms
        // (both 1), so no dot is drawn.
        if (primaryLineGrow.value - primaryLineShrink.value > 0f) {
            drawGradientBarSegment(
                primaryLineGrow.value,
                primaryLineShrink.value,
                gradientBrush,
                size.height,
            )
        }

        if (secondaryLineGrow.value - secondaryLineShrink.value > 0f) {
            drawGradientBarSegment(
                secondaryLineGrow.value,
                secondaryLineShrink.value,
                gradientBrush,
                size.height,
            )
        }
    }
}

private val EaseInOutEasing = CubicBezierEasing(0.2f, 0f, 0.8f, 1f)
private val EaseInEasing = CubicBezierEasing(0.4f, 0f, 1f, 1f)
private val EaseOutEasing = CubicBezierEasing(0f, 0f, 0.65f, 1f)
private val EaseInOutSoftEasing = CubicBezierEasing(0.1f, 0f, 0.45f, 1f)

/**
 * Callers pass the head as sliceStart and the tail as sliceEnd, so the line runs from the larger
 * fraction back to the smaller one. At 240 px wide, with head 0.5 and tail 0.25, LTR gives 120 to
 * 60 and RTL gives 180 to 120.
 */
private fun DrawScope.drawGradientBarSegment(
    sliceStart: Float,
    sliceEnd: Float,
    brush: Brush,
    strokeWidth: Float
) {
    val width = size.width
    val height = size.height
    val baseline = height / 2f
    val ltr = layoutDirection == LayoutDirection.Ltr
    val originalStart = (if (ltr) sliceStart else 1 - sliceEnd) * width
    val originalEnd = (if (ltr) sliceEnd else 1 - sliceStart) * width

    // Callers pass the height as strokeWidth. If the canvas is narrower than that, the clamp range
    // below would be empty and coerceIn would throw, so a flat-capped line is drawn unclamped
    // instead.
    if (height > width) {
        drawLine(
            brush = brush,
            start = Offset(originalStart, baseline),
            end = Offset(originalEnd, baseline),
            strokeWidth = strokeWidth,
        )
        return
    }

    // Keep the round caps inside the canvas bounds
    val corner = strokeWidth / 2f
    // With height 4 px and width 240 px the range is 2..238. An endpoint at 0 moves to 2, so the
    // round cap's outer edge lands on the canvas edge.
    val coerced = (corner..(width - corner)).let { range ->
        originalStart.coerceIn(range) to originalEnd.coerceIn(range)
    }

    // Zero-length slices are dropped, so a bare round-cap dot is never drawn.
    if (abs(sliceEnd - sliceStart) > 0f) {
        drawLine(
            brush = brush,
            start = Offset(coerced.first, baseline),
            end = Offset(coerced.second, baseline),
            strokeWidth = strokeWidth,
            cap = StrokeCap.Round,
        )
    }
}

/**
 * This mirrors the gradient helper with a solid color. It is called with 0..1, so it fills the
 * track clamped to 2..238 px at 4 px height.
 */
private fun DrawScope.drawSolidBarSegment(
    sliceStart: Float,
    sliceEnd: Float,
    color: Color,
    strokeWidth: Float
) {
    val width = size.width
    val height = size.height
    val baseline = height / 2f
    val ltr = layoutDirection == LayoutDirection.Ltr
    val originalStart = (if (ltr) sliceStart else 1 - sliceEnd) * width
    val originalEnd = (if (ltr) sliceEnd else 1 - sliceStart) * width

    if (height > width) {
        drawLine(
            color = color,
            start = Offset(originalStart, baseline),
            end = Offset(originalEnd, baseline),
            strokeWidth = strokeWidth,
        )
        return
    }

    // Keep the round caps inside the canvas bounds
    val corner = strokeWidth / 2f
    val coerced = (corner..(width - corner)).let { range ->
        originalStart.coerceIn(range) to originalEnd.coerceIn(range)
    }

    if (abs(sliceEnd - sliceStart) > 0f) {
        drawLine(
            color = color,
            start = Offset(coerced.first, baseline),
            end = Offset(coerced.second, baseline),
            strokeWidth = strokeWidth,
            cap = StrokeCap.Round,
        )
    }
}


/**
 * Centres the bar with 16 dp side margins across the available width.
 */
@Composable
fun DriverSearchLoader(
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.Center
    ) {
        GradientLinearProgressIndicator(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
        )
    }
}

@Composable
fun FullScreenCircularLoader(
    backgroundColor: Color = AppColors.loaderBackground(),
) {
    // The source is remembered so it stays the same across recompositions. Null indication means
    // taps show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Swallows clicks so nothing underneath the loader can be touched
    val boxModifier = Modifier
        .fillMaxSize()
        .background(backgroundColor)
        .clickable(
            interactionSource = interactionSource,
            indication = null
        ) { }

    Box(
        modifier = boxModifier,
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            color = MaterialTheme.colorScheme.primary,
        )
    }
}
