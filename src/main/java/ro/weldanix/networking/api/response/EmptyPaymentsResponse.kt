/*
 * Payments envelope carrying String data, where a null data argument is stored as an empty string.
 */
package ro.weldanix.networking.api.response

class EmptyPaymentsResponse(status: Boolean,
                            message: String,
                            title: String,
                            data: String?) :
        PaymentsBaseResponse<String>(status, message, title, data ?: "")
