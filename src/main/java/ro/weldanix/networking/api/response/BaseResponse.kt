package ro.weldanix.networking.api.response

import h4.c_2

/**
 * Each field is bound to the JSON key named in its c_2 annotation; humanMessage and totalTime
 * default to empty when built directly.
 */
abstract class BaseResponse<D> (@c_2("status") val status: Boolean,
                                @c_2("message") val message: List<String>?,
                                @c_2("human_message") val humanMessage: List<String> = emptyList(),
                                @c_2("total_time") val totalTime: String = "",
                                @c_2("data") open val data: D)
