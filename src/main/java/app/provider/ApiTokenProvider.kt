/*
 * Supplies the API token as a plain string, with no error case in the signature.
 */
package app.provider

interface ApiTokenProvider {

    fun getApiToken(): String
}
