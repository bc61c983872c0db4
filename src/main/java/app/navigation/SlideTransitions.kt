/*
 * Builds slide enter and exit transitions as extensions on AnimatedContentTransitionScope, so they
 * work for any content state type S. Each helper only picks a SlideDirection and hands the
 * caller's IntOffset spec to slideIntoContainer or slideOutOfContainer. The spec is a default
 * tween everywhere except slideInFromRight.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.IntOffset

/**
 * SlideDirection.Up moves incoming content upward, so it enters across the bottom edge.
 */
fun <S> AnimatedContentTransitionScope<S>.slideInFromBottom(
    animationSpec: FiniteAnimationSpec<IntOffset> = tween(),
): EnterTransition = slideIntoContainer(
    towards = AnimatedContentTransitionScope.SlideDirection.Up,
    animationSpec = animationSpec,
)

fun <S> AnimatedContentTransitionScope<S>.slideOutToBottom(
    animationSpec: FiniteAnimationSpec<IntOffset> = tween(),
) = slideOutOfContainer(
    towards = AnimatedContentTransitionScope.SlideDirection.Down,
    animationSpec = animationSpec,
)

fun <S> AnimatedContentTransitionScope<S>.slideInFromLeft(
    animationSpec: FiniteAnimationSpec<IntOffset> = tween(),
) = slideIntoContainer(
    towards = AnimatedContentTransitionScope.SlideDirection.Left,
    animationSpec = animationSpec,
)

fun <S> AnimatedContentTransitionScope<S>.slideOutToLeft(
    animationSpec: FiniteAnimationSpec<IntOffset> = tween(),
) = slideOutOfContainer(
    towards = AnimatedContentTransitionScope.SlideDirection.Left,
    animationSpec = animationSpec,
)

/**
 * The default spec waits 200 ms and then runs for zero ms, so content holds its starting offset
 * for 200 ms and then jumps into place without a visible slide.
 */
fun <S> AnimatedContentTransitionScope<S>.slideInFromRight(
    animationSpec: FiniteAnimationSpec<IntOffset> = tween(durationMillis = 0, delayMillis = 200),
) = slideIntoContainer(
    towards = AnimatedContentTransitionScope.SlideDirection.Right,
    animationSpec = animationSpec,
)

fun <S> AnimatedContentTransitionScope<S>.slideOutToRight(
    animationSpec: FiniteAnimationSpec<IntOffset> = tween(),
) = slideOutOfContainer(
    towards = AnimatedContentTransitionScope.SlideDirection.Right,
    animationSpec = animationSpec,
)
