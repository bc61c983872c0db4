/*
 * Keeps the signed-in user's account in step between the remote user source and local storage.
 * Login, registration, activation and Facebook sign-in fetch a network user, map it to the domain
 * model and store it with its API token, while fetch and update refresh only the stored user.
 * Failures inside these flows go through appErrorHandler, and its result is rethrown. The FCM
 * token, Facebook credentials and SMS auth id are kept in the star data store. A profile picture
 * is kept as a downsampled JPEG in app-private files; it is read back on request and removed by
 * clearUser.
 */
package ro.weldanix.base.repository.user

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.session.StarDataSessionStore
import ro.weldanix.base.error_handler.AppErrorHandler
import facebook.FacebookUserData
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import ro.weldanix.base.domain.mapper.UserMapper
import ro.weldanix.base.local_data_sources.LocalUserDataSource
import ro.weldanix.base.remote_data_sources.RemoteUserDataSource
import ro.weldanix.base.repository.user.register.RegisterUserData
import ro.weldanix.base.repository.user.register.RegistrationType
import ro.weldanix.error_handling.InvalidNetworkUser
import ro.weldanix.error_handling.MissingFacebookDataForRegister
import ro.weldanix.error_handling.VerifyFacebookPhoneNumberException
import ro.weldanix.error_handling.VerifyPhoneNumberException
import ro.weldanix.networking.api.model.User

class UserRepositoryImpl(
  private val context: Context,
  private val remoteUserDataSource: RemoteUserDataSource,
  private val localUserDataSource: LocalUserDataSource,
  private val appErrorHandler: AppErrorHandler,
  private val userMapper: UserMapper,
  private val starDataStore: StarDataSessionStore,
) : UserRepository {
  companion object {
    /**
     * Pixel bound that getOptions downsamples toward; IMAGE_QUALITY is the JPEG quality used by
     * resampleStream, and USER_PHOTO_FILE is the file name that every picture method shares.
     */
    private const val IMAGE_SIZE = 512
    private const val IMAGE_QUALITY = 60
    private const val USER_PHOTO_FILE = "user_photo"
  }

  override suspend fun activateUser(code: String) {
    // A missing user id throws here, before the try, so this error does not pass through
    // appErrorHandler.
    val id = getUserId() ?: error("Required value was null.")
    try {
      val networkUser = remoteUserDataSource.activateUser(code, id)

      // The user is rejected if any required field is empty, and computeErrorMessage names the
      // first missing group; nothing is stored in that case.
      if (!isNetworkUserValid(networkUser)) {
        val errorMessage = computeErrorMessage(networkUser)
        throw InvalidNetworkUser("error.network.user.invalid: missing $errorMessage")
      }

      val user = userMapper.mapToDomain(networkUser)

      val apiToken = networkUser.apiToken
        ?: error("API Token was null while trying to activate user")

      localUserDataSource.saveUser(user)
      localUserDataSource.saveApiToken(apiToken)

      // Runs only after both the user and the token have been stored.
      starDataStore.syncStarData()
    } catch (t: Throwable) {
      throw appErrorHandler(t)
    }
  }

  override suspend fun clearFacebookUserStoredData() {
    starDataStore.setFacebookUserData(null, null)
  }

  override suspend fun clearUser() {
    // The picture is removed before the stored user, so clearing leaves no photo behind for the
    // next account.
    deleteProfilePicture()
    localUserDataSource.clearUser()
  }

  override suspend fun deleteProfilePicture() {
    try {
      // The catch covers exceptions thrown by the file call; a missing file makes delete return
      // false rather than throw.
      File(context.filesDir.absolutePath, USER_PHOTO_FILE).delete()
    } catch (t: Throwable) {
      // A picture that cannot be deleted is left in place
    }
  }

  override suspend fun fetchUserFCMToken() {
    // A stored token skips the network call; a null from the remote leaves the store empty, so the
    // next call tries again.
    if (starDataStore.getFcmToken() != null) {
      return
    }

    val token = remoteUserDataSource.getFCMToken()

    if (token != null) {
      starDataStore.setFcmToken(token)
    }
  }

  override suspend fun getLocalUser(): ro.weldanix.base.domain.model.User? {
    return localUserDataSource.getLocalUser()
  }

  override suspend fun getProfilePicture(): Bitmap? {
    return try {
      // A missing file throws and yields null, and bytes that cannot be decoded also give null.
      BitmapFactory.decodeStream(context.openFileInput(USER_PHOTO_FILE))
    } catch (t: Throwable) {
      null
    }
  }

  override suspend fun getRemoteUser() {
    try {
      // Unlike login and activation, this only refreshes the stored user; it does no validation
      // and never touches the API token.
      val networkUser = remoteUserDataSource.getUser()

      val user = userMapper.mapToDomain(networkUser)

      localUserDataSource.saveUser(user)
    } catch (t: Throwable) {
      throw appErrorHandler(t)
    }
  }

  override suspend fun getUserEmail(): String? {
    val user = localUserDataSource.getLocalUser()
    return user?.email
  }

  override suspend fun getUserId(): Int? {
    return localUserDataSource.getUserId()
  }

  override suspend fun login(
    email: String,
    password: String,
  ) {
    try {
      // There is no isNetworkUserValid check here, but a null token still fails the login and
      // nothing is saved.
      val networkUser = remoteUserDataSource.login(email, password)

      val user = userMapper.mapToDomain(networkUser)

      val apiToken = networkUser.apiToken
        ?: error("API Token was null while trying to login user")

      localUserDataSource.saveUser(user)
      localUserDataSource.saveApiToken(apiToken)
    } catch (t: Throwable) {
      throw appErrorHandler(t)
    }
  }

  override fun observeLocalUser(): Flow<ro.weldanix.base.domain.model.User?> {
    return localUserDataSource.observeLocalUser()
  }

  override suspend fun registerUser(data: RegisterUserData) {
    // Read before the try, so a failure in this read is not mapped by appErrorHandler.
    val facebookData: FacebookUserData? = starDataStore.getFacebookData()

    try {
      // Only social media registration needs stored Facebook data; other types send empty strings
      // for the social fields.
      if (data.registrationType == RegistrationType.SocialMedia && facebookData == null) {
        throw MissingFacebookDataForRegister()
      }

      val networkUser = remoteUserDataSource.registerUser(
        registerUserData = data,
        registrationType = data.registrationType.value,
        socialMediaType = data.socialMediaType?.value.orEmpty(),
        socialMediaId = facebookData?.id.orEmpty(),
        authorizationToken = facebookData?.token.orEmpty()
      )

      if (!isNetworkUserValid(networkUser)) {
        val errorMessage = computeErrorMessage(networkUser)
        throw InvalidNetworkUser("error.network.user.invalid: missing $errorMessage")
      }

      val user = userMapper.mapToDomain(networkUser)

      val apiToken = networkUser.apiToken
        ?: error("API Token was null while trying to register user")

      // The user is saved before the SMS check, so a user who still needs verification is stored
      // without an API token.
      localUserDataSource.saveUser(user)

      val shouldVerifySms = networkUser.shouldVerifySms
      val smsAuth = networkUser.smsAuth

      // Example: shouldVerifySms true with an empty smsAuth skips verification, and the token is
      // saved as for a finished registration.
      if (shouldVerifySms && smsAuth.isNullOrEmpty().not()) {
        starDataStore.setSmsAuthUuid(smsAuth.orEmpty())

        // Thrown inside the try, so the caller receives whatever appErrorHandler makes of it.
        throw VerifyPhoneNumberException()
      }

      localUserDataSource.saveApiToken(apiToken)
    } catch (t: Throwable) {
      throw appErrorHandler(t)
    }
  }

  override suspend fun resetPassword(email: String) {
    remoteUserDataSource.resetPassword(email)
  }

  override suspend fun saveProfilePicture(uri: Uri) {
    val options = try {
      context.contentResolver.openInputStream(uri)?.let { getOptions(it) }
    } catch (t: Exception) {
      null
    }

    // Null options, meaning the URI could not be opened, leave any existing picture untouched.
    if (options != null) {
      try {
        context.contentResolver.openInputStream(uri)?.let { inputStream ->
          resampleStream(
            context = context,
            stream = inputStream,
            options = options,
          )
        }
      } catch (t: Exception) {
        // Reached only by failures outside resampleStream's own catch, such as reopening the URI.
        deleteProfilePicture()
      }
    }
  }

  override suspend fun signInWithFacebook(accessToken: String, email: String) {
    try {
      val networkUserResult = remoteUserDataSource
        .signInWithFacebook(
          accessToken = accessToken,
          email = email,
        )

      // A non-empty message stores this email and access token as Facebook data for a later social
      // registration, then fails the sign-in.
      val errorMessage = networkUserResult.second

      if (errorMessage.isNullOrEmpty().not()) {
        starDataStore.setFacebookUserData(
          userId = email,
          token = accessToken,
        )

        error(errorMessage.orEmpty())
      }

      val networkUser = networkUserResult.first

      val user = userMapper.mapToDomain(networkUser)

      val apiToken = networkUser.apiToken ?: error("Required value was null.")

      // Checked before saving, so nothing is stored when phone verification is required.
      if (networkUser.shouldVerifySms) {
        throw VerifyFacebookPhoneNumberException()
      }

      localUserDataSource.saveUser(user)
      localUserDataSource.saveApiToken(apiToken)
    } catch (t: Throwable) {
      throw appErrorHandler(t)
    }
  }

  override suspend fun submitFeedback(rating: Float, message: String) {
    val user = localUserDataSource.getLocalUser()
    // Thrown outside the try, so a missing user or email is not mapped by appErrorHandler.
    val email = user?.email ?: error("User was null when trying to submit feedback")

    try {
      remoteUserDataSource.submitFeedback(
        email = email,
        rating = rating,
        message = message,
      )
    } catch (t: Throwable) {
      throw appErrorHandler(t)
    }
  }

  override suspend fun updateUser(user: ro.weldanix.base.domain.model.User) {
    val networkUser = userMapper.mapToNetwork(user)

    try {
      val updatedUser = remoteUserDataSource.updateUser(networkUser)

      val updatedLocalUser = userMapper.mapToDomain(updatedUser)

      // Stores the server's returned user, not the user that was passed in.
      localUserDataSource.saveUser(updatedLocalUser)
    } catch (t: Throwable) {
      throw appErrorHandler(t)
    }
  }

  override suspend fun updateUserPassword(user: ro.weldanix.base.domain.model.User) {
    val networkUser = userMapper.mapToNetwork(user)

    try {
      // The response is ignored, and the stored user is left unchanged.
      remoteUserDataSource.updateUser(networkUser)
    } catch (t: Throwable) {
      throw appErrorHandler(t)
    }
  }

  override suspend fun userAuthenticated(): Boolean {
    // The API token may not be stored yet, so retry with a growing delay
    repeat(3) { i ->
      if (!localUserDataSource.getAPIToken().isNullOrEmpty()) {
        return true
      }

      delay(300L * (i + 1))
    }

    return localUserDataSource.getAPIToken().isNullOrEmpty().not()
  }

  private fun getOptions(stream: InputStream): BitmapFactory.Options =
    BitmapFactory.Options().apply {
      var inSampleSize = 1
      // The first pass reads only the dimensions into outHeight and outWidth and allocates no
      // pixels.
      inJustDecodeBounds = true

      try {
        BitmapFactory.decodeStream(stream, null, this)

        val height: Int = outHeight
        val width: Int = outWidth

        if (height > IMAGE_SIZE || width > IMAGE_SIZE) {
          val halfHeight: Int = height / 2
          val halfWidth: Int = width / 2

          // Doubles while both halves still exceed the bound. Example: for 3000x2000 the halves
          // are 1500x1000, which gives 2; then 750 is above 512 but 500 is not, so decoding runs
          // at 1500x1000.
          while (halfHeight / inSampleSize > IMAGE_SIZE &&
            halfWidth / inSampleSize > IMAGE_SIZE
          ) {
            inSampleSize *= 2
          }
        }
      } catch (t: Throwable) {
        // Bounds could not be read; the image is decoded without downsampling
      }

      // Reset so that the second decode produces a real bitmap.
      inJustDecodeBounds = false

      this.inSampleSize = inSampleSize
    }

  private fun resampleStream(
    context: Context,
    stream: InputStream,
    options: BitmapFactory.Options,
  ) {
    try {
      // Mode 0 is private mode, so each save overwrites the previous file; if decoding returns
      // null, the reopened file stays empty.
      context.openFileOutput(USER_PHOTO_FILE, 0).use { output ->
        BitmapFactory
          .decodeStream(stream, null, options)
          ?.compress(Bitmap.CompressFormat.JPEG, IMAGE_QUALITY, output)
      }
    } catch (t: Exception) {
      // The picture is not saved when it cannot be written
    }
  }

  private fun isNetworkUserValid(networkUser: User): Boolean {
    // phoneNo is used first, and phoneNumber is used only when phoneNo is null.
    val phoneNumber = networkUser.phoneNo ?: networkUser.phoneNumber
    return networkUser.lastName
      .isNullOrEmpty().not() &&
        networkUser.firstName.isNullOrEmpty().not() &&
        networkUser.email.isNullOrEmpty().not() &&
        networkUser.apiToken.isNullOrEmpty().not() &&
        networkUser.phoneAreaCode.isNullOrEmpty().not() &&
        phoneNumber.isNullOrEmpty().not()
  }

  private fun computeErrorMessage(networkUser: User): String {
    // Checks run in the same order as validation and return the first missing group. Example:
    // names present and email null gives "email".
    val errorMessage = if (networkUser.lastName.isNullOrEmpty() ||
      networkUser.firstName.isNullOrEmpty()
    ) {
      "lastName or firstName"
    } else {
      if (networkUser.email.isNullOrEmpty()) {
        "email"
      } else {
        if (networkUser.apiToken.isNullOrEmpty()) {
          "apiToken"
        } else {
          if (networkUser.phoneAreaCode.isNullOrEmpty()) {
            "phoneAreaCode"
          } else {
            if (networkUser.phoneNo.isNullOrEmpty() || networkUser.phoneNumber.isNullOrEmpty()) {
              "phoneNo or phoneNumber"
            } else {
              "Should not report: error.network.user.invalid"
            }
          }
        }
      }
    }
    return errorMessage
  }
}
