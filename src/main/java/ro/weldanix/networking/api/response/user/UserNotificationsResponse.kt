/*
 * Carries a UserNotifications payload in BaseResponse, passing the success flag, both message
 * lists, timing and data through.
 */
package ro.weldanix.networking.api.response.user

import ro.weldanix.networking.api.model.UserNotifications
import ro.weldanix.networking.api.response.BaseResponse

class UserNotificationsResponse(success: Boolean, message: List<String>, humanMessage: List<String>, totalTime: String, data: UserNotifications): BaseResponse<UserNotifications>(success, message, humanMessage, totalTime, data)
