/*
 * Dependency-injection entry point for the order review activity.
 */
package orderreview

import ro.weldanix.ui.order_review.OrderReviewActivity

/**
 * Injects the order review activity; the app container implements it.
 */
interface OrderReviewComponent {
    fun inject(activity: OrderReviewActivity)
}
