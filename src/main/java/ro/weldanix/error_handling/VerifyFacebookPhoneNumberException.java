/*
 * IllegalStateException subclass whose constructor always sets the message
 * "error.fb_user_phone_number_verification_required".
 */
package ro.weldanix.error_handling;

public final class VerifyFacebookPhoneNumberException extends IllegalStateException {
    public VerifyFacebookPhoneNumberException() {
        super("error.fb_user_phone_number_verification_required");
    }
}
