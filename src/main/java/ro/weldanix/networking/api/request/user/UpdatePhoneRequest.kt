/*
 * Pairs a phone number with a country ISO code, serialized as phone_number and country_iso_code.
 */
package ro.weldanix.networking.api.request.user

import com.google.gson.annotations.SerializedName

data class UpdatePhoneRequest(
        @SerializedName("phone_number")
        val phoneNumber: String,

        @SerializedName("country_iso_code")
        val countryIsoCode: String
)
