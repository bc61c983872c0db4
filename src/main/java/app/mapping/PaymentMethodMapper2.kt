/*
 * Copies each domain payment method into a PaymentMethod2 and returns two lists. The first holds
 * every method and the second holds only the credit-card ones.
 */
package app.mapping

import app.model.PaymentMethod2
import ro.weldanix.base.domain.model.PaymentMethod
import ro.weldanix.base.domain.model.PaymentType

class PaymentMethodMapper2 {

    fun mapPayments(domainPayments: List<PaymentMethod>): Pair<List<PaymentMethod2>, List<PaymentMethod2>> {
        val apiPayments = domainPayments.map { payment ->
            PaymentMethod2(
                paymentId = payment.paymentId,
                paymentType = payment.paymentType,
                paymentIdentifierForDisplay = payment.paymentIdentifierForDisplay,
                creditCardIssuer = payment.creditCardIssuer
            )
        }

        // The second list is filtered from the list already mapped, so it holds the same
        // PaymentMethod2 instances as the first and keeps the input order.
        return Pair(
            apiPayments,
            apiPayments.filter { it.paymentType == PaymentType.CreditCard }
        )
    }
}
