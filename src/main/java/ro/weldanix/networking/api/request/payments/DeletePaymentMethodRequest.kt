/*
 * Gson request body whose paymentMethodId is serialized under the JSON key deleteId.
 */
package ro.weldanix.networking.api.request.payments

import com.google.gson.annotations.SerializedName

data class DeletePaymentMethodRequest(
    @SerializedName("deleteId")
    val paymentMethodId: String,
)
