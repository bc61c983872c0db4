/*
 * Exposes the LocaleManager through a single getter, getDestination.
 */
package app.core

/** Entry point for the activities' locale: each activity wraps its context with it and applies it on resume. */
interface DestinationProvider {
    fun getDestination(): LocaleManager
}
