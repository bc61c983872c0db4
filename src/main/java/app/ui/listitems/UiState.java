/*
 * Marker interface with no members; any type can implement it without adding methods.
 */
package app.ui.listitems;

public interface UiState {
}
