/*
 * Exposes the toggle manager's initialization through the initializer interface by delegating to
 * it directly.
 */
package app.featuretoggles

class FeatureTogglesInitializerImpl(private val featureTogglesManager: FeatureTogglesManager) :
    FeatureTogglesInitializer {

    override suspend fun initialize() = featureTogglesManager.initialize()
}
