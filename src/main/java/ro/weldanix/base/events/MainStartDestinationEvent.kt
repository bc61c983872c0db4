/*
 * A closed set of three singleton start destinations, so a when over them can be exhaustive.
 */
package ro.weldanix.base.events

sealed class MainStartDestinationEvent {
    data object OrderLookup : MainStartDestinationEvent()
    data object WhereTo : MainStartDestinationEvent()
    data object SyraRel : MainStartDestinationEvent()
}
