/*
 * Combines session-stored verification state with remote phone verification calls. The SMS auth id
 * and resend timestamp are read and written through the session store. Starting verification,
 * resending a code and checking a code go to the remote source. initPhoneNumberVerification does
 * not store the id it returns; saving it is a separate call to setSMSAuthUuid.
 */
package ro.weldanix.base.repository

import app.session.StarDataSessionStore
import ro.weldanix.base.remote_data_sources.RemotePhoneVerificationDataSource
import ro.weldanix.networking.api.request.phone_verification.VerifyPhoneRequest

internal class PhoneVerificationRepositoryImpl(
    private val remotePhoneVerificationDataSource: RemotePhoneVerificationDataSource,
    private val starDataStore: StarDataSessionStore
) : PhoneVerificationRepository {

    override suspend fun getSMSAuthUuid(): String? = starDataStore.getSmsAuthUuid()

    override suspend fun getSmsResendTimestampMillis(): Long = starDataStore.getSmsResendTimestampMillis()

    /**
     * Returns only the smsAuth field of the remote response and drops the rest.
     */
    override suspend fun initPhoneNumberVerification(phoneNumber: String, countryCode: String): String {
        return remotePhoneVerificationDataSource.initPhoneNumberVerification(
            phoneNumber = phoneNumber,
            countryCode = countryCode
        ).smsAuth
    }

    override suspend fun resendCode(phoneNumber: String) =
        remotePhoneVerificationDataSource.resendCode(phoneNumber)

    override suspend fun setSMSAuthUuid(smsAuth: String) = starDataStore.setSmsAuthUuid(smsAuth)

    override suspend fun setSmsResendTimestamp(timestamp: Long) = starDataStore.setSmsResendTimestampMillis(timestamp)

    /**
     * Wraps the entered code in a VerifyPhoneRequest body, passes the phone number beside it, and
     * returns the remote String result unchanged.
     */
    override suspend fun verifyPhoneNumber(phoneNumber: String, smsCode: String): String =
        remotePhoneVerificationDataSource.verifyPhoneNumber(
            phoneNumber = phoneNumber,
            verifyPhoneRequest = VerifyPhoneRequest(
                code = smsCode
            )
        )
}
