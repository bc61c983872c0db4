/*
 * Relative path for retrying payments; its {method_id} segment matches Params.METHOD_ID.
 */
package ro.weldanix.networking.api.endpoints;

public final class RetryPayments {
	public final static String RETRY_PAYMENTS = "client/retry-payments/{method_id}";

	public final static RetryPayments INSTANCE = new RetryPayments();

	private RetryPayments() { }
}
