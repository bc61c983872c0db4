/*
 * Turns a failed Retrofit response, or a local exception, into an ApiError. For a response, an
 * HTTP 500 returns ServerError at once. Otherwise the error body is read as a JSON object, and its
 * error key and human message are taken from it, using the first element when a field holds a JSON
 * array. The key is then matched against a fixed table of strings. A 401 whose key maps to
 * InvalidSession also emits on the shared InvalidSessionEventBus, and a throwable goes through the
 * same table using its message as the key.
 */
package ro.weldanix.base.error_handler

import androidx.annotation.Keep
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response
import ro.weldanix.base.error_handler.ApiError.*
import ro.weldanix.base.event_bus.InvalidSessionEventBus

@Keep
class ApiErrorParserImpl(
    private val invalidSessionEventBus: InvalidSessionEventBus
) : ApiErrorParser {

    /**
     * Failures while reading or parsing the body are caught and returned as Unspecified rather
     * than propagated to the caller.
     */
    override suspend operator fun invoke(response: Response<*>?): ApiError {
        response?.run {
            // The 500 check runs before the body is read and uses the HTTP status message, with an
            // empty string as the fallback.
            if (code() == 500)
                return ServerError(message() ?: "")
        }

        return try {
            // A null response or a missing body gives null here, which falls through to the "null
            // json object" Unspecified result.
            val json = response
                ?.errorBody()
                ?.string()
                ?.let { JSONObject(it) }

            json
                ?.apiErrorDataFromJSON()
                ?.buildApiErrorFromErrorKey()
                ?.also { error ->
                    if (response?.code() == 401 && error == InvalidSession)
                        invalidSessionEventBus.emit(Unit)
                }
                ?: ApiError.Unspecified(
                    error = "Unable to parse JSONObject from response error body",
                    humanMessage = "null json object",
                )
        } catch (t: Throwable) {
            // For example, a plain-text body makes the JSONObject constructor throw JSONException,
            // which is reported here with its class and message.
            ApiError.Unspecified(
                error = "Unable to parse JSONObject from response error body",
                humanMessage = "${t.javaClass}:${t.message ?: ""}"
            )
        }
    }

    /**
     * Uses the message as the error key and passes no humanMessage. A null or empty message skips
     * the lookup and yields Unspecified naming only the exception class; an unknown non-empty
     * message becomes Unspecified with that message as its error.
     */
    override suspend fun invoke(e: Throwable): ApiError {
        return e.message
            ?.takeIf { it.isNotEmpty() }
            ?.let { ApiErrorData(error = it) }
            ?.buildApiErrorFromErrorKey()
            ?: Unspecified(
                error = "Unable to parse LOCAL error",
                humanMessage = "${e.javaClass}}",
            )
    }

    private fun JSONObject.apiErrorDataFromJSON(): ApiErrorData {
        val errors = stringFromJSON(ERROR_KEY)
        val humanMessage = stringFromJSON(HUMAN_MESSAGE_KEY)

        return ApiErrorData(
            error = errors,
            humanMessage = humanMessage
        )
    }

    /**
     * Branches are tried top to bottom and the first match wins. Only ServerError, InvalidRequest
     * and Unspecified carry humanMessage on. Several keys can share a result; for example, both
     * user-not-found keys give UserNotFound.
     */
    private fun ApiErrorData.buildApiErrorFromErrorKey(): ApiError {
        return when {
            error == ERROR_USER_DECODING_FAILED ||
                    error == ERROR_INVALID_ENCODED_USER ||
                    error == ERROR_HTTP_STATUS -> ServerError(humanMessage)

            error == ERROR_SMS_CODE -> InvalidSmsCode
            error == ERROR_INVALID_EMAIL -> InvalidEmail
            error == ERROR_EXISTING_EMAIL -> ExistingEmail
            error == ERROR_MISSING_PHONE_NUMBER -> MissingPhoneNumber
            error == ERROR_INVALID_LOGIN -> InvalidPassword
            // These two branches test list membership, so either the validator key or the full
            // sentence in the list matches.
            error in ERROR_FIRST_NAME_LENGTH_LESS_THAN_MINIMUM_REQUIRED -> FirstNameLengthInvalid
            error in ERROR_FIRST_NAME_NUMERIC_CHARACTER -> FirstNameInvalidCharacter
            error == ERROR_INVALID_PHONE_NUMBER -> InvalidPhoneNumber
            error == ERROR_EXISTING_PHONE_NUMBER -> ExistingPhoneNumber
            error == ERROR_USER_NOT_FOUND -> UserNotFound
            error == ERROR_ORDER_NOT_ACTIVE -> OrderNotActive
            error == ERROR_ADDRESS_NOT_FOUND -> AddressNotFound
            error == ERROR_NO_DRIVERS_YET -> NoDriversYet
            error == ERROR_FB_USER_NOT_FOUND -> UserNotFound
            error == ERROR_FB_USER_PHONE_NUMBER_VERIFICATION_REQUIRED ||
                    error == ERROR_USER_PHONE_NUMBER_VERIFICATION_REQUIRED -> SmsCodeVerificationRequired

            error == ERROR_INVALID_SESSION -> InvalidSession
            error == ERROR_INVALID_REQUEST -> InvalidRequest(humanMessage)
            error == ERROR_NEGATIVE_BALANCE -> NegativeBalance
            error == ERROR_NULL_ORDER_ID -> NullOrderId
            else -> {
                // An empty key is replaced by a generic text; a non-empty unknown key is passed
                // through unchanged.
                Unspecified(
                    error = error.ifEmpty { "Unable to parse API error" },
                    humanMessage = humanMessage
                )
            }
        }
    }

    /**
     * Reads the key as a string, or as an empty string when it is absent, then tries to parse that
     * string as a JSON array. For a field holding ["validator.unique.email","x"], it returns
     * "validator.unique.email". An empty array, or plain text that makes JSONArray throw, returns
     * the raw string.
     */
    private fun JSONObject.stringFromJSON(key: String): String {
        val declaredString = optString(key, "")
        val parsedString: String =
            try {
                val jsonArray = JSONArray(declaredString)
                if (jsonArray.length() > 0) jsonArray.getString(0)
                else declaredString
            } catch (e: Exception) {
                declaredString
            }
        return parsedString
    }

    /**
     * Keys are compared by exact string equality, so any change in the server's wording, case or
     * punctuation sends that error to Unspecified.
     */
    private companion object {
        @Deprecated(message = "Ease the coupling between UI and BE")
        const val ERROR_KEY = "errors"

        @Deprecated(message = "Ease the coupling between UI and BE")
        const val HUMAN_MESSAGE_KEY = "human_message"

        @Deprecated(message = "Ease the coupling between UI and BE")
        const val ERROR_USER_DECODING_FAILED = "error.user.decoding.failed"

        @Deprecated(message = "Ease the coupling between UI and BE")
        const val ERROR_INVALID_ENCODED_USER = "error.invalid.encoded.user"

        @Deprecated(message = "Ease the coupling between UI and BE")
        const val ERROR_HTTP_STATUS = "error.http_status"

        @Deprecated(message = "Ease the coupling between UI and BE")
        const val ERROR_SMS_CODE = "error.sms_code"

        @Deprecated(message = "Ease the coupling between UI and BE")
        const val ERROR_INVALID_EMAIL = "Email invalid."

        @Deprecated(message = "Ease the coupling between UI and BE")
        const val ERROR_EXISTING_EMAIL = "validator.unique.email"

        @Deprecated(message = "Ease the coupling between UI and BE")
        const val ERROR_INVALID_LOGIN = "messages.error_key_invalid_login"

        @Deprecated(message = "Ease the coupling between UI and BE")
        val ERROR_FIRST_NAME_LENGTH_LESS_THAN_MINIMUM_REQUIRED = listOf(
            "validator.min.string.firstname",
            "The firstname field must be at least 3 characters..firstname"
        )

        @Deprecated(message = "Ease the coupling between UI and BE")
        val ERROR_FIRST_NAME_NUMERIC_CHARACTER = listOf(
            "validator.alpha.firstname",
            "The firstname field must only contain letters..firstname"
        )

        @Deprecated(message = "Ease the coupling between UI and BE")
        const val ERROR_MISSING_PHONE_NUMBER =
            "The phone number field is required..phone_number"

        @Deprecated(message = "Ease the coupling between UI and BE")
        const val ERROR_INVALID_PHONE_NUMBER = "validator.confirmed.phone_number"

        @Deprecated(message = "Ease the coupling between UI and BE")
        const val ERROR_EXISTING_PHONE_NUMBER = "validator.unique.phone_number"

        @Deprecated(message = "Ease the coupling between UI and BE")
        const val ERROR_USER_NOT_FOUND = "messages.error.user_not_found"

        @Deprecated(message = "Ease the coupling between UI and BE")
        const val ERROR_ORDER_NOT_ACTIVE = "error_key_order_not_active"

        @Deprecated(message = "Ease the coupling between UI and BE")
        const val ERROR_ADDRESS_NOT_FOUND = "messages.error.address_not_found"

        @Deprecated(message = "Ease the coupling between UI and BE")
        const val ERROR_NO_DRIVERS_YET = "error_key_no_drivers_yet"

        @Deprecated(message = "Ease the coupling between UI and BE")
        const val ERROR_FB_USER_NOT_FOUND = "messages.error.fb_user_not_found"

        @Deprecated(message = "Ease the coupling between UI and BE")
        const val ERROR_FB_USER_PHONE_NUMBER_VERIFICATION_REQUIRED =
            "error.fb_user_phone_number_verification_required"

        @Deprecated(message = "Ease the coupling between UI and BE")
        const val ERROR_USER_PHONE_NUMBER_VERIFICATION_REQUIRED =
            "error.user_phone_number_verification_required"

        @Deprecated(message = "Ease the coupling between UI and BE")
        const val ERROR_INVALID_SESSION = "messages.error.key_invalid_session"

        @Deprecated(message = "Ease the coupling between UI and BE")
        const val ERROR_INVALID_REQUEST = "messages.error.key_invalid_request"

        @Deprecated(message = "Ease the coupling between UI and BE")
        const val ERROR_NEGATIVE_BALANCE = "messages.error.order_placed_with_negative_balance"

        @Deprecated(message = "Ease the coupling between UI and BE")
        const val ERROR_NULL_ORDER_ID = "error.null.orderId"
    }
}
