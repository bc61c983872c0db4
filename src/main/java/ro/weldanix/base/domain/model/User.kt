/*
 * Holds a user's profile, contact, phone and account counters as plain values. The data class
 * gives equality and copy over all sixteen fields.
 */
package ro.weldanix.base.domain.model

data class User(
    val id: Int,
    val firstName: String,
    val lastName: String,
    val email: String,
    val password: String,
    val phoneCountryPrefix: String,
    val countryIsoCode: String,
    val phoneNumber: String,
    val profilePictureUrl: String,
    val deviceRegId: String,
    val status: Int,
    val rides: Int,
    val points: Int,
    val idDts: String,
    val favoriteDriversNumber: Int,
    val blockedDriversNumber: Int
)
