package ro.weldanix.networking.api.model

import h4.c_2

/**
 * Each property is bound to the JSON key named in its c_2 annotation, so renaming a property is
 * safe but changing a key string breaks parsing. Only mobileOsType may be absent or null;
 * pricePerKm arrives as a string, not a number.
 */
data class Driver(
    @c_2("driver_id") val id: Int,
    @c_2("phone_no") val phoneNumber: String,
    @c_2("lastname") val lastName: String,
    @c_2("firstname") val firstName: String,
    @c_2("mobile_os_type") val mobileOsType: String?,
    @c_2("call_sign") val callSign: String,
    @c_2("price_per_km") val pricePerKm: String,
    @c_2("last_latitude") val latitude: Double,
    @c_2("last_longitude") val longitude: Double,
    @c_2("taxi_firm") val taxiFirm: String,
    @c_2("profile_picture_url") val profilePictureUrl: String,
    @c_2("rating") val rating: Float,
    @c_2("rating_perc") val ratingPercent: Double,
    @c_2("reviews") val reviews: Int,
    @c_2("car_model") val carModel: String,
    @c_2("currency_code") val currencyCode: String,
    @c_2("currency_name") val currencyName: String,
    @c_2("pricing_measure_unit") val pricingMeasureUnit: String,
    @c_2("is_favorite") val isFavorite: Boolean,
    @c_2("is_blocked") val isBlocked: Boolean,
    @c_2("car_license_number") val carLicenseNumber: String
)
