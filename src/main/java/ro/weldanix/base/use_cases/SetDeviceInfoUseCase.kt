/*
 * Asks the device-info repository to sync on the IO context. The parameter type is Unit because
 * the sync takes no input from the caller.
 */
package ro.weldanix.base.use_cases

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import ro.weldanix.base.UseCase
import ro.weldanix.base.di.IOCoroutineContext
import ro.weldanix.base.repository.deviceinfo.DeviceInfoRepository

class SetDeviceInfoUseCase(
    private val deviceInfoRepository: DeviceInfoRepository,
    @IOCoroutineContext
    private val ioDispatcher: CoroutineContext
) : UseCase<Unit>() {
    override suspend fun doWork(param: Unit) {
        withContext(ioDispatcher) {
            this@SetDeviceInfoUseCase.deviceInfoRepository.syncDeviceInfo()
        }
    }
}
