/*
 * Illegal-state exception with the fixed message key error.user.decoding.failed and no other data.
 */
package ro.weldanix.base.error_handler;

public final class UserDecodingFailed extends IllegalStateException {

    public UserDecodingFailed() {
        super("error.user.decoding.failed");
    }
}
