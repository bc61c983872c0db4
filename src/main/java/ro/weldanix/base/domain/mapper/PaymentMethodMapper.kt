/*
 * Translates payment methods between the server payload, the database row and the domain model.
 * Both the server and the database use the integer type codes 1 for cash, 2 for card and 4 for
 * corporate. On reading, the code is turned into a PaymentType, and any other code throws
 * IllegalArgumentException, VOUCHER_PAYMENT_METHOD (6) included. On writing, mapToNetwork turns
 * the type back into its code, and the card issuer is stored as text. That text is read back
 * through the same case-insensitive match against "visa" and "mastercard".
 */
package ro.weldanix.base.domain.mapper

import ro.weldanix.base.domain.model.CreditCardIssuer
import ro.weldanix.base.domain.model.PaymentMethod
import ro.weldanix.base.domain.model.PaymentType
import ro.weldanix.persistance.db.entity.PaymentMethod as PaymentMethodEntity

class PaymentMethodMapper {
    /**
     * The display identifier and the issuer are derived from the payload's info and provider; see
     * toPaymentIdentifierForDisplay and toCreditCardIssuer.
     */
    fun mapToDomain(paymentMethod: ro.weldanix.networking.api.model.PaymentMethod): PaymentMethod {
        return PaymentMethod(
            paymentId = paymentMethod.id,
            paymentType = paymentMethod.type.toPaymentType(),
            paymentIdentifierForDisplay = paymentMethod.toPaymentIdentifierForDisplay(),
            creditCardIssuer = paymentMethod.provider.toCreditCardIssuer(),
            expirationDate = paymentMethod.tokenExpiration
        )
    }

    fun mapToDomain(entity: ro.weldanix.persistance.db.entity.PaymentMethod): PaymentMethod {
        return PaymentMethod(
            paymentId = entity.paymentId,
            paymentType = entity.paymentType.toPaymentType(),
            paymentIdentifierForDisplay = entity.paymentIdentifierForDisplay,
            creditCardIssuer = entity.creditCardIssuer?.toCreditCardIssuer(),
            expirationDate = entity.expirationDate
        )
    }

    /**
     * Builds a placeholder from a bare type code, with an empty id and identifier and no issuer or
     * expiry. An unsupported code throws.
     */
    fun mapToDomain(paymentMethodType: Int): PaymentMethod {
        return PaymentMethod(
            paymentId = "",
            paymentType = paymentMethodType.toPaymentType(),
            paymentIdentifierForDisplay = "",
            creditCardIssuer = null,
            expirationDate = null
        )
    }

    /**
     * The type is stored as its network code, which toPaymentType reverses when the row is read.
     * An unknown issuer is stored as null.
     */
    fun mapToEntity(paymentMethod: PaymentMethod): ro.weldanix.persistance.db.entity.PaymentMethod {
        return PaymentMethodEntity(
            paymentId = paymentMethod.paymentId,
            paymentType = mapToNetwork(paymentMethod.paymentType),
            paymentIdentifierForDisplay = paymentMethod.paymentIdentifierForDisplay,
            creditCardIssuer = paymentMethod.creditCardIssuer?.name,
            expirationDate = paymentMethod.expirationDate
        )
    }

    /**
     * The when covers every PaymentType without an else branch, so a new type won't compile until
     * it is given a code. The numbers match the companion constants.
     */
    fun mapToNetwork(paymentType: PaymentType): Int {
        return when (paymentType) {
            PaymentType.Cash -> 1
            PaymentType.CreditCard -> 2
            PaymentType.Corporate -> 4
        }
    }

    //region Private functions
    private fun ro.weldanix.networking.api.model.PaymentMethod.toPaymentIdentifierForDisplay(): String {
        // For cards only the digits of info are kept, e.g. "**** 1234" gives "1234". Corporate
        // shows info unchanged, and cash or any other type shows an empty string.
        return when (type) {
            CARD_PAYMENT_METHOD -> {
                val builder = StringBuilder()
                info.forEach { character ->
                    if (character.isDigit()) builder.append(character)
                }
                builder.toString()
            }
            CORPORATE_PAYMENT_METHOD -> info
            else -> ""
        }
    }

    private fun String.toCreditCardIssuer(): CreditCardIssuer? {
        // Lowercasing lets "VISA" or "Visa" match. Any unrecognised provider gives null instead of
        // failing.
        return when(lowercase()) {
            VISA_PAYMENT_PROVIDER -> CreditCardIssuer.Visa
            MASTERCARD_PAYMENT_PROVIDER -> CreditCardIssuer.MasterCard
            else -> null
        }
    }

    private fun Int.toPaymentType(): PaymentType {
        // Only 1, 2 and 4 are accepted. Any other code throws, so one such code in a server list
        // or stored row stops that whole mapping call.
        return when (this) {
            CASH_PAYMENT_METHOD -> PaymentType.Cash
            CARD_PAYMENT_METHOD -> PaymentType.CreditCard
            CORPORATE_PAYMENT_METHOD -> PaymentType.Corporate
            else -> throw IllegalArgumentException("Unsupported payment type")
        }
    }

    //endregion

    companion object {
        const val CARD_PAYMENT_METHOD = 2
        const val CORPORATE_PAYMENT_METHOD = 4
        const val CASH_PAYMENT_METHOD = 1
        const val VOUCHER_PAYMENT_METHOD = 6
        const val VISA_PAYMENT_PROVIDER = "visa"
        const val MASTERCARD_PAYMENT_PROVIDER = "mastercard"
    }
}
