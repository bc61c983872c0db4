/*
 * Sealed root of the UI states that SyraRelStateCollector publishes.
 */
package app.syrarel

sealed class SyraRelUiState
