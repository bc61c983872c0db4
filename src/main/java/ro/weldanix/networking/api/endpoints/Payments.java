/*
 * Relative endpoint paths for a client's payment methods and tips; none contains a placeholder, so
 * each is used exactly as written, and the private constructor leaves INSTANCE as the only object.
 */
package ro.weldanix.networking.api.endpoints;

public final class Payments {
	public final static String PAYMENTS_SUMMARY = "payments/client/methods";

	public final static String REMOVE_PAYMENT = "payments/client/remove-method";

	public final static String DEFAULT_PAYMENT = "payments/client/set-default-method";

	public final static String TIPS = "payments/client/tips";

	public final static String DEFAULT_TIP = "payments/client/default-tips";

	public final static Payments INSTANCE = new Payments();

	private Payments() { }
}
