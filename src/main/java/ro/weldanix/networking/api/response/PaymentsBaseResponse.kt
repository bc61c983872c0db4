/*
 * Declares the generic payments envelope, where message and title are single strings rather than
 * the lists used by BaseResponse, and each subclass picks the data type D.
 */
package ro.weldanix.networking.api.response

import com.google.gson.annotations.SerializedName

abstract class PaymentsBaseResponse<D>(@SerializedName("status") val status: Boolean,
                                       @SerializedName("message") val message: String,
                                       @SerializedName("title") val title: String,
                                       @SerializedName("data") open val data: D)
