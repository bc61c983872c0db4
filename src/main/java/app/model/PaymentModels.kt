package app.model

import ro.weldanix.base.domain.model.CreditCardIssuer
import ro.weldanix.base.domain.model.PaymentType

// The payments screen's models, as its mappers (app.mapping) build them.

/** A payment method as the payments screen lists it. */
data class PaymentMethod2(
    val paymentId: String,
    val paymentType: PaymentType,
    val paymentIdentifierForDisplay: String,
    val creditCardIssuer: CreditCardIssuer?,
)

/** A tip preset; the first entry (id 0, value 0) is "no tip". */
data class Tip2(
    val tipId: Int,
    val value: Int,
)

/** The sign of the user's balance. */
enum class BalanceState { Zero, Negative, Positive }

/** Whether the payment-methods section lists the methods or lets the user delete cards. */
enum class PaymentMethodsMode { Viewing, Editing }
