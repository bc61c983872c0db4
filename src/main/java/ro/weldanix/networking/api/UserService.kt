/*
 * Retrofit contract for client accounts: register, activate, login by email or Facebook, password
 * reset, profile and phone updates, feedback and the notification history. Most calls POST a
 * dedicated request body, and the two reads are GETs. Replies come as raw Responses, with
 * UserResponse for calls that return the account and EmptyBaseResponse for those that do not.
 */
package ro.weldanix.networking.api


import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import ro.weldanix.networking.api.model.User
import ro.weldanix.networking.api.request.order.SubmitFeedbackRequest
import ro.weldanix.networking.api.request.user.ActivateUserRequest
import ro.weldanix.networking.api.request.user.LoginUserRequest
import ro.weldanix.networking.api.request.user.RegisterUserRequest
import ro.weldanix.networking.api.request.user.ResetUserPasswordRequest
import ro.weldanix.networking.api.request.user.SignInWithFacebookRequest
import ro.weldanix.networking.api.request.user.UpdatePhoneRequest
import ro.weldanix.networking.api.response.EmptyBaseResponse
import ro.weldanix.networking.api.response.user.FacebookLoginResponse
import ro.weldanix.networking.api.response.user.UpdatePhoneResponse
import ro.weldanix.networking.api.response.user.UserNotificationsResponse
import ro.weldanix.networking.api.response.user.UserResponse

/**
 * Retrofit interface for the client account endpoints; every path starts with "clients/". Each
 * method is a suspend function seen from Java, so the trailing Continuation receives the Response
 * and the Object return may be a suspension marker.
 */
interface UserService {


	/**
	 * Mirrors a Kotlin companion object so Java callers reach CLIENTS through COMPANION as well as
	 * through the interface constant.
	 */

	@POST("clients/register-user-new")
	suspend fun registerUser(@Body registerUserRequest: RegisterUserRequest): Response<UserResponse>

	/**
	 * Activation replies with UserResponse, the same type as register and login, so all three can
	 * be read the same way.
	 */
	@POST("clients/activate-user-new")
	suspend fun activateUser(@Body activateUserRequest: ActivateUserRequest): Response<UserResponse>

	/**
	 * Reset replies with EmptyBaseResponse, so it carries no user data.
	 */
	@POST("clients/reset-password")
	suspend fun resetUserPassword(@Body resetUserPasswordRequest: ResetUserPasswordRequest): Response<EmptyBaseResponse>

	/**
	 * Sends the whole User model as the body, so every field it serialises goes to the server.
	 */
	@POST("clients/update-user")
	suspend fun updateUser(@Body user: User): Response<UserResponse>

	/**
	 * Returns UserResponse, while the Facebook sign-in returns its own FacebookLoginResponse, so
	 * the two replies are parsed differently.
	 */
	@POST("clients/login")
	suspend fun loginUser(@Body loginUserRequest: LoginUserRequest): Response<UserResponse>

	@POST("clients/login-fb-user")
	suspend fun signInWithFacebook(@Body signInWithFacebookRequest: SignInWithFacebookRequest): Response<FacebookLoginResponse>

	/**
	 * The feedback request type comes from the order request package, though the path is a
	 * client-level endpoint.
	 */
	@POST("clients/submit-feedback")
	suspend fun submitFeedback(@Body submitFeedbackRequest: SubmitFeedbackRequest): Response<EmptyBaseResponse>

	/**
	 * Updating the phone has its own request and UpdatePhoneResponse types rather than posting the
	 * whole User as updateUser does.
	 */
	@POST("clients/update-phone")
	suspend fun updatePhone(@Body updatePhoneRequest: UpdatePhoneRequest): Response<UpdatePhoneResponse>

	/**
	 * page travels as a query parameter; the valid range and the first page number are set by the
	 * server.
	 */
	@GET("clients/get-user-notifications")
	suspend fun getNotificationsHistory(@Query("page") page: Int): Response<UserNotificationsResponse>

	/**
	 * Takes no argument, so the server must identify the user from request headers.
	 */
	@GET("clients/get-user-profile")
	suspend fun getUser(): Response<UserResponse>


	/**
	 * CLIENTS equals the paths' first segment, but the annotations write that segment out
	 * literally.
	 */
	companion object {
		const val CLIENTS: String = "clients"
	}
}
