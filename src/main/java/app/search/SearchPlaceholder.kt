/*
 * Declares an empty sealed root with no members of its own.
 */
package app.search

sealed class SearchPlaceholder
