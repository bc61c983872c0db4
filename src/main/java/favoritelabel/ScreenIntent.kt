/*
 * Base type for inputs the view model handles in onIntent.
 */
package favoritelabel

sealed class ScreenIntent {
}
