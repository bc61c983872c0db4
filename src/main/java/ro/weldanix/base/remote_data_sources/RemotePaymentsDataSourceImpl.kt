/*
 * Loads tips and payment methods from the payments service and sends set-default and delete
 * requests, using the two mappers to turn network objects into domain models. Every method follows
 * the same pattern. It calls the service, and on a successful response it unwraps the body with
 * !!, so a missing body fails with a NullPointerException. Any unsuccessful response throws an
 * HttpException that carries the response. Both tip methods call the same tips endpoint, and both
 * summary methods call the same summary endpoint, so each "preferred" lookup fetches the full list
 * and filters it on the client.
 */
package ro.weldanix.base.remote_data_sources

import retrofit2.HttpException
import ro.weldanix.base.domain.mapper.PaymentMethodMapper
import ro.weldanix.base.domain.mapper.TipMapper
import ro.weldanix.base.domain.model.PaymentMethod
import ro.weldanix.base.domain.model.PaymentsSummary
import ro.weldanix.base.domain.model.Tip
import ro.weldanix.networking.api.PaymentsService
import ro.weldanix.networking.api.request.payments.DeletePaymentMethodRequest
import ro.weldanix.networking.api.request.payments.SetDefaultPaymentMethodRequest
import ro.weldanix.networking.api.request.payments.SetDefaultTipRequest

class RemotePaymentsDataSourceImpl(private val paymentsService: PaymentsService,
                                   private val paymentMethodMapper: PaymentMethodMapper,
                                   private val tipMapper: TipMapper) : RemotePaymentsDataSource {

    /**
     * Maps every tip in response order, so an empty data list yields an empty list.
     */
    override suspend fun getTips(): List<Tip> {
        val response = paymentsService.getClientTips()
        if (response.isSuccessful) {
            val tips = response.body()!!.data
            return tips.map { tipMapper.mapToDomain(it) }
        } else {
            throw HttpException(response)
        }
    }

    /**
     * Returns the first tip whose isDefault is set, so if several are flagged the earliest wins,
     * and if none is flagged it returns null; for tips [A(false), B(true), C(true)] the result is
     * B.
     */
    override suspend fun getPreferredTip(): Tip? {
        val response = paymentsService.getClientTips()
        if (response.isSuccessful) {
            val tips = response.body()!!.data
            tips.forEach {
                if (it.isDefault)
                    return tipMapper.mapToDomain(it)
            }
            return null
        } else {
            throw HttpException(response)
        }
    }

    override suspend fun setDefaultTip(tipId: Int) {
        val requestBody = SetDefaultTipRequest(tipId)

        val response = paymentsService.setDefaultTip(requestBody)
        if (response.isSuccessful) {
            // The unwrapped body is discarded and only makes an empty successful response fail;
            // the method otherwise returns Unit.
            response.body()!!
        } else {
            throw HttpException(response)
        }
    }

    override suspend fun getPaymentsSummary(): PaymentsSummary {
        val response = paymentsService.getPaymentsSummary()
        if (response.isSuccessful) {
            val paymentsSummaryData = response.body()!!.data

            // selectedPaymentId and balance are copied unchanged, and selectedPaymentId is not
            // checked against paymentMethods, so it may match no entry.
            return PaymentsSummary(
                selectedPaymentId = paymentsSummaryData.selectedPaymentId,
                paymentMethods = paymentsSummaryData.paymentMethods.map { paymentMethodMapper.mapToDomain(it) },
                balance = paymentsSummaryData.balance
            )
        } else {
            throw HttpException(response)
        }
    }

    override suspend fun getPreferredPaymentMethod(): PaymentMethod? {
        val response = paymentsService.getPaymentsSummary()
        if (response.isSuccessful) {
            // Unlike getPaymentsSummary, this matches selectedPaymentId against each method's id
            // before mapping, so only the matching entry is mapped.
            val paymentsSummaryData = response.body()!!.data
            // firstOrNull gives null when no method has the selected id, including
            // when the list is empty; null is returned here.
            return paymentsSummaryData.paymentMethods.firstOrNull { it.id == paymentsSummaryData.selectedPaymentId }
                ?.let { paymentMethodMapper.mapToDomain(it) }
        } else {
            throw HttpException(response)
        }
    }

    override suspend fun setDefaultPaymentMethod(paymentMethodId: String) {
        val requestBody = SetDefaultPaymentMethodRequest(paymentMethodId)

        val response = paymentsService.setDefaultPaymentMethod(requestBody)
        if (response.isSuccessful) {
            // Discarded as in setDefaultTip, so success means a non-empty body with a successful
            // status.
            response.body()!!
        } else {
            throw HttpException(response)
        }
    }

    override suspend fun deletePaymentMethod(paymentMethodId: String) {
        val requestBody = DeletePaymentMethodRequest(paymentMethodId)

        val response = paymentsService.deletePaymentMethod(requestBody)
        if (response.isSuccessful) {
            // Discarded as in setDefaultTip, so success means a non-empty body with a successful
            // status.
            response.body()!!
        } else {
            throw HttpException(response)
        }
    }
}
