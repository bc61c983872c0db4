/*
 * Holds a nullable pair of from and to indices as a search action, and compares, hashes and prints
 * it by those two values.
 */
package app.search

class SwapItineraryPositionsEvent(val fromIndex: Int?, val toIndex: Int?) :
  SearchActionMarker() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SwapItineraryPositionsEvent) return false
    if (fromIndex != other.fromIndex) return false
    if (toIndex != other.toIndex) return false
    return true
  }

  override fun hashCode(): Int {
    // A null index hashes as 0, so events with matching nulls hash and compare alike.
    var result = fromIndex?.hashCode() ?: 0
    result = 31 * result + (toIndex?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "OnSwapItineraryPositionsClick(" +
      "fromIndex=$fromIndex, " +
      "toIndex=$toIndex" +
      ")"
  }
}
