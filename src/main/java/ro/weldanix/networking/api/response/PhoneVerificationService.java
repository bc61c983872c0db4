package ro.weldanix.networking.api.response;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.PATCH;
import retrofit2.http.Path;

import ro.weldanix.networking.api.endpoints.Params;
import ro.weldanix.networking.api.endpoints.PhoneVerification;
import ro.weldanix.networking.api.request.phone_verification.VerifyPhoneRequest;

/**
 * Both calls use PATCH and put the uuid into the path template's {uuid} segment.
 */
public interface PhoneVerificationService {

	/**
	 * The Unit body type means the response content is ignored; only status and headers count.
	 */
	@PATCH(PhoneVerification.RESEND_CODE)
	Object resendCode(
		@Path(Params.UUID) String uuid,
		Continuation<? super Response<Unit>> continuation
	);

	@PATCH(PhoneVerification.VERIFY_PHONE)
	Object verifyPhoneNumber(
		@Path(Params.UUID) String uuid,
		@Body VerifyPhoneRequest verifyPhoneRequest,
		Continuation<? super Response<VerifyPhoneResponse>> continuation
	);
}
