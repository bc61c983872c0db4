/*
 * Reads the locally held user from the user repository on the injected default context and returns
 * it unchanged, null included.
 */
package ro.weldanix.base.use_cases

import kotlinx.coroutines.withContext
import ro.weldanix.base.ResultUseCase
import ro.weldanix.base.di.DefaultCoroutineContext
import ro.weldanix.base.domain.model.User
import ro.weldanix.base.repository.user.UserRepository
import kotlin.coroutines.CoroutineContext

class GetLocalUserUseCase(
    private val userRepository: UserRepository,
    @DefaultCoroutineContext private val defaultDispatcher: CoroutineContext,
) : ResultUseCase<Unit, User?>() {

    override suspend fun doWork(params: Unit): User? {
        return withContext(defaultDispatcher) {

            // This last expression of the block is the value that withContext returns.
            userRepository.getLocalUser()

        }
    }
}
