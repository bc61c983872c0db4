/*
 * Declares an empty sealed root; its subclasses must stay in this package and module.
 */
package app.search

sealed class SearchActionMarker
