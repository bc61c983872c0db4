/*
 * Carries the User from a Facebook login in BaseResponse, plus a nullable errors list that Gson
 * reads from the JSON key "errors".
 */
package ro.weldanix.networking.api.response.user

import com.google.gson.annotations.SerializedName
import ro.weldanix.networking.api.model.User
import ro.weldanix.networking.api.response.BaseResponse

class FacebookLoginResponse(success: Boolean, message: List<String>, humanMessage: List<String>, totalTime: String, data: User, @SerializedName("errors") val errors: List<String>?) : BaseResponse<User>(success, message, humanMessage, totalTime, data)
