/*
 * Maps a LegalUrlKey to its URL string; as an invoke operator it is called as provider(key).
 */
package app.provider

interface UrlProvider {

    operator fun invoke(type: LegalUrlKey): String
}
