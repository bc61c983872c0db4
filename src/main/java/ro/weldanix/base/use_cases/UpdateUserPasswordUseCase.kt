/*
 * Replaces the password of the locally stored user, running on the injected IO context. It reads
 * the current user, copies it with only the new password changed, and hands it to the repository's
 * password-specific update. Any failure, including a missing local user, is returned as
 * Result.Error rather than thrown.
 */
package ro.weldanix.base.use_cases

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext

import ro.weldanix.base.ResultUseCase
import ro.weldanix.base.di.IOCoroutineContext
import ro.weldanix.base.repository.user.UserRepository

class UpdateUserPasswordUseCase(
    private val userRepository: UserRepository,
    private val getLocalUserUseCase: GetLocalUserUseCase,
    @IOCoroutineContext
    private val ioDispatcher: CoroutineContext
) : ResultUseCase<UpdateUserPasswordUseCase.Param, UpdateUserPasswordUseCase.Result>() {

    data class Param(
        val password: String,
    )

    sealed class Result {
        object UserUpdated : Result()
        data class Error(val error: Throwable) : Result()
    }

    override suspend fun doWork(param: Param): Result =
        withContext(ioDispatcher) {
            try {
                // error() throws IllegalStateException when there is no local user, which ends up
                // as Result.Error.
                val existingUser = getLocalUserUseCase(Unit) ?: error(
                    "User was null while updating user password"
                )

                // Build new User
                val updatedUser = existingUser.copy(
                    password = param.password,
                )

                userRepository.updateUserPassword(
                    user = updatedUser,
                )

                return@withContext Result.UserUpdated
            } catch (e: Throwable) {
                // No exception type gets its own result here; every failure is wrapped as it is.
                return@withContext Result.Error(e)
            }
        }
}
