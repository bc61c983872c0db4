/*
 * Contract for phone-number verification by SMS code. Init and resend start or repeat sending a
 * code, and verifyPhoneNumber submits it. The getters and setters keep the auth uuid and the
 * resend time between these steps.
 */
package ro.weldanix.base.repository



/**
 * Keeps verification state (uuid, resend timestamp) alongside the remote calls.
 */
interface PhoneVerificationRepository {
    suspend fun getSMSAuthUuid(): String?

    suspend fun getSmsResendTimestampMillis(): Long

    /**
     * Resolves to a String, while the remote source returns PhoneVerificationData.
     */
    suspend fun initPhoneNumberVerification(phoneNumber: String, countryCode: String): String

    suspend fun resendCode(phoneNumber: String)

    suspend fun setSMSAuthUuid(uuid: String)

    /**
     * Timestamp is in milliseconds, matching getSmsResendTimestampMillis.
     */
    suspend fun setSmsResendTimestamp(timestampMillis: Long)

    suspend fun verifyPhoneNumber(phoneNumber: String, code: String): String
}
