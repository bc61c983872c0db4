/*
 * Illegal-state exception carrying the fixed message key
 * error.user_phone_number_verification_required and nothing else.
 */
package ro.weldanix.base.error_handler;

public final class VerifyPhoneNumberException extends IllegalStateException {

    public VerifyPhoneNumberException() {
        super("error.user_phone_number_verification_required");
    }
}
