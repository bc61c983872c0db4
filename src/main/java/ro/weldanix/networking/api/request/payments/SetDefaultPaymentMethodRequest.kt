/*
 * Gson request body whose paymentMethodId is serialized under the JSON key methodId.
 */
package ro.weldanix.networking.api.request.payments

import com.google.gson.annotations.SerializedName

data class SetDefaultPaymentMethodRequest(
    @SerializedName("methodId")
    val paymentMethodId: String,
)
