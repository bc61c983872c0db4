/*
 * Builds the PaymentItemModel from the payment method and tips in an init response. It picks an
 * icon, strips the info text and resolves the numeric type through getPaymentType.
 */
package ro.weldanix.android.client.repository.mapper

import androidx.annotation.DrawableRes

import ro.weldanix.android.client.R
import ro.weldanix.android.client.repository.models.PaymentItemModel
import ro.weldanix.android.client.repository.networking.response.InitResponse

class PaymentMapperImpl : PaymentMapper {

    /**
     * The corporate type is checked first, so a corporate payment whose provider is "visa" still
     * gets the corporate icon. Providers are compared exactly, so "Visa" falls through to the
     * default card icon.
     */
    @DrawableRes
    private fun getTenderImage(type: Int, provider: String) =
        when  {
            type == PaymentType.CORPORATE.code -> R.drawable.ic_corporate_payment
            provider == "visa" -> R.drawable.ic_payment_card_visa
            provider == "mastercard" -> R.drawable.ic_payment_card_mastercard
            provider == "lei" -> R.drawable.ic_payment_cash
            else -> R.drawable.ic_payment_card_default
        }

    override operator fun invoke(initResponse: InitResponse): PaymentItemModel {
        return with(initResponse.data) {
            // paymentInfo keeps only ASCII letters, digits and spaces, so "**** 1234" becomes "
            // 1234". Tips are converted with toInt.
            PaymentItemModel(
                tenderImage = getTenderImage(paymentMethod.type.toInt(), paymentMethod.provider),
                paymentInfo = paymentMethod.info.replace("[^A-Za-z0-9 ]".toRegex(), ""),
                paymentType = getPaymentType(paymentMethod.type),
                tips = tips.toInt()
            )
        }
    }

}
