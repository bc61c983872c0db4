package ratingbar

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Parameters used to configure look and feel of a [RatingBar].
 *
 * @param starConfig Configuration for a Star.
 * @param size The size of the star.
 * @param padding The internal spacing between the stars.
 * @param strokeWidth The width of the star outline.
 * @param style Visual configuration for the [RatingBar].
 * @param numStars Number of Stars in the rating bar
 * @param isIndicator Makes the rating bar an indicator.
 * @param stepSize [StepSize] for the rating selections.
 * @param hideInactiveStars Hides inactive stars.
 */
data class RatingBarConfig(
    val starConfig: StarConfig,
    val size: Dp = 38.dp,
    val padding: Dp = 2.dp,
    val strokeWidth: Float = 4f,
    val style: RatingBarStyle = RatingBarStyle.Default,
    val numStars: Int = 5,
    val isIndicator: Boolean = false,
    val stepSize: StepSize = StepSize.Default,
    val hideInactiveStars: Boolean = false,
)
