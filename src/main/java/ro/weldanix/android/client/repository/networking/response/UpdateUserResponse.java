/*
 * Response for a user update whose payload is a RetrofitUser; unlike its final siblings, this
 * class is left open to subclassing.
 */
package ro.weldanix.android.client.repository.networking.response;

import java.util.List;

import ro.weldanix.android.client.repository.networking.models.RetrofitUser;

public class UpdateUserResponse
		extends BaseResponse<RetrofitUser>
{
	public UpdateUserResponse(final Boolean success,
	                          final RetrofitUser data,
	                          final List<String> errors,
	                          final List<String> info,
	                          final String message)
	{
		super(success, data, errors, info, message);
	}
}
