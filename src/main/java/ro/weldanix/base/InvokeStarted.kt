package ro.weldanix.base

/**
 * The use case has started its work.
 */
object InvokeStarted : InvokeStatus()
