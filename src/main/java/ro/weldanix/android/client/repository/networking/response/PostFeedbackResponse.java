/*
 * Response for posting feedback; the payload is an untyped Object, so only the inherited success,
 * errors, info and message fields carry structure.
 */
package ro.weldanix.android.client.repository.networking.response;

import java.util.List;

public final class PostFeedbackResponse
		extends BaseResponse<Object>
{
	public PostFeedbackResponse(final Boolean success,
	                            final Object data,
	                            final List<String> errors,
	                            final List<String> info,
	                            final String message)
	{
		super(success, data, errors, info, message);
	}
}
