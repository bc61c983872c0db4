/*
 * Unchecked IllegalStateException that always carries the fixed message
 * error.invalid.encoded.user.
 */
package ro.weldanix.error_handling;

public final class ServerFailedToActivateUser extends IllegalStateException {
    public ServerFailedToActivateUser() {
        super("error.invalid.encoded.user");
    }
}
