/*
 * Types a server reply whose data payload is a String, passing every argument unchanged to
 * BaseResponse.
 */
package ro.weldanix.android.client.repository.networking.response;

import java.util.List;

public final class RespondToOrderResponse extends BaseResponse<String> {

	public RespondToOrderResponse(Boolean success, String message, List<String> errors, List<String> warnings, String data) {
		super(success, message, errors, warnings, data);
	}
}
