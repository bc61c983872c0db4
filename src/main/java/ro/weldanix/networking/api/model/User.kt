/*
 * Describes a user record that Gson maps to and from JSON, each property bound to the wire key
 * named in its SerializedName annotation, so Kotlin property names can be renamed freely while the
 * keys cannot.
 */
package ro.weldanix.networking.api.model

import com.google.gson.annotations.SerializedName

/**
 * The phone number comes under two separate keys, phone_no and phone_number, kept as distinct
 * properties. isPhoneNumberValid is a String and isFacebook a Long, so callers compare raw values
 * rather than Booleans. Gson fills fields by reflection, so a missing key leaves the Int and
 * Boolean fields 0 or false.
 */
data class User(
    @SerializedName("user_id") val id: Int,
    @SerializedName("phone_no") val phoneNo: String?,
    @SerializedName("phone_number") val phoneNumber: String?,
    @SerializedName("country_iso_code") val countryIsoCode: String?,
    @SerializedName("phone_area_code") val phoneAreaCode: String?,
    @SerializedName("lastname") val lastName: String?,
    @SerializedName("firstname") val firstName: String?,
    @SerializedName("device_reg_id") val deviceRegId: String?,
    @SerializedName("mobile_os_type") val mobileOsType: String?,
    @SerializedName("profile_picture_url") val profilePictureUrl: String?,
    @SerializedName("points_no") val points: Int,
    @SerializedName("status") val status: Int,
    @SerializedName("is_valid_phone_no") val isPhoneNumberValid: String?,
    @SerializedName("id_dts") val idDts: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("session_key") val sessionKey: String?,
    @SerializedName("api_token") val apiToken: String?,
    @SerializedName("rides_no") val rides: Int,
    @SerializedName("favorite_drivers_num") val favoriteDriversNumber: Int,
    @SerializedName("blocked_drivers_num") val blockedDriversNumber: Int,
    @SerializedName("should_verify_sms") val shouldVerifySms: Boolean,
    @SerializedName("is_facebook") val isFacebook: Long?,
    @SerializedName("password") val password: String?,
    @SerializedName("password_confirmation") val passwordConfirmation: String?,
    @SerializedName("sms_auth") val smsAuth: String?
)
