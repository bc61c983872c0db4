/*
 * Gson turns this into a JSON body holding only order_id.
 */
package ro.weldanix.android.client.repository.networking.request

import com.google.gson.annotations.SerializedName

data class Reject3DSecureConfirmationRequest(@SerializedName("order_id") val orderId: Int)
