package app.ui.listitems

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager

/**
 * A [Modifier] that clears the focus from any `TextField` when the keyboard is dismissed.
 * Useful when you want `TextFields` to lose focus when the keyboard is dismissed by the keyboard button.
 */
fun Modifier.clearFocusOnKeyboardDismiss(): Modifier = composed {
    this.run {
        ClearFocusOnDismiss.run { applyClearFocusOnDismiss() }
    }
}

/**
 * A Modifier that requests focus when tapping on the current composable
 *
 * @param focusRequester The FocusRequester that will be requesting the focus
 * @param block The block executed when the current composable is focused
 */
fun Modifier.requestFocusOnTap(focusRequester: FocusRequester, block: () -> Unit): Modifier {
    // focusRequester must come before focusTarget to attach to that target, and onFocusChanged
    // placed before it observes that target. block runs on each gain of focus, not on each tap.
    return this.focusRequester(focusRequester)
        .onFocusChanged { focusState -> if (focusState.isFocused) block() }
        .focusTarget()
        .pointerInput(Unit) {
            // A tap only requests focus. Tapping a node that already has focus does not run block
            // again.
            detectTapGestures(
                onTap = {
                    focusRequester.requestFocus()
                }
            )
        }
}

/**
 * A [Modifier] to handle common loading state with shimmerEffect.
 *
 * @param translation A translation that will be used for an animated loading effect
 * @param gradientLength vertical length of the gradient.
 * @param durationMillis duration of animation in milli seconds.
 */
fun Modifier.shimmerLoadingAnimation(
    translation: Int = 500,
    gradientLength: Float = 270f,
    durationMillis: Int = 1000
): Modifier {
    return composed {
        val baseColor = MaterialTheme.colorScheme.background
        // The alphas are symmetric, 0.3 to 1.0 and back, so the brightest stripe sits mid-band.
        val shimmerColors = listOf(
            baseColor.copy(alpha = 0.3f),
            baseColor.copy(alpha = 0.5f),
            baseColor.copy(alpha = 1.0f),
            baseColor.copy(alpha = 0.5f),
            baseColor.copy(alpha = 0.3f),
        )

        // With the defaults, the value runs 0 to 1500 over 1000 ms, then restarts. The band spans
        // x = value - 500 to value, so it sweeps from -500..0 to 1000..1500 while slanting down to
        // y = 270 px.
        val transition = rememberInfiniteTransition("")
        val translateAnimation by transition.animateFloat(
            initialValue = 0f,
            targetValue = (translation + durationMillis).toFloat(),
            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis = durationMillis,
                    easing = LinearEasing
                ),
                repeatMode = RepeatMode.Restart
            ),
            label = "Shimmer loading animation"
        )
        background(
            brush =
            Brush.linearGradient(
                colors = shimmerColors,
                start = Offset(
                    x = translateAnimation - translation.toFloat(),
                    y = 0f
                ),
                end = Offset(
                    x = translateAnimation,
                    y = gradientLength
                )
            )
        )
    }
}

/**
 * Focus is cleared only when the keyboard goes from shown to hidden during one focus session.
 * Gaining focus while the keyboard is still hidden must not clear it at once.
 */
private object ClearFocusOnDismiss {
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun Modifier.applyClearFocusOnDismiss(): Modifier = this.run {
        var isFocused: Boolean by remember { mutableStateOf(false) }
        var hasFocus: Boolean by remember { mutableStateOf(false) }

        // Keyboard visibility is observed only while focused. Losing focus removes the effect from
        // composition.
        if (isFocused) {
            val imeIsVisible = WindowInsets.isImeVisible
            val focusManager = LocalFocusManager.current

            // Keyed on imeIsVisible, so it reruns on each show or hide. The first run with the
            // keyboard hidden leaves focus alone because hasFocus is still false.
            LaunchedEffect(imeIsVisible) {
                if (imeIsVisible) {
                    hasFocus = true
                } else {
                    if (hasFocus) {
                        focusManager.clearFocus()
                    }
                }
            }
        }

        onFocusEvent { focusState ->
            if (isFocused != focusState.isFocused) {
                isFocused = focusState.isFocused
                if (isFocused) {
                    // Reset on each new focus, so a keyboard hide left over from an earlier
                    // session cannot clear this one.
                    hasFocus = false
                }
            }
        }
    }
}
