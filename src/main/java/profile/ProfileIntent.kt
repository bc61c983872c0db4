package profile

/**
 * An intent is an action the UI would like to apply on a model. The model contains the logic to
 * apply mutations to the state. The UI has components that will trigger this.
 */
sealed class ProfileIntent
