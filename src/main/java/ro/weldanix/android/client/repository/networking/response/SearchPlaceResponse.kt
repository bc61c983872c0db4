/*
 * Describes the place-search reply that Gson fills from JSON: the shared BaseResponse envelope
 * carries a Data payload whose "data" array becomes the list of Place entries. Every Place field
 * is nullable, so a key absent from the JSON leaves that property null.
 */
package ro.weldanix.android.client.repository.networking.response

import com.google.gson.annotations.SerializedName

class SearchPlaceResponse(
    status: Boolean,
    data: Data,
    message: List<String>,
    humanMessage: List<String>,
    totalTime: String
) : BaseResponse<SearchPlaceResponse.Data>(status, data, message, humanMessage, totalTime) {

    data class Data(
        @SerializedName("data")
        val places: List<Place>
    )

    data class Place(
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
