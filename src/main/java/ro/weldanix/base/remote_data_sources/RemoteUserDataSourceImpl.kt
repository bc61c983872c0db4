/*
 * Implements the remote user operations by building a request object for UserService and reducing
 * each Retrofit response to its payload through the file-private unwrap helper. Most methods
 * return the data field of the unwrapped body, while password reset and feedback only need the
 * call to succeed. An unsuccessful HTTP response reaches the caller as HttpException. The FCM
 * token is fetched apart from UserService, by suspending until the Firebase messaging token task
 * completes.
 */
package ro.weldanix.base.remote_data_sources

import com.google.firebase.messaging.FirebaseMessaging

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

import retrofit2.HttpException
import retrofit2.Response

import ro.weldanix.base.repository.user.register.RegisterUserData
import ro.weldanix.networking.api.UserService
import ro.weldanix.networking.api.model.User
import ro.weldanix.networking.api.request.order.SubmitFeedbackRequest
import ro.weldanix.networking.api.request.user.ActivateUserRequest
import ro.weldanix.networking.api.request.user.LoginUserRequest
import ro.weldanix.networking.api.request.user.RegisterUserRequest
import ro.weldanix.networking.api.request.user.ResetUserPasswordRequest
import ro.weldanix.networking.api.request.user.SignInWithFacebookRequest

class RemoteUserDataSourceImpl(
    private val userService: UserService,
    private val firebaseMessaging: FirebaseMessaging
) : RemoteUserDataSource {
    private companion object {
        const val EMAIL = "email"
    }

    override suspend fun getFCMToken(): String? =
        suspendCancellableCoroutine { continuation ->
            firebaseMessaging.token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Any exception from reading result is swallowed here, so the caller gets a
                    // null token instead of a failure.
                    val token = runCatching {
                        task.result
                    }.getOrNull()
                    // The coroutine may already be cancelled when the listener fires, and the
                    // isActive check skips resuming it then.
                    if (continuation.isActive) {
                        continuation.resume(token)
                    }
                } else {
                    if (continuation.isActive) {
                        // A failed task with no exception attached still fails the caller, with a
                        // generic Throwable.
                        continuation.resumeWithException(task.exception ?: Throwable("Null FCM Token task exception"))
                    }
                }
            }

        }


    override suspend fun getUser(): User {
        return userService.getUser().unwrap().data
    }

    override suspend fun login(email: String, password: String): User {
        // The second argument is always the EMAIL constant, and the password goes third.
        return userService.loginUser(LoginUserRequest(email, EMAIL, password)).unwrap().data
    }

    override suspend fun registerUser(
        data: RegisterUserData,
        registrationType: String,
        socialMediaType: String,
        socialMediaId: String,
        authorizationToken: String
    ): User {
        val response = userService.registerUser(
            RegisterUserRequest(
                phoneNumber = data.phoneNumber,
                email = data.email,
                password = data.password,
                passwordConfirmation = data.password,
                phoneCountryCode = data.phoneCountryCode,
                phoneAreaCode = data.phoneAreaCode,
                firstName = data.firstName,
                lastName = data.lastName,
                registerType = registrationType,
                socialType = socialMediaType,
                facebookToken = authorizationToken,
                facebookUserId = socialMediaId,
            )
        ).unwrap()
        return response.data
    }

    override suspend fun activateUser(
        code: String,
        userId: Int
    ): User {
        return userService.activateUser(ActivateUserRequest(userId, code)).unwrap().data
    }

    override suspend fun updateUser(user: User): User {
        return userService.updateUser(user).unwrap().data
    }


    override suspend fun signInWithFacebook(
        token: String,
        appId: String
    ) = userService.signInWithFacebook(SignInWithFacebookRequest(token, appId)).unwrap().let { response ->
        Pair(
            response.data,
            response.errors?.first()
        )
    }

    override suspend fun resetPassword(email: String) {
        // The body is discarded, so this call fails only inside unwrap, on an unsuccessful status
        // or a null body.
        userService.resetUserPassword(ResetUserPasswordRequest(email)).unwrap()
    }

    override suspend fun submitFeedback(
        email: String,
        rating: Float,
        message: String,
    ) {
        userService.submitFeedback(SubmitFeedbackRequest(
            email = email,
            rating = rating,
            comment = message
        ))
            .unwrap()
    }
}

// Throws HttpException for unsuccessful responses and returns the non-null body.
private inline fun <T> Response<T>.unwrap(): T {
    if (!isSuccessful) {
        throw HttpException(this)
    }
    // A successful response with no body, such as a 204, makes the non-null assertion throw
    // NullPointerException.
    return body()!!
}
