/*
 * Typed response for a phone login call whose payload is a list of strings; the constructor
 * forwards every field to BaseResponse unchanged.
 */
package ro.weldanix.android.client.repository.networking.response;

import java.util.List;

public final class PhoneLoginResponse
		extends BaseResponse<List<String>>
{
	public PhoneLoginResponse(final Boolean success,
	                          final List<String> data,
	                          final List<String> errors,
	                          final List<String> info,
	                          final String message)
	{
		super(success, data, errors, info, message);
	}
}
