/*
 * Gson-mapped ride info response whose Data payload goes to BaseResponse; distance and duration
 * are non-null Doubles, while path, min and max may be null.
 */
package ro.weldanix.android.client.repository.networking.response

class RideInfoResponse(
    status: Boolean,
    data: Data,
    message: List<String>?,
    humanMessage: List<String>?,
    totalTime: String?
) : BaseResponse<RideInfoResponse.Data>(status, data, message, humanMessage, totalTime) {
    data class Data(
        val path:String?,
        val distance:Double,
        val min:String?,
        val max:String?,
        val duration:Double
    )
}
