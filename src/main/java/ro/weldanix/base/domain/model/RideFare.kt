/*
 * Keeps fare values as text; the card minimum has a default when omitted.
 */
package ro.weldanix.base.domain.model

data class RideFare(
    val minFare: String,
    val maxFare: String,
    val cardMinFare: String = "14",
)
