/*
 * No arguments or result, so all of its work is side effects.
 */
package telemetry

/**
 * Registers its handlers on the telemetry event bus; called once when analytics starts.
 */
interface ErrorHandler {
    fun register()
}
