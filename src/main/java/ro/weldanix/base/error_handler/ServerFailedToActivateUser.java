/*
 * Illegal-state exception with the fixed message key error.invalid.encoded.user and no other data.
 */
package ro.weldanix.base.error_handler;

public final class ServerFailedToActivateUser extends IllegalStateException {

    public ServerFailedToActivateUser() {
        super("error.invalid.encoded.user");
    }
}
