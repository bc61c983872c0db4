package orderreview

/**
 * One-off events of the order review screen.
 */
sealed class OrderReviewEvent

/**
 * Leave the screen: the review was sent or skipped, or there is no order to review.
 */
object ReviewFinished : OrderReviewEvent()
