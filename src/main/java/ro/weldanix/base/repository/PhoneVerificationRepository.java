package ro.weldanix.base.repository;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Keeps verification state (uuid, resend timestamp) alongside the remote calls.
 */
public interface PhoneVerificationRepository {
    Object getSMSAuthUuid(Continuation<? super String> continuation);

    Object getSmsResendTimestampMillis(Continuation<? super Long> continuation);

    /**
     * Resolves to a String, while the remote source returns PhoneVerificationData.
     */
    Object initPhoneNumberVerification(String phoneNumber, String captchaToken, Continuation<? super String> continuation);

    Object resendCode(String phoneNumber, Continuation<? super Unit> continuation);

    Object setSMSAuthUuid(String uuid, Continuation<? super Unit> continuation);

    /**
     * Timestamp is in milliseconds, matching getSmsResendTimestampMillis.
     */
    Object setSmsResendTimestamp(long timestampMillis, Continuation<? super Unit> continuation);

    Object verifyPhoneNumber(String phoneNumber, String code, Continuation<? super String> continuation);
}
