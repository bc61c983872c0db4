/*
 * Response for removing a favorite address, with a plain string payload; the constructor hands
 * every value, including that string, straight to BaseResponse.
 */
package ro.weldanix.android.client.repository.networking.response;

import java.util.List;

public final class RemoveFavoriteAddressResponse
		extends BaseResponse<String>
{
	public RemoveFavoriteAddressResponse(final Boolean success,
	                                     final String data,
	                                     final List<String> errors,
	                                     final List<String> info,
	                                     final String message)
	{
		super(success, data, errors, info, message);
	}
}
