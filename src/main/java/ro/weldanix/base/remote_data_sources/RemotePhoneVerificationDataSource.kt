/*
 * Remote phone verification: start with a number and country code, verify with a request, or
 * resend the code.
 */
package ro.weldanix.base.remote_data_sources



import ro.weldanix.networking.api.model.PhoneVerificationData
import ro.weldanix.networking.api.request.phone_verification.VerifyPhoneRequest

interface RemotePhoneVerificationDataSource {
    /**
     * Suspend-style method: the result arrives through the continuation, and the Object return
     * carries either that value or the suspension marker.
     */
    suspend fun initPhoneNumberVerification(phoneNumber: String, countryCode: String): PhoneVerificationData

    /**
     * Returns a plain String; the phone number is passed separately from the VerifyPhoneRequest.
     */
    suspend fun verifyPhoneNumber(phoneNumber: String, verifyPhoneRequest: VerifyPhoneRequest): String

    /**
     * Takes only the number and returns nothing.
     */
    suspend fun resendCode(phoneNumber: String)
}
