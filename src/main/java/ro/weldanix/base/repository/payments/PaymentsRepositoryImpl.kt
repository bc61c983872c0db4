/*
 * Carries out payment-method, tip, summary and retry requests by passing each one to a remote data
 * source and returning its result unchanged. Retries go to the retry data source, and every other
 * call goes to the payments data source. Each method wraps its single call in the same try/catch,
 * so any Exception raised is handed to appErrorHandler and whatever it returns is thrown instead.
 * No state is kept between calls, so they can be made in any order.
 */
package ro.weldanix.base.repository.payments

import ro.weldanix.base.error_handler.AppErrorHandler
import ro.weldanix.base.domain.model.PaymentMethod
import ro.weldanix.base.domain.model.PaymentsSummary
import ro.weldanix.base.domain.model.RetryPaymentsStatusCode
import ro.weldanix.base.domain.model.Tip
import ro.weldanix.base.remote_data_sources.RemotePaymentsDataSource
import ro.weldanix.base.remote_data_sources.RemoteRetryPaymentsDataSource

class PaymentsRepositoryImpl(
        private val remotePaymentsDataSource: RemotePaymentsDataSource,
        private val remoteRetryPaymentsDataSource: RemoteRetryPaymentsDataSource,
        private val appErrorHandler: AppErrorHandler
) : PaymentsRepository {

    override suspend fun deletePayment(paymentMethodId: String) {
        try {
            remotePaymentsDataSource.deletePaymentMethod(paymentMethodId)
        } catch (e: Exception) {
            // appErrorHandler is called as a function and its result is thrown, so callers only
            // ever see the exception it maps e to.
            throw appErrorHandler(e)
        }
    }

    override suspend fun getPaymentsSummary(): PaymentsSummary {
        try {
            return remotePaymentsDataSource.getPaymentsSummary()
        } catch (e: Exception) {
            throw appErrorHandler(e)
        }
    }

    override suspend fun getPreferredPaymentMethod(): PaymentMethod {
        try {
            // A null preferred method makes !! throw a NullPointerException inside the try, so
            // that case also reaches appErrorHandler.
            return remotePaymentsDataSource.getPreferredPaymentMethod()!!
        } catch (e: Exception) {
            throw appErrorHandler(e)
        }
    }

    override suspend fun getPreferredTip(): Tip {
        try {
            // Falls back to a default tip when none is set
            return remotePaymentsDataSource.getPreferredTip() ?: Tip()
        } catch (e: Exception) {
            throw appErrorHandler(e)
        }
    }

    override suspend fun getTips(): List<Tip> {
        try {
            return remotePaymentsDataSource.getTips()
        } catch (e: Exception) {
            throw appErrorHandler(e)
        }
    }

    /**
     * Unlike the other methods, this one uses the retry data source and passes its status code
     * back as is.
     */
    override suspend fun retryPayments(paymentMethodId: String): RetryPaymentsStatusCode {
        try {
            return remoteRetryPaymentsDataSource.retryPayments(paymentMethodId)
        } catch (e: Exception) {
            throw appErrorHandler(e)
        }
    }

    override suspend fun setDefaultPaymentMethod(paymentMethodId: String) {
        try {
            remotePaymentsDataSource.setDefaultPaymentMethod(paymentMethodId)
        } catch (e: Exception) {
            throw appErrorHandler(e)
        }
    }

    /**
     * amount is forwarded without any range check at this level.
     */
    override suspend fun setDefaultTip(amount: Int) {
        try {
            remotePaymentsDataSource.setDefaultTip(amount)
        } catch (e: Exception) {
            throw appErrorHandler(e)
        }
    }

}
