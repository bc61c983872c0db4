/*
 * Wraps the repository's remote user fetch in a retry loop of up to three attempts, with a growing
 * pause between failures. It reports a sealed Success or a Failure that carries the last exception
 * caught. The fetched value is not returned, so callers learn only whether some attempt succeeded.
 */
package ro.weldanix.base.use_cases

import kotlinx.coroutines.delay
import ro.weldanix.base.repository.user.UserRepository

class FetchRemoteUserUseCase(
    private val userRepository: UserRepository
) {

    suspend operator fun invoke(): Result {
        var lastError = Exception("Unknown failure")

        for (attempt in 0 until MAX_ATTEMPTS) {
            try {
                userRepository.getRemoteUser()
                return Result.Success
            } catch (error: Exception) {
                lastError = error
            }
            if (attempt < MAX_ATTEMPTS - 1) {
                val sleepTime = calculateBackoffDelay(attempt)
                delay(sleepTime)
            }
        }

        return Result.Failure(lastError)
    }

    /**
     * The delay grows linearly with the attempt index: attempt 0 waits 300 ms and attempt 1 waits
     * 600 ms.
     */
    private fun calculateBackoffDelay(attempt: Int): Long {
        return (BACKOFF_BASE_MS * (attempt + 1)).toLong()
    }

    sealed class Result {
        data object Success : Result()
        data class Failure(val error: Throwable) : Result()
    }

    companion object {
        private const val BACKOFF_BASE_MS = 300
        private const val MAX_ATTEMPTS = 3
    }
}
