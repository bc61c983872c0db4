/*
 * Fetches the user's profile picture from UserRepository on the injected default coroutine context
 * and hands it back unchanged as the use case's result.
 */
package ro.weldanix.base.use_cases

import android.graphics.Bitmap
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import ro.weldanix.base.ResultUseCase
import ro.weldanix.base.di.DefaultCoroutineContext
import ro.weldanix.base.repository.user.UserRepository

class GetProfilePictureUseCase @Inject constructor(
    private val userRepository: UserRepository,
    @DefaultCoroutineContext private val defaultDispatcher: CoroutineContext,
) : ResultUseCase<Unit, Bitmap?>() {

    /**
     * A null Bitmap from the repository is passed straight through, so callers must handle a
     * missing picture.
     */
    override suspend fun doWork(params: Unit): Bitmap? = withContext(defaultDispatcher) {
        userRepository.getProfilePicture()
    }
}
