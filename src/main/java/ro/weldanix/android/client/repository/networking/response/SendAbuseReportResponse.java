/*
 * Response for sending an abuse report, whose payload Data holds one message string. Its field has
 * no SerializedName, so Gson binds it by its field name, message.
 */
package ro.weldanix.android.client.repository.networking.response;

import java.util.List;

public final class SendAbuseReportResponse
		extends BaseResponse<SendAbuseReportResponse.Data>
{
	public SendAbuseReportResponse(final Boolean success,
	                               final Data data,
	                               final List<String> errors,
	                               final List<String> info,
	                               final String message)
	{
		super(success, data, errors, info, message);
	}

	public static class Data
	{
		public final String message;

		public Data(final String message)
		{
			this.message = message;
		}
	}
}
