/*
 * Reads the preferred payment method and preferred tip on the IO context and wraps them in a
 * PaymentPreference, reporting the outcome through its own sealed Result instead of throwing.
 */
package ro.weldanix.base.use_cases

import kotlinx.coroutines.withContext
import ro.weldanix.base.ResultUseCase
import ro.weldanix.base.di.IOCoroutineContext
import ro.weldanix.base.domain.model.PaymentPreference
import ro.weldanix.base.repository.payments.PaymentsRepository
import kotlin.coroutines.CoroutineContext

class FetchPaymentPreferenceUseCase(
    private val paymentsRepository: PaymentsRepository,
    @IOCoroutineContext private val ioDispatcher: CoroutineContext
) : ResultUseCase<Unit, FetchPaymentPreferenceUseCase.Result>() {
    override suspend fun doWork(params: Unit) = withContext(ioDispatcher) {
        // Both reads share one try, so a failure in either, including the tip read after a
        // successful method read, returns Error and drops the method.
        try {
            val method = paymentsRepository.getPreferredPaymentMethod()
            val tip = paymentsRepository.getPreferredTip()
            Result.Success(PaymentPreference(method, tip))
        } catch (throwable: Throwable) {
            Result.Error(throwable)
        }
    }

    /**
     * Success and Error are the only outcomes doWork produces.
     */
    sealed class Result {
        data class Success(val paymentPreference: PaymentPreference) : Result()
        data class Error(val error: Throwable) : Result()
    }
}
