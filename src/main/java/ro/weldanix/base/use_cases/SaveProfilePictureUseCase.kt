/*
 * Passes a picture URI to the user repository on the default dispatcher rather than an IO one. The
 * call returns nothing, and with no catch here, any repository exception leaves doWork.
 */
package ro.weldanix.base.use_cases

import android.net.Uri
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import ro.weldanix.base.CompletableUseCase
import ro.weldanix.base.di.DefaultCoroutineContext
import ro.weldanix.base.repository.user.UserRepository

class SaveProfilePictureUseCase(
    private val userRepository: UserRepository,
    @DefaultCoroutineContext
    private val defaultDispatcher: CoroutineContext
) : CompletableUseCase<SaveProfilePictureUseCase.Param>() {
    override suspend fun doWork(param: Param) {
        withContext(defaultDispatcher) {
            this@SaveProfilePictureUseCase.userRepository.saveProfilePicture(imageUri = param.uri)
        }
    }

    data class Param(val uri: Uri)
}
