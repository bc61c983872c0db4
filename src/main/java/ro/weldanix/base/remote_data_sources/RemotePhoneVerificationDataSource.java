package ro.weldanix.base.remote_data_sources;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import ro.weldanix.networking.api.model.PhoneVerificationData;
import ro.weldanix.networking.api.request.phone_verification.VerifyPhoneRequest;

public interface RemotePhoneVerificationDataSource {
    /**
     * Suspend-style method: the result arrives through the continuation, and the Object return
     * carries either that value or the suspension marker.
     */
    Object initPhoneNumberVerification(String phoneNumber, String captchaToken, Continuation<? super PhoneVerificationData> continuation);

    Object verifyPhoneNumber(String phoneNumber, VerifyPhoneRequest verifyPhoneRequest, Continuation<? super String> continuation);

    Object resendCode(String phoneNumber, Continuation<? super Unit> continuation);
}
