package ro.weldanix.base

/**
 * Runtime status of an action being performed by a use case.
 */
sealed class InvokeStatus
