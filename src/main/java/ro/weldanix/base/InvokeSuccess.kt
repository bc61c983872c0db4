package ro.weldanix.base

/**
 * The use case has finished its work without error.
 */
object InvokeSuccess : InvokeStatus()
