/*
 * Response for sending a message to the driver; the payload is a bare string, and the constructor
 * forwards all five values to BaseResponse unchanged.
 */
package ro.weldanix.android.client.repository.networking.response;

import java.util.List;

public final class SendDriverMessageResponse
		extends BaseResponse<String>
{
	public SendDriverMessageResponse(final Boolean success,
	                                 final String data,
	                                 final List<String> errors,
	                                 final List<String> info,
	                                 final String message)
	{
		super(success, data, errors, info, message);
	}
}
