/*
 * Builds a new Client from a default ClientBuilder on every call, so callers never share one
 * instance.
 */
package app.providers

import client.Client
import client.ClientBuilder

object RetrofitProvider {
    /**
     *  Creates a [Client]
     */
    fun createRetrofit(): Client {
        return ClientBuilder()
            .create()
    }
}
