/*
 * Illegal-state exception carrying the fixed message key error.invalid.data.when.resending.order
 * and nothing else.
 */
package ro.weldanix.base.error_handler;

public final class InvalidDataWhenResendingOrder extends IllegalStateException {

    public InvalidDataWhenResendingOrder() {
        super("error.invalid.data.when.resending.order");
    }
}
