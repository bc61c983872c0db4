/*
 * Sealed root under SearchEffect, extended by the favorite-edit and navigation effects.
 */
package app.search

sealed class SearchSealedBase : SearchEffect()
