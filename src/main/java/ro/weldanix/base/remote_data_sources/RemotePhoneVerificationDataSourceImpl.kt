/*
 * Runs the phone verification steps over two services. initPhoneNumberVerification sends the
 * number and country code to the user service's phone update endpoint and returns the verification
 * data from that response. resendCode requests another code, and verifyPhoneNumber submits the
 * code request and returns the token from the reply. Each call throws HttpException on an
 * unsuccessful response and fails through !! when a successful response has no body.
 */
package ro.weldanix.base.remote_data_sources

import retrofit2.HttpException
import ro.weldanix.networking.api.UserService
import ro.weldanix.networking.api.model.PhoneVerificationData
import ro.weldanix.networking.api.request.phone_verification.VerifyPhoneRequest
import ro.weldanix.networking.api.request.user.UpdatePhoneRequest
import ro.weldanix.networking.api.response.PhoneVerificationService

class RemotePhoneVerificationDataSourceImpl(
    private val phoneVerificationService: PhoneVerificationService,
    private val userService: UserService) : RemotePhoneVerificationDataSource {

    override suspend fun initPhoneNumberVerification(
        phoneNumber: String, countryCode: String): PhoneVerificationData {
        // Verification is started by the user service's updatePhone request, not by
        // phoneVerificationService, and its data field is returned unchanged.
        val updatePhoneResponse = userService.updatePhone(UpdatePhoneRequest(phoneNumber, countryCode))
        if (updatePhoneResponse.isSuccessful) {
            val verificationData = updatePhoneResponse.body()!!.data

            return verificationData
        } else {
            throw HttpException(updatePhoneResponse)
        }
    }

    override suspend fun resendCode(phoneNumber: String) {
        val resendCodeResponse = phoneVerificationService.resendCode(phoneNumber)

        if (resendCodeResponse.isSuccessful) {
            // The body is unwrapped only so that an empty successful reply fails, and the method
            // returns Unit.
            resendCodeResponse.body()!!
        } else {
            throw HttpException(resendCodeResponse)
        }
    }

    override suspend fun verifyPhoneNumber(phoneNumber: String,
                                           verifyPhoneRequest: VerifyPhoneRequest): String {
        val verifyPhoneNumberResponse = phoneVerificationService.verifyPhoneNumber(
            phoneNumber,
            verifyPhoneRequest
        )

        if (verifyPhoneNumberResponse.isSuccessful) {
            // The token is read straight from the body, which has no data wrapper here, unlike the
            // updatePhone response.
            val verifyPhoneNumberData = verifyPhoneNumberResponse.body()!!

            return verifyPhoneNumberData.token
        } else {
            throw HttpException(verifyPhoneNumberResponse)
        }
    }
}
