/*
 * Sends an init request through InitService and converts a successful reply's data into the domain
 * Init with InitMapper. Any non-2xx status throws an HttpException instead.
 */
package ro.weldanix.base.remote_data_sources

import java.io.IOException
import retrofit2.HttpException
import ro.weldanix.base.domain.mapper.InitMapper
import ro.weldanix.base.domain.model.Init
import ro.weldanix.networking.api.InitService
import ro.weldanix.networking.api.request.init.InitRequest

internal class RemoteInitDataSourceImpl(
    private val initService: InitService,
    private val initMapper: InitMapper
) : RemoteInitDataSource {

    /**
     * The annotation only declares IOException to Java callers; Kotlin does not check it.
     */
    @Throws(IOException::class)
    override suspend fun init(
        androidId: String,
        locale: String,
        editType: Int
    ): Init {
        val request = InitRequest(androidId, locale, editType)
        val remoteResponse = initService.init(request)

        // with brings mapToDomain into scope. The mapper runs only on a 2xx response whose body is
        // non-null.
        with(initMapper) {
            if (remoteResponse.isSuccessful) {
                return mapToDomain(remoteResponse.body()!!.data)
            } else {
                throw HttpException(remoteResponse)
            }
        }
    }
}
