/*
 * Unchecked exception whose constructor always sets the message "error.null.orderId".
 */
package ro.weldanix.error_handling;

public final class IllegalOrderIdStateException extends IllegalStateException {
    public IllegalOrderIdStateException() {
        super("error.null.orderId");
    }
}
