/*
 * Response to user activation whose data is a list of strings, carried in BaseResponse.
 */
package ro.weldanix.networking.api.response.user

import ro.weldanix.networking.api.response.BaseResponse

class ActivateUserResponse(success: Boolean, message: List<String>, humanMessage: List<String>, totalTime: String, data: List<String>): BaseResponse<List<String>>(success, message, humanMessage, totalTime, data)
