/*
 * Supplies the preferred language code as a string; where it comes from is left to
 * implementations.
 */
package app.provider

interface LanguagePreferenceProvider {

    fun getLanguageCode(): String
}
