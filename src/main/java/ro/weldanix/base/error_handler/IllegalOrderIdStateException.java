/*
 * Illegal-state exception with the fixed message key error.null.orderId and no other data.
 */
package ro.weldanix.base.error_handler;

public final class IllegalOrderIdStateException extends IllegalStateException {

    public IllegalOrderIdStateException() {
        super("error.null.orderId");
    }
}
