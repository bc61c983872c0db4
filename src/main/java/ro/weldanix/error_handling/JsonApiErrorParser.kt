/*
 * Turns failed HTTP responses, and throwables that wrap them, into AppError values. Each response
 * is reduced to a code, a status message and error body text for parseError. A parsed JSON body
 * feeds AppErrorParams to the injected transformer, and a 401 that maps to InvalidSession also
 * notifies the session listener.
 */
package ro.weldanix.error_handling

import ro.weldanix.base.error_handler.ApiErrorParser
import app.error.AppErrorParams
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response
import session.InvalidSessionListener

class JsonApiErrorParser(
    private val transformAppError: AppErrorTransformer,
    private val invalidSessionListener: InvalidSessionListener
) : ApiErrorParser {

    companion object {
        private const val invalidSessionHttpCode = 401

        private const val serverErrorCode = 500
    }

    private fun errorFromJsonObject(jsonObject: JSONObject): AppErrorParams {
        // Reads the field as a string, empty if it is absent. If the text parses as a JSON array,
        // the first element wins: '["Bad code","x"]' gives 'Bad code', while '[]' or plain 'Bad
        // code' come back unchanged.
        fun errorField(field: String): String {
            val rawMessage = jsonObject.optString(field, "")
            return try {
                val jsonArray = JSONArray(rawMessage)

                if (jsonArray.length() > 0) {
                    jsonArray.getString(0)
                } else {
                    rawMessage
                }
            } catch (ignored: Exception) {
                rawMessage
            }
        }

        val errorField = errorField("errors")

        val humanMessage = errorField("human_message")

        return AppErrorParams(errorField, humanMessage)
    }

    /**
     * The response's code, message and error body go to parseError.
     */
    override suspend operator fun invoke(response: Response<*>?): AppError =
        parseError(response?.code() ?: 0, response?.message(), response?.errorBody()?.string())

    /**
     * An HttpException is parsed from its response; any other throwable is not an API error.
     */
    override suspend operator fun invoke(throwable: Throwable): AppError =
        if (throwable is HttpException) {
            // If the exception has no response, parseError gets code 0 and a null body, which
            // yields Unspecified.
            invoke(throwable.response())
        } else {
            AppError.Unspecified("Unable to parse API error", "${throwable.javaClass.simpleName}:${throwable.message.orEmpty()}")
        }

    suspend fun parseError(
        code: Int,
        message: String?,
        errorBody: String?
    ): AppError {

        // This check runs before the body is read, so a 500 never reaches JSON parsing and keeps
        // only the status message.
        if (code == serverErrorCode) {
            return AppError.ServerError(message.orEmpty())
        }

        if (errorBody.isNullOrBlank()) {
            return AppError.Unspecified(
                "Empty or null error body",
                "httpCode=$code, errorMessage=$message, errorBody=${if (errorBody == null) "null" else "blank"}"
            )
        }

        return try {
            val jsonObject = JSONObject(errorBody)
            val appError = transformAppError.toAppError(errorFromJsonObject(jsonObject))
            // The listener fires only when the 401 code and the InvalidSession mapping agree; both
            // branches return the same error.
            return if (code == invalidSessionHttpCode && appError == AppError.InvalidSession) {
                invalidSessionListener.invalidate()
                appError
            } else {
                appError
            }
        } catch (t: Throwable) {
            // Catches failures from both JSON parsing and the transformer, and echoes the raw body
            // for diagnosis.
            AppError.Unspecified(
                "Unable to parse JSONObject from response error body",
                "httpCode=$code, errorMessage=$message, ${t.javaClass.simpleName}:${t.message.orEmpty()}, errorBody='$errorBody'"
            )
        }
    }
}
