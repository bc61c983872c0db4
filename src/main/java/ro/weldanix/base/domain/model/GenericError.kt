/*
 * RetryPaymentsStatusCode case that carries a numeric payment code and a string reason code.
 */
package ro.weldanix.base.domain.model

data class GenericError(
    val paymentCode: Int,
    val reasonCode: String
) : RetryPaymentsStatusCode()
