package ro.weldanix.base

/**
 * A failing [InvokeStatus] with associated [throwable]
 */
data class InvokeError(val throwable: Throwable) : InvokeStatus()
