/*
 * An IllegalStateException whose message AppErrorHandlerImpl maps through ApiErrorParser.
 */
package ro.weldanix.base.error_handler

internal class InvalidNetworkUser(
    override val message: String
) : IllegalStateException(message)
