/*
 * Holds a phone verification code as the single field of a request.
 */
package ro.weldanix.networking.api.request.phone_verification

data class VerifyPhoneRequest(
        val code: String
)
