/*
 * Holds one page of a paginated notification list as Gson reads it, with the items under data.
 */
package ro.weldanix.networking.api.model

import com.google.gson.annotations.SerializedName

/**
 * from and to are typed Any, so Gson stores a JSON number there as a Double.
 */
data class UserNotifications(
    @SerializedName("current_page") val currentPage: Int,
    @SerializedName("data") val notifications: List<Notification>,
    @SerializedName("from") val from: Any,
    @SerializedName("to") val to: Any,
    @SerializedName("last_page") val lastPage: Int,
    @SerializedName("prev_page_url") val prevPageUrl: String,
    @SerializedName("next_page_url") val nextPageUrl: String,
    @SerializedName("path") val path: String,
    @SerializedName("per_page") val perPage: Int,
    @SerializedName("total") val total: Int
)
