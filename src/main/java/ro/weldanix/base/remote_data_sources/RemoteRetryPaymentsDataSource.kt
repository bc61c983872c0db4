/*
 * Retries payment for one order, keyed by a String UUID instead of the Int order id used
 * elsewhere.
 */
package ro.weldanix.base.remote_data_sources


import ro.weldanix.base.domain.model.RetryPaymentsStatusCode

interface RemoteRetryPaymentsDataSource {
    /**
     * Resolves to a status code from the mapper rather than a raw response.
     */
    suspend fun retryPayments(orderUuid: String): RetryPaymentsStatusCode
}
