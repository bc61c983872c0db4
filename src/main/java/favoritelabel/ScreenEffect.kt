/*
 * Base type for the one-shot effects the view model emits.
 */
package favoritelabel

sealed class ScreenEffect {
}
