package ro.weldanix.networking.api.response

import h4.c_2

/**
 * Unlike BaseResponse, message here is one string and there is a title field.
 */
abstract class PaymentsBaseResponse<D>(@c_2("status") val status: Boolean,
                                       @c_2("message") val message: String,
                                       @c_2("title") val title: String,
                                       @c_2("data") open val data: D)
