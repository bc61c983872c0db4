/*
 * Turns a failed Retrofit response into an error object holding an error key, a message and a
 * human-readable message, and offers static predicates that compare an error key with known server
 * keys. fromErrorBody picks one of three paths: HTTP 500 builds the object from the status line
 * without reading the body, any other code parses the error body as JSON, and any throwable along
 * the way yields an unknown-error object. Callers pass getError() into the is… checks and show
 * getMessage(), which prefers message over humanMessage.
 */
package ro.weldanix.android.client.repository.networking.response;

import android.text.TextUtils;

import java.util.Locale;

import org.json.JSONObject;

import retrofit2.Response;

import ro.weldanix.android.client.utils.JsonUtils;

import com.google.gson.annotations.SerializedName;

public class ModelErrorResponse
{
	/**
	 * These Gson names match the keys fromErrorBody reads by hand from the JSON; outside Gson,
	 * fromErrorBody is the only way to build one because the constructor is private.
	 */
	@SerializedName("errors")
	public final String error;

	@SerializedName("message")
	public final String message;

	@SerializedName("human_message")
	public final String humanMessage;

	public static final String ERROR_SMS_CODE = "error.sms_code";

	public static final String ERROR_FB_USER_NOT_FOUND = "messages.error.fb_user_not_found";
	public static final String ERROR_FB_USER_VERIFY_SMS = "fb_user_verify_required";
	private static final String ERROR_BUSINESS_LIMITS_EXCEEDED = "business.limits.exceeded";
	private static final String ERROR_HTTP_STATUS = "error.http_status";
	private static final String ERROR_NEGATIVE_BALANCE = "messages.error.order_placed_with_negative_balance";
	private static final String ERROR_ORDER_NOT_ACTIVE = "error_key_order_not_active";
	private static final String ERROR_ORDERS_CLIENT_NO_SHOWS = "orders.client.no_shows";
	private static final String ERROR_USER_NOT_FOUND = "messages.error.user_not_found";
	private static final String ERROR_INVALID_SMS_VERIFICATION_CODE = "ERROR_INVALID_VERIFICATION_CODE";
	private static final String ERROR_INVALID_LOGIN = "messages.error_key_invalid_login";
	private static final String ERROR_INVALID_SESSION = "messages.error.key_invalid_session";
	private static final String ERROR_UNKNOWN = "error.unknown";
	private static final String UNIQUE_PHONE_NUMBER = "validator.unique.phone_number";
	private static final String UNIQUE_EMAIL = "validator.unique.email";

	private ModelErrorResponse(final String error, final String message, final String humanMessage)
	{
		this.error = error;
		this.message = message;
		this.humanMessage = humanMessage;
	}

	public static ModelErrorResponse fromErrorBody(final Response response)
	{
		// A 500 never reads the body: its status text fills both message fields, or "Status: 500"
		// when that text is empty, and the ERROR_HTTP_STATUS key makes isServerError true.
		if (response.code() == 500)
		{
			final String message = response.message()
			                               .isEmpty()
					? String.format(Locale.getDefault(), "Status: %d", response.code())
					: response.message();
			return new ModelErrorResponse(ERROR_HTTP_STATUS, message, message);
		}

		try
		{
			// A null error body or text that is not a JSON object throws here, and the catch below
			// turns that into ERROR_UNKNOWN.
			final String errorBody = response.errorBody()
			                                 .string();
			"error body: ".concat(errorBody);

			final JSONObject jsonObject = new JSONObject(errorBody);
			return new ModelErrorResponse(
					JsonUtils.getString(jsonObject, "errors"),
					JsonUtils.getString(jsonObject, "message"),
					JsonUtils.getString(jsonObject, "human_message")
			);
		}
		catch (final Throwable throwable)
		{
			// Any failure gives the unknown key with single-space messages, so getMessage returns
			// " " rather than null.
			return new ModelErrorResponse(ERROR_UNKNOWN, " ", " ");
		}
	}

	/**
	 * Every predicate calls equals on the constant, so a null key gives false instead of throwing.
	 */
	public static boolean isBusinessLimitsExceeded(final String error)
	{
		return ERROR_BUSINESS_LIMITS_EXCEEDED.equals(error);
	}

	public static boolean isErrorSmsCode(final String error)
	{
		return ERROR_SMS_CODE.equals(error);
	}

	public static boolean isFbUserNotFound(final String error)
	{
		return ERROR_FB_USER_NOT_FOUND.equals(error);
	}

	public static boolean isFbUserVerifySms(final String error)
	{
		return ERROR_FB_USER_VERIFY_SMS.equals(error);
	}

	public static boolean isInvalidLogin(final String error)
	{
		return ERROR_INVALID_LOGIN.equals(error);
	}

	public static boolean isNegativeBalance(final String error)
	{
		return ERROR_NEGATIVE_BALANCE.equals(error);
	}

	/**
	 * True for either uniqueness key, phone number or email, so callers cannot tell which one
	 * clashed.
	 */
	public static boolean isNotUnique(final String error)
	{
		return UNIQUE_PHONE_NUMBER.equals(error) || UNIQUE_EMAIL.equals(error);
	}

	public static boolean isOrderNotActive(final String error)
	{
		return ERROR_ORDER_NOT_ACTIVE.equals(error);
	}

	public static boolean isOrdersClientNoShows(final String error)
	{
		return ERROR_ORDERS_CLIENT_NO_SHOWS.equals(error);
	}

	public static boolean isServerError(final String error)
	{
		return ERROR_HTTP_STATUS.equals(error);
	}

	public static boolean isSessionInvalid(final String error)
	{
		return ERROR_INVALID_SESSION.equals(error);
	}

	/**
	 * The only check that ignores case, so "error_invalid_verification_code" also matches.
	 */
	public static boolean isSmsCodeInvalid(final String error)
	{
		return ERROR_INVALID_SMS_VERIFICATION_CODE.equalsIgnoreCase(error);
	}

	public static boolean isUserNotFound(final String error)
	{
		return ERROR_USER_NOT_FOUND.equals(error);
	}

	/**
	 * Falls back to humanMessage when message is null or empty; for example message "" with
	 * humanMessage "Try again" returns "Try again".
	 */
	public String getMessage()
	{
		return TextUtils.isEmpty(message) ? humanMessage : message;
	}

	public String getError()
	{
		return error;
	}
}
