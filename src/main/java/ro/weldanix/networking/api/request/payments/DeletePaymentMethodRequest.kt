package ro.weldanix.networking.api.request.payments

import h4.SerializedName

/**
 * The wire key is camelCase "deleteId", unlike the snake_case order requests.
 */
data class DeletePaymentMethodRequest(
    @SerializedName("deleteId")
    val paymentMethodId: String,
)
