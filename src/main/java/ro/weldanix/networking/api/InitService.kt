/*
 * Retrofit contract with one POST that sends an InitRequest and returns the raw Response wrapping
 * InitResponse.
 */
package ro.weldanix.networking.api


import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

import ro.weldanix.networking.api.request.init.InitRequest
import ro.weldanix.networking.api.response.init.InitResponse

/**
 * Single account bootstrap call under the clients path.
 */
interface InitService {

    @POST("clients/account/init")
    suspend fun init(@Body initRequest: InitRequest): Response<InitResponse>

    /**
     * CLIENTS matches the path prefix, but the annotation spells that prefix out.
     */
    companion object {
        const val CLIENTS: String = "clients"
    }
}
