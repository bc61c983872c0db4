/*
 * Gson-mapped response for a place details lookup, with Data passed to BaseResponse as its payload
 * alongside the envelope fields.
 */
package ro.weldanix.android.client.repository.networking.response

import com.google.gson.annotations.SerializedName

class SearchPlaceDetailsResponse(
    status: Boolean,
    data: Data,
    message: List<String>?,
    humanMessage: List<String>?,
    totalTime: String?
) : BaseResponse<SearchPlaceDetailsResponse.Data>(status, data, message, humanMessage, totalTime) {
    /**
     * Holds the same fields and snake_case keys as ReverseGeocodeResponse.Data, so both read
     * identical JSON. Declaring id first only changes the positional constructor and componentN
     * order.
     */
    data class Data(
        val id: String?,
        val name: String?,
        val info: String?,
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
