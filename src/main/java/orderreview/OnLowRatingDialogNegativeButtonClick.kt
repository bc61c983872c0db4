/*
 * Carries the rating and comment from a low-rating dialog's negative button as an order-review
 * action, compared and hashed by both values.
 */
package orderreview

class OnLowRatingDialogNegativeButtonClick(val rating: Float, val comment: String) : OrderReviewAction() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnLowRatingDialogNegativeButtonClick) return false
        // compareTo uses a total order, so NaN matches NaN and -0.0 differs from 0.0, which agrees
        // with Float.hashCode.
        if (rating.compareTo(other.rating) != 0) return false
        if (comment != other.comment) return false
        return true
    }

    override fun hashCode(): Int {
        var result = rating.hashCode()
        result = 31 * result + comment.hashCode()
        return result
    }

    override fun toString(): String {
        return "OnLowRatingDialogNegativeButtonClick(rating=$rating, comment=$comment)"
    }
}
