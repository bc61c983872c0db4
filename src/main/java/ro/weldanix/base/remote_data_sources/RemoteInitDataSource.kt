/*
 * One init call whose three arguments match LocalDeviceInfoDataSource's getPushToken,
 * getDeviceLocale and getMobileOSType by name and type.
 */
package ro.weldanix.base.remote_data_sources


import java.io.IOException

import ro.weldanix.base.domain.model.Init

interface RemoteInitDataSource {
    /**
     * Declares IOException as well as a continuation, so callers must handle the checked
     * exception.
     */
    @Throws(IOException::class)
    suspend fun init(pushToken: String, deviceLocale: String, mobileOSType: Int): Init
}
