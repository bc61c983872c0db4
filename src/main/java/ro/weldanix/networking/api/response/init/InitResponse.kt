/*
 * Specializes BaseResponse with an Init payload and forwards every envelope argument unchanged;
 * message must be non-null here.
 */
package ro.weldanix.networking.api.response.init

import ro.weldanix.networking.api.model.Init
import ro.weldanix.networking.api.response.BaseResponse

class InitResponse(status: Boolean,
                   message: List<String>,
                   humanMessage: List<String>,
                   totalTime: String,
                   data: Init) : BaseResponse<Init>(status, message, humanMessage, totalTime, data)
