/*
 * Fetches the app's initial data from the remote source, sending the device's push token, locale
 * and OS type, and rethrows any failure only after the error handler has mapped it.
 */
package ro.weldanix.base.repository.init

import ro.weldanix.base.error_handler.AppErrorHandler
import ro.weldanix.base.domain.model.Init
import ro.weldanix.base.remote_data_sources.RemoteInitDataSource
import ro.weldanix.base.repository.deviceinfo.DeviceInfoRepositoryImpl

internal class InitRepositoryImpl(
    private val remoteInitDataSource: RemoteInitDataSource,
    private val deviceInfoRepositoryImpl: DeviceInfoRepositoryImpl,
    private val appErrorHandler: AppErrorHandler,
) : InitRepository {
    override suspend fun init(): Init {
        return try {
            // The token and device fields are read inside the try, so an exception while reading
            // them is mapped the same way as a remote failure.
            remoteInitDataSource.init(
                pushToken = deviceInfoRepositoryImpl.getPushToken(),
                deviceLocale = deviceInfoRepositoryImpl.deviceLocale,
                mobileOSType = deviceInfoRepositoryImpl.mobileOSType,
            )
        } catch (e: Throwable) {
            // The handler maps any failure to the throwable that is rethrown
            throw appErrorHandler(e)
        }
    }
}
