/*
 * Relative path for updating the client's phone number, with no placeholders.
 */
package ro.weldanix.networking.api.endpoints;

public final class User {
	public final static String UPDATE_PHONE = "clients/update-phone";

	public final static User INSTANCE = new User();

	private User() { }
}
