package ro.weldanix.networking.api.model

import com.google.gson.annotations.SerializedName

/**
 * Each property is bound to the JSON key named in its SerializedName annotation, so renaming a property is
 * safe but changing a key string breaks parsing. Only mobileOsType may be absent or null;
 * pricePerKm arrives as a string, not a number.
 */
data class Driver(
    @SerializedName("driver_id") val id: Int,
    @SerializedName("phone_no") val phoneNumber: String,
    @SerializedName("lastname") val lastName: String,
    @SerializedName("firstname") val firstName: String,
    @SerializedName("mobile_os_type") val mobileOsType: String?,
    @SerializedName("call_sign") val callSign: String,
    @SerializedName("price_per_km") val pricePerKm: String,
    @SerializedName("last_latitude") val latitude: Double,
    @SerializedName("last_longitude") val longitude: Double,
    @SerializedName("taxi_firm") val taxiFirm: String,
    @SerializedName("profile_picture_url") val profilePictureUrl: String,
    @SerializedName("rating") val rating: Float,
    @SerializedName("rating_perc") val ratingPercent: Double,
    @SerializedName("reviews") val reviews: Int,
    @SerializedName("car_model") val carModel: String,
    @SerializedName("currency_code") val currencyCode: String,
    @SerializedName("currency_name") val currencyName: String,
    @SerializedName("pricing_measure_unit") val pricingMeasureUnit: String,
    @SerializedName("is_favorite") val isFavorite: Boolean,
    @SerializedName("is_blocked") val isBlocked: Boolean,
    @SerializedName("car_license_number") val carLicenseNumber: String
)
