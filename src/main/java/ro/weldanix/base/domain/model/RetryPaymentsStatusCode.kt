/*
 * Declares a sealed base type with no members of its own.
 */
package ro.weldanix.base.domain.model

sealed class RetryPaymentsStatusCode
