package ro.weldanix.base.repository.location

/**
 * Ends the current-location flow when the provider answers with no location.
 */
object NullLastLocation : IllegalStateException("The location provider returned no location")
