/*
 * An IllegalStateException that requires a message; ThrowableErrorMapper passes such exceptions to
 * the client error parser.
 */
package ro.weldanix.error_handling

class InvalidNetworkUser(override val message: String) : IllegalStateException(message)
