package app.featuretoggles

/** Reads a boolean toggle's value; this build has no toggle to read (see [FeatureToggle]). */
class BooleanToggleValueHandler
