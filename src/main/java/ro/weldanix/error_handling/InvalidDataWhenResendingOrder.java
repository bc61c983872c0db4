/*
 * Unchecked exception whose only message is "error.invalid.data.when.resending.order".
 */
package ro.weldanix.error_handling;

public final class InvalidDataWhenResendingOrder extends IllegalStateException {
    public InvalidDataWhenResendingOrder() {
        super("error.invalid.data.when.resending.order");
    }
}
