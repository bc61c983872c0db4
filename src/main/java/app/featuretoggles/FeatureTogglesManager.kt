/*
 * Exposes one suspending initialize, callable only from a coroutine.
 */
package app.featuretoggles

/** Loads the feature toggles' values at start-up. */
interface FeatureTogglesManager {
    suspend fun initialize()
}
