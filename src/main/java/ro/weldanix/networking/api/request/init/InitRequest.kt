package ro.weldanix.networking.api.request.init

import com.google.gson.annotations.SerializedName

/**
 * Init request.
 *
 * @param regId Registration ID.
 * @param language Language.
 * @param osType Device OS type.
 */
data class InitRequest(
    @SerializedName("reg_id") val regId: String,
    @SerializedName("lng") val language: String,
    @SerializedName("mobile_os_type") val osType: Int,
)
