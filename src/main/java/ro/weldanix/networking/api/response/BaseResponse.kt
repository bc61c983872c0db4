package ro.weldanix.networking.api.response

import com.google.gson.annotations.SerializedName

/**
 * Each field is bound to the JSON key named in its SerializedName annotation; humanMessage and totalTime
 * default to empty when built directly.
 */
abstract class BaseResponse<D> (@SerializedName("status") val status: Boolean,
                                @SerializedName("message") val message: List<String>?,
                                @SerializedName("human_message") val humanMessage: List<String> = emptyList(),
                                @SerializedName("total_time") val totalTime: String = "",
                                @SerializedName("data") open val data: D)
