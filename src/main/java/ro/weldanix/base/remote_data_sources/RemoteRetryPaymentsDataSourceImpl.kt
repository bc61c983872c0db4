/*
 * Asks the remote service to retry a payment and turns the reply into a domain status code. An
 * unsuccessful HTTP response is thrown as HttpException; otherwise the first entry's payment code
 * goes through the mapper.
 */
package ro.weldanix.base.remote_data_sources

import retrofit2.HttpException
import ro.weldanix.base.domain.mapper.RetryPaymentsStatusCodeMapper
import ro.weldanix.base.domain.model.RetryPaymentsStatusCode
import ro.weldanix.networking.api.RetryPaymentsService

class RemoteRetryPaymentsDataSourceImpl(
    private val retryPaymentsService: RetryPaymentsService,
    private val retryPaymentsStatusCodeMapper: RetryPaymentsStatusCodeMapper
) : RemoteRetryPaymentsDataSource {
    override suspend fun retryPayments(paymentId: String): RetryPaymentsStatusCode {
        val response = retryPaymentsService.retryPayments(paymentId)
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
        // If the data list is empty, -1 is passed to the mapper instead.
        val paymentCode = response.body()!!.data.firstOrNull()?.paymentCode ?: -1

        return retryPaymentsStatusCodeMapper.mapToDomain(paymentCode)
    }
}
