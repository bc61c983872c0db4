/*
 * Declares a sealed base type with no members of its own.
 */
package app.payments

sealed class FavoriteLocationsViewModel
