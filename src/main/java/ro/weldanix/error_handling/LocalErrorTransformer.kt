/*
 * Implements ClientErrorParser by passing a non-empty message to AppErrorTransformer as the error
 * key. Null or empty input yields Unspecified with an empty human message.
 */
package ro.weldanix.error_handling

import app.error.AppErrorParams
import app.error.ClientErrorParser

class LocalErrorTransformer(
    private val transformAppError: AppErrorTransformer
) : ClientErrorParser {
    override suspend fun transform(message: String?): AppError = if (
        message.isNullOrEmpty()
    ) {
        AppError.Unspecified(
            error = "Unable to parse LOCAL error",
            humanMessage = ""
        )
    } else {
        transformAppError.toAppError(
            AppErrorParams(
                error = message
            )
        )
    }
}
