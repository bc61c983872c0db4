/*
 * Marker Throwable with only the implicit constructor, so its message is null.
 */
package ro.weldanix.error_handling;

public final class NullFcmToken extends Throwable {
}
