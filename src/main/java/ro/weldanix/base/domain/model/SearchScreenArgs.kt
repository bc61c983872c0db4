/*
 * Pairs the search source with what is being searched for.
 */
package ro.weldanix.base.domain.model

data class SearchScreenArgs(val searchSource: SearchSource, val searchFor: SearchFor)
