/*
 * Carries a submit click's rating, comment and force flag as an order-review action, equal and
 * hashed by all three.
 */
package orderreview

class OnSubmitClick(val rating: Float, val comment: String, val forceSubmit: Boolean) : OrderReviewAction() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnSubmitClick) return false
        if (rating.compareTo(other.rating) != 0) return false
        if (comment != other.comment) return false
        if (forceSubmit != other.forceSubmit) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in order, multiplying the running hash by 31 before adding each, so
        // swapped values usually hash differently.
        var result = rating.hashCode()
        result = 31 * result + comment.hashCode()
        result = 31 * result + forceSubmit.hashCode()
        return result
    }

    override fun toString(): String {
        return "OnSubmitClick(rating=$rating, comment=$comment, forceSubmit=$forceSubmit)"
    }
}
