/*
 * Updates the locally stored user's profile by overlaying only the supplied fields on the current
 * user and sending the merged user to the repository, reporting the outcome as a Result value
 * instead of throwing. The work runs on the injected IO context. The local user is read first,
 * then a copy is built and passed to updateUser. Any failure is translated into a specific Result
 * case.
 */
package ro.weldanix.base.use_cases

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext

import ro.weldanix.base.ResultUseCase
import ro.weldanix.base.di.IOCoroutineContext
import ro.weldanix.base.error_handler.ApiError
import ro.weldanix.base.repository.user.UserRepository

class UpdateUserDetailsUseCase(
    private val userRepository: UserRepository,
    private val getLocalUserUseCase: GetLocalUserUseCase,
    @IOCoroutineContext
    private val ioDispatcher: CoroutineContext
) : ResultUseCase<UpdateUserDetailsUseCase.Param, UpdateUserDetailsUseCase.Result>() {

    /**
     * A null field keeps the existing user's value, so Param(email = "x") changes only the email,
     * and Param() with no arguments resubmits the user unchanged.
     */
    data class Param(
        val firstName: String? = null,
        val lastName: String? = null,
        val email: String? = null,
        val phoneAreaCode: String? = null,
        val phoneNumber: String? = null,
        val password: String? = null,
    )

    /**
     * Four ApiError subtypes map to dedicated cases: InvalidEmail, ExistingEmail,
     * InvalidPhoneNumber and FirstNameLengthInvalid. Every other throwable is wrapped in Error.
     */
    sealed class Result {
        object UserUpdated : Result()
        object InvalidEmail : Result()
        object ExistingEmail : Result()
        object InvalidPhoneNumber : Result()
        object FirstNameLengthInvalid : Result()
        data class Error(val error: Throwable) : Result()
    }

    override suspend fun doWork(param: Param): Result =
        withContext(ioDispatcher) {
            try {
                // error() throws IllegalStateException when no local user exists, and the catch
                // below turns that into Result.Error.
                val existingUser = getLocalUserUseCase(Unit) ?: error(
                    "User was null while updating user details"
                )

                // Build new User
                val updatedUser = existingUser.copy(
                    firstName = param.firstName ?: existingUser.firstName,
                    lastName = param.lastName ?: existingUser.lastName,
                    email = param.email ?: existingUser.email,
                    password = param.password ?: existingUser.password,
                    phoneCountryPrefix = param.phoneAreaCode ?: existingUser.phoneCountryPrefix,
                    phoneNumber = param.phoneNumber ?: existingUser.phoneNumber,
                )

                // If this call throws, UserUpdated is never reached and the catch chooses the
                // Result from the exception type.
                userRepository.updateUser(
                    user = updatedUser,
                )

                return@withContext Result.UserUpdated
            } catch (e: Throwable) {
                // Handle specific errors from api
                return@withContext when (e) {
                    is ApiError.InvalidEmail -> UpdateUserDetailsUseCase.Result.InvalidEmail
                    is ApiError.ExistingEmail -> UpdateUserDetailsUseCase.Result.ExistingEmail
                    is ApiError.InvalidPhoneNumber -> UpdateUserDetailsUseCase.Result.InvalidPhoneNumber
                    is ApiError.FirstNameLengthInvalid -> UpdateUserDetailsUseCase.Result.FirstNameLengthInvalid
                    else -> UpdateUserDetailsUseCase.Result.Error(e)
                }
            }
        }
}
