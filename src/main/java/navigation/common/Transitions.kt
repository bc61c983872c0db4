/*
 * Extensions on AnimatedContentTransitionScope that wrap Compose's fade, expand, shrink and
 * container-slide animations, each with a default tween. Navigation graphs can pass them directly
 * as enter and exit transitions. Calling Compose's functions by full package name picks the
 * library versions rather than these same-named extensions.
 */
package navigation.common

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.ui.Alignment

/**
 * The graphs' fade, expand and top-slide transitions, the counterparts of the slides in
 * app.navigation's SlideTransitions.
 */
fun <S> AnimatedContentTransitionScope<S>.fadeIn(): EnterTransition =
    androidx.compose.animation.fadeIn(animationSpec = tween())

/**
 * A plain fade-out over tween's default duration, starting at once.
 */
fun <S> AnimatedContentTransitionScope<S>.fadeOut(): ExitTransition =
    androidx.compose.animation.fadeOut(animationSpec = tween())

/** Fades out after the entering screen's fade-in, so the two screens never both show half faded. */
fun <S> AnimatedContentTransitionScope<S>.fadeOutDelayed(): ExitTransition =
    androidx.compose.animation.fadeOut(animationSpec = tween(delayMillis = 300))

/**
 * The content is revealed from its top-centre edge.
 */
fun <S> AnimatedContentTransitionScope<S>.expandIn(): EnterTransition =
    androidx.compose.animation.expandIn(animationSpec = tween(), expandFrom = Alignment.TopCenter)

/**
 * Shrinks toward the top centre, the reverse of expandIn.
 */
fun <S> AnimatedContentTransitionScope<S>.shrinkOut(): ExitTransition =
    androidx.compose.animation.shrinkOut(animationSpec = tween(), shrinkTowards = Alignment.TopCenter)

/**
 * SlideDirection.Down moves the content down into place, so it enters from above.
 */
fun <S> AnimatedContentTransitionScope<S>.slideInFromTop(): EnterTransition = slideIntoContainer(
    towards = AnimatedContentTransitionScope.SlideDirection.Down,
    animationSpec = tween(),
)

/**
 * Slides up and out of the container; this is the exit paired with slideInFromTop.
 */
fun <S> AnimatedContentTransitionScope<S>.slideOutToTop(): ExitTransition = slideOutOfContainer(
    towards = AnimatedContentTransitionScope.SlideDirection.Up,
    animationSpec = tween(),
)
