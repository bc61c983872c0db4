/*
 * Relative paths for resending and verifying a phone code; each needs its {uuid} segment filled,
 * named by Params.UUID.
 */
package ro.weldanix.networking.api.endpoints;

public final class PhoneVerification {
	public final static String RESEND_CODE = "phone/resend/{uuid}";

	public final static String VERIFY_PHONE = "phone/verify/{uuid}";

	public final static PhoneVerification INSTANCE = new PhoneVerification();

	private PhoneVerification() { }
}
