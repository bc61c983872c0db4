/*
 * Unchecked IllegalStateException that always carries the fixed message
 * error.user.decoding.failed.
 */
package ro.weldanix.error_handling;

public final class UserDecodingFailed extends IllegalStateException {
    public UserDecodingFailed() {
        super("error.user.decoding.failed");
    }
}
