package app.featuretoggles

/**
 * The app's feature toggles. This build has none: the shipped code reads a toggle only where the
 * compiler found that no toggle can exist (both loops over the values end in `throw null`).
 */
enum class FeatureToggle
