/*
 * One suspending call, so start-up must run it from a coroutine.
 */
package app.featuretoggles

/** The start-up step that initialises the feature toggles. */
interface FeatureTogglesInitializer {
    suspend fun initialize()
}
