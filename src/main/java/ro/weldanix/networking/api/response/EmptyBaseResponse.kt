/*
 * Wraps the shared response envelope around an untyped, nullable data payload, passing every field
 * straight to BaseResponse.
 */
package ro.weldanix.networking.api.response

class EmptyBaseResponse(status: Boolean,
                        message: List<String>,
                        humanMessage: List<String>,
                        totalTime: String,
                        data: Any?) : BaseResponse<Any?>(status, message, humanMessage, totalTime, data)
