/*
 * Rating and comment edits, plus the home, close and navigate-up clicks.
 */
package orderreview

/**
 * What the order review screen sends to its view model.
 */
sealed class OrderReviewAction

/**
 * The screen only sends whole star values from 1 to 5 as a Float.
 */
data class OnRatingChanged(val rating: Float) : OrderReviewAction()

data class OnCommentChanged(val comment: String) : OrderReviewAction()

object OnHomeClick : OrderReviewAction()

/**
 * The screen's close button: leaves without a review.
 */
object OnCloseClick : OrderReviewAction()

object OnNavigateUpClick : OrderReviewAction()
