/*
 * Wraps a User payload in BaseResponse; its isSuccess parameter fills the superclass success slot.
 */
package ro.weldanix.networking.api.response.user

import ro.weldanix.networking.api.model.User
import ro.weldanix.networking.api.response.BaseResponse

class UserResponse(isSuccess: Boolean, message: List<String>, humanMessage: List<String>, totalTime: String, data: User) : BaseResponse<User>(isSuccess, message, humanMessage, totalTime, data)
