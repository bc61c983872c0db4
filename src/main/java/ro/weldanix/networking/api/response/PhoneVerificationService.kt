/*
 * Declares the Retrofit calls that resend a phone verification code and submit it for checking.
 * Each returns Response, so HTTP error statuses come back as values to inspect, while network
 * failures are thrown.
 */
package ro.weldanix.networking.api.response



import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.Path

import ro.weldanix.networking.api.endpoints.Params
import ro.weldanix.networking.api.endpoints.PhoneVerification
import ro.weldanix.networking.api.request.phone_verification.VerifyPhoneRequest

/**
 * Both calls use PATCH and put the uuid into the path template's {uuid} segment.
 */
interface PhoneVerificationService {

	/**
	 * The Unit body type means the response content is ignored; only status and headers count.
	 */
	@PATCH(PhoneVerification.RESEND_CODE)
	suspend fun resendCode(@Path(Params.UUID) uuid: String): Response<Unit>

	/**
	 * The request object is written into the body by the registered converter, and a successful
	 * body is parsed into VerifyPhoneResponse.
	 */
	@PATCH(PhoneVerification.VERIFY_PHONE)
	suspend fun verifyPhoneNumber(@Path(Params.UUID) uuid: String, @Body verifyPhoneRequest: VerifyPhoneRequest): Response<VerifyPhoneResponse>
}
