/*
 * IllegalStateException subclass, built without arguments, with the fixed message
 * "error.missing_facebook_user_data_for_register".
 */
package ro.weldanix.error_handling;

public final class MissingFacebookDataForRegister extends IllegalStateException {
    public MissingFacebookDataForRegister() {
        super("error.missing_facebook_user_data_for_register");
    }
}
