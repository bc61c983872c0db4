package ro.weldanix.networking.api;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import ro.weldanix.networking.api.model.User;
import ro.weldanix.networking.api.request.order.SubmitFeedbackRequest;
import ro.weldanix.networking.api.request.user.ActivateUserRequest;
import ro.weldanix.networking.api.request.user.LoginUserRequest;
import ro.weldanix.networking.api.request.user.RegisterUserRequest;
import ro.weldanix.networking.api.request.user.ResetUserPasswordRequest;
import ro.weldanix.networking.api.request.user.SignInWithFacebookRequest;
import ro.weldanix.networking.api.request.user.UpdatePhoneRequest;
import ro.weldanix.networking.api.response.EmptyBaseResponse;
import ro.weldanix.networking.api.response.user.FacebookLoginResponse;
import ro.weldanix.networking.api.response.user.UpdatePhoneResponse;
import ro.weldanix.networking.api.response.user.UserNotificationsResponse;
import ro.weldanix.networking.api.response.user.UserResponse;

/**
 * Retrofit interface for the client account endpoints; every path starts with "clients/". Each
 * method is a suspend function seen from Java, so the trailing Continuation receives the Response
 * and the Object return may be a suspension marker.
 */
public interface UserService {

	@Deprecated
	String CLIENTS = "clients";

	/**
	 * Mirrors a Kotlin companion object so Java callers reach CLIENTS through COMPANION as well as
	 * through the interface constant.
	 */
	Companion COMPANION = Companion.$$INSTANCE;

	@POST("clients/register-user-new")
	Object registerUser(
		@Body RegisterUserRequest registerUserRequest,
		coroutines.Continuation<? super Response<UserResponse>> continuation
	);

	@POST("clients/activate-user-new")
	Object activateUser(
		@Body ActivateUserRequest activateUserRequest,
		Continuation<? super Response<UserResponse>> continuation
	);

	@POST("clients/reset-password")
	Object resetUserPassword(
		@Body ResetUserPasswordRequest resetUserPasswordRequest,
		Continuation<? super Response<EmptyBaseResponse>> continuation
	);

	/**
	 * Sends the whole User model as the body, so every field it serialises goes to the server.
	 */
	@POST("clients/update-user")
	Object updateUser(
		@Body User user,
		Continuation<? super Response<UserResponse>> continuation
	);

	@POST("clients/login")
	Object loginUser(
		@Body LoginUserRequest loginUserRequest,
		Continuation<? super Response<UserResponse>> continuation
	);

	@POST("clients/login-fb-user")
	Object signInWithFacebook(
		@Body SignInWithFacebookRequest signInWithFacebookRequest,
		Continuation<? super Response<FacebookLoginResponse>> continuation
	);

	@POST("clients/submit-feedback")
	Object submitFeedback(
		@Body SubmitFeedbackRequest submitFeedbackRequest,
		Continuation<? super Response<EmptyBaseResponse>> continuation
	);

	@POST("clients/update-phone")
	Object updatePhone(
		@Body UpdatePhoneRequest updatePhoneRequest,
		Continuation<? super Response<UpdatePhoneResponse>> continuation
	);

	/**
	 * page travels as a query parameter; the valid range and the first page number are set by the
	 * server.
	 */
	@GET("clients/get-user-notifications")
	Object getNotificationsHistory(
		@Query("page") int page,
		Continuation<? super Response<UserNotificationsResponse>> continuation
	);

	/**
	 * Takes no argument, so the server must identify the user from request headers.
	 */
	@GET("clients/get-user-profile")
	Object getUser(Continuation<? super Response<UserResponse>> continuation);


	final class Companion {
		public static final String CLIENTS = "clients";

		static final Companion $$INSTANCE = new Companion();

		private Companion() { }
	}
}
