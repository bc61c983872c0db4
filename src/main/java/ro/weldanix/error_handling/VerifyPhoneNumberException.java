/*
 * Unchecked exception always carrying the message "error.user_phone_number_verification_required",
 * taking no arguments.
 */
package ro.weldanix.error_handling;

public final class VerifyPhoneNumberException extends IllegalStateException {
    public VerifyPhoneNumberException() {
        super("error.user_phone_number_verification_required");
    }
}
