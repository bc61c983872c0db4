/*
 * Illegal-state exception carrying the fixed message key
 * error.fb_user_phone_number_verification_required and nothing else.
 */
package ro.weldanix.base.error_handler;

public final class VerifyFacebookPhoneNumberException extends IllegalStateException {

    public VerifyFacebookPhoneNumberException() {
        super("error.fb_user_phone_number_verification_required");
    }
}
