/*
 * Supplies the spring for animating a Dp width in a Transition; segment is ignored, so every
 * change uses stiffness 1500.
 */
package app.payments

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

internal object TipIndicatorWidthSpringSpec {
    @Composable
    fun spec(segment: Transition.Segment<*>): FiniteAnimationSpec<Dp> = spring(
        stiffness = 1_500f
    )
}
