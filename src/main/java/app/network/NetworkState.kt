/*
 * A null in NetworkStateInteractor's flow means "not yet known", not either of these values.
 */
package app.network

enum class NetworkState {
    CONNECTED,
    DISCONNECTED,
}
