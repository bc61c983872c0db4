/*
 * Gson-mapped response for a reverse geocode call. The envelope fields pass straight to
 * BaseResponse, which is typed with Data as its payload. Every Data field is nullable, so keys
 * missing from the JSON arrive as null.
 */
package ro.weldanix.android.client.repository.networking.response

import com.google.gson.annotations.SerializedName

class ReverseGeocodeResponse(
    status: Boolean,
    data: Data,
    message: List<String>?,
    humanMessage: List<String>?,
    totalTime: String?
) : BaseResponse<ReverseGeocodeResponse.Data>(status, data, message, humanMessage, totalTime) {
    data class Data(
        val name: String?,
        val info: String?,
        val id: String?,
        @SerializedName("street_name")
        val streetName: String?,
        @SerializedName("street_no")
        val streetNumber: String?,
        @SerializedName("block_name")
        val apartmentBuilding: String?,
        @SerializedName("stair_no")
        val apartmentBuildingNumber: String?,
        val town: String?,
        val country: String?,
        val latitude: Double?,
        val longitude: Double?,
        @SerializedName("is_favorite")
        val isFavorite: Int?
    )
}
