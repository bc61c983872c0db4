/*
 * Illegal-state exception carrying the fixed message key
 * error.missing_facebook_user_data_for_register and nothing else.
 */
package ro.weldanix.base.error_handler;

public final class MissingFacebookDataForRegister extends IllegalStateException {

    public MissingFacebookDataForRegister() {
        super("error.missing_facebook_user_data_for_register");
    }
}
