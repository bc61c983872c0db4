/*
 * Remote payment calls for payment methods and tips, each default chosen by id.
 */
package ro.weldanix.base.remote_data_sources



import java.io.IOException

import ro.weldanix.base.domain.model.PaymentMethod
import ro.weldanix.base.domain.model.PaymentsSummary
import ro.weldanix.base.domain.model.Tip

/**
 * Payment methods are identified by String ids while tips use int ids.
 */
interface RemotePaymentsDataSource {
    /**
     * Takes the String id, not a PaymentMethod.
     */
    suspend fun deletePaymentMethod(paymentMethodId: String)

    /**
     * Summary and preferred method declare IOException; the other calls do not.
     */
    @Throws(IOException::class)
    suspend fun getPaymentsSummary(): PaymentsSummary

    /**
     * May return null, unlike getPaymentsSummary's non-null result.
     */
    @Throws(IOException::class)
    suspend fun getPreferredPaymentMethod(): PaymentMethod?

    suspend fun getPreferredTip(): Tip?

    suspend fun getTips(): List<Tip>

    /**
     * Returns nothing; the new default is not echoed back.
     */
    suspend fun setDefaultPaymentMethod(paymentMethodId: String)

    suspend fun setDefaultTip(tipId: Int)
}
