/*
 * Response for registering device information, whose payload Data holds one string bound to the
 * JSON key message. The outer constructor passes that payload with the shared fields to
 * BaseResponse, so a reply can carry a message both at the top level and inside data.
 */
package ro.weldanix.android.client.repository.networking.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class SetDeviceInfoResponse
		extends BaseResponse<SetDeviceInfoResponse.Data>
{
	public SetDeviceInfoResponse(final Boolean success,
	                             final Data data,
	                             final List<String> errors,
	                             final List<String> info,
	                             final String message)
	{
		super(success, data, errors, info, message);
	}

	public static class Data
	{
		@SerializedName("message")
		public final String message;

		public Data(final String message)
		{
			this.message = message;
		}
	}
}
