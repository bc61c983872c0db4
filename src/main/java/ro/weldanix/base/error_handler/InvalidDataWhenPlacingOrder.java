/*
 * Illegal-state exception carrying the fixed message key error.invalid.data.when.placing.order and
 * nothing else.
 */
package ro.weldanix.base.error_handler;

public final class InvalidDataWhenPlacingOrder extends IllegalStateException {

    public InvalidDataWhenPlacingOrder() {
        super("error.invalid.data.when.placing.order");
    }
}
