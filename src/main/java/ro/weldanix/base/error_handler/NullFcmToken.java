/*
 * Checked throwable with no message or fields; its type alone signals the condition.
 */
package ro.weldanix.base.error_handler;

public final class NullFcmToken extends Throwable {
}
