/*
 * Remote account calls: login, registration, activation, Facebook sign-in, profile fetch and
 * update, password reset, feedback and the FCM token. Calls that identify a user return the
 * networking User, not the domain one.
 */
package ro.weldanix.base.remote_data_sources




import ro.weldanix.base.repository.user.register.RegisterUserData
import ro.weldanix.networking.api.model.User

/**
 * Every method is suspend-style: the value is delivered through the continuation.
 */
interface RemoteUserDataSource {
    /**
     * The activation code is an int, so any leading zeros in a typed code are lost.
     */
    suspend fun activateUser(email: String, code: Int): User

    /**
     * The only nullable result in this interface.
     */
    suspend fun getFCMToken(): String?

    suspend fun getUser(): User

    /**
     * email and password are both String, so swapped arguments compile.
     */
    suspend fun login(email: String, password: String): User

    /**
     * The four trailing strings are positional; swapping them changes what is sent.
     */
    suspend fun registerUser(registerUserData: RegisterUserData, registrationType: String, socialMediaType: String, socialMediaId: String, authorizationToken: String): User

    /**
     * Only the email is sent, and nothing is returned.
     */
    suspend fun resetPassword(email: String)

    /**
     * Returns the user and an optional error string together in one Pair.
     */
    suspend fun signInWithFacebook(accessToken: String, email: String): FacebookSignInResult

    /**
     * Rating is a float, so fractional ratings can be passed.
     */
    suspend fun submitFeedback(email: String, rating: Float, message: String)

    /**
     * Returns a User rather than Unit, so callers can use the result instead of the argument.
     */
    suspend fun updateUser(user: User): User
}
