/*
 * Wraps the PhoneVerificationData from a phone update call in BaseResponse, forwarding status,
 * messages, timing and data unchanged.
 */
package ro.weldanix.networking.api.response.user

import ro.weldanix.networking.api.model.PhoneVerificationData
import ro.weldanix.networking.api.response.BaseResponse

class UpdatePhoneResponse(success: Boolean, message: List<String>, humanMessage: List<String>, totalTime: String, data: PhoneVerificationData): BaseResponse<PhoneVerificationData>(success, message, humanMessage, totalTime, data)
