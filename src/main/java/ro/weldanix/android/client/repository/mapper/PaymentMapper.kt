/*
 * Contract for turning an init response into the PaymentItemModel for the user's payment method.
 */
package ro.weldanix.android.client.repository.mapper

import ro.weldanix.android.client.repository.models.PaymentItemModel
import ro.weldanix.android.client.repository.networking.response.InitResponse

interface PaymentMapper {
    operator fun invoke(initResponse: InitResponse): PaymentItemModel
}
