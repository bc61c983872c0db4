/*
 * Retries the repository's FCM token fetch up to three times, with the same linear backoff as the
 * remote user fetch, and returns Success from the first attempt that does not throw. After the
 * third failure, it returns the last exception together with the String that
 * FirebaseErrorClassifier.classify gives for it.
 */
package ro.weldanix.base.use_cases

import kotlinx.coroutines.delay
import ro.weldanix.analytics.api.helpers.FirebaseErrorClassifier
import ro.weldanix.base.repository.user.UserRepository

class FetchUserFcmTokenUseCase(
    private val userRepository: UserRepository
) {

    suspend operator fun invoke(): Result {
        var lastError = Exception("Unknown failure")

        for (attempt in 0 until MAX_ATTEMPTS) {
            try {
                userRepository.fetchUserFCMToken()
                return Result.Success
            } catch (error: Exception) {
                lastError = error
            }
            // No wait follows the third attempt, so a run that fails every time waits 300 + 600 =
            // 900 ms in total.
            if (attempt < MAX_ATTEMPTS - 1) {
                val sleepTime = calculateBackoffDelay(attempt)
                delay(sleepTime)
            }
        }

        return Result.Failure(lastError, FirebaseErrorClassifier.classify(lastError))
    }

    private fun calculateBackoffDelay(attempt: Int): Long {
        return (BACKOFF_BASE_MS * (attempt + 1)).toLong()
    }

    sealed class Result {
        data object Success : Result()

        data class Failure(
            val error: Throwable,
            val errorType: String
        ) : Result()
    }

    companion object {
        private const val BACKOFF_BASE_MS = 300
        private const val MAX_ATTEMPTS = 3
    }
}
