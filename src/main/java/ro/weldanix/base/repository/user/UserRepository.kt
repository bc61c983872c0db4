/*
 * Contract for the signed-in user's account: remote sign-up, activation, login by email or
 * Facebook, profile and password updates, feedback, and a local copy read by getLocalUser or
 * followed through observeLocalUser. Most calls return Unit, so success shows only as the call
 * completing without throwing.
 */
package ro.weldanix.base.repository.user


import android.graphics.Bitmap
import android.net.Uri

import java.io.IOException

import kotlinx.coroutines.flow.Flow

import ro.weldanix.base.domain.model.User
import ro.weldanix.base.repository.user.register.RegisterUserData

/**
 * All methods except observeLocalUser follow the suspend contract: the result comes through the
 * continuation and the returned Object may be a suspension marker.
 */
interface UserRepository {
    /**
     * Result type is Unit, so the fetched user is not handed back here; read it afterwards through
     * getLocalUser or observeLocalUser.
     */
    @Throws(IOException::class)
    suspend fun getRemoteUser()

    /**
     * Returns User?, so callers must handle null.
     */
    suspend fun getLocalUser(): User?

    @Throws(IOException::class)
    suspend fun updateUser(user: User)

    /**
     * Takes a whole User rather than separate password strings.
     */
    @Throws(IOException::class)
    suspend fun updateUserPassword(user: User)

    /**
     * Declares no IOException, unlike the other remote calls here.
     */
    suspend fun fetchUserFCMToken()

    @Throws(IOException::class)
    suspend fun activateUser(activationCode: String)

    /**
     * Resolves to a Boolean telling whether a user session is present.
     */
    suspend fun userAuthenticated(): Boolean

    @Throws(IOException::class)
    suspend fun registerUser(registrationData: RegisterUserData)

    /**
     * No IOException declared, unlike login and registerUser.
     */
    suspend fun resetPassword(emailAddress: String)

    @Throws(IOException::class)
    suspend fun submitFeedback(score: Float, message: String)

    @Throws(IOException::class)
    suspend fun login(emailAddress: String, password: String)

    /**
     * Takes both the email and the Facebook id; clearFacebookUserStoredData is the separate call
     * that clears stored Facebook data.
     */
    @Throws(IOException::class)
    suspend fun signInWithFacebook(emailAddress: String, facebookId: String)

    suspend fun clearFacebookUserStoredData()

    suspend fun clearUser()

    /**
     * The picture is given as a Uri but read back by getProfilePicture as a Bitmap or null.
     */
    suspend fun saveProfilePicture(imageUri: Uri)

    suspend fun deleteProfilePicture()

    suspend fun getProfilePicture(): Bitmap?

    suspend fun getUserEmail(): String?

    /**
     * Yields a boxed Integer through the continuation.
     */
    suspend fun getUserId(): Int?

    /**
     * Unlike getLocalUser, this is not a one-shot read: the Flow emits the local user and keeps
     * emitting as it changes.
     */
    fun observeLocalUser(): Flow<User?>
}
