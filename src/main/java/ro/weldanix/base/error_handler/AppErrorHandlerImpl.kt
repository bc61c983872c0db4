/*
 * Routes a thrown error: HTTP failures are parsed from their response, IllegalStateException
 * (including InvalidNetworkUser) by its message, and anything else is returned unchanged.
 */
package ro.weldanix.base.error_handler

import androidx.annotation.Keep
import retrofit2.HttpException

@Keep
class AppErrorHandlerImpl(
    private val apiErrorParser: ApiErrorParser
) : AppErrorHandler {

    override suspend operator fun invoke(e: Throwable): Throwable {
        return when (e) {
            is HttpException -> apiErrorParser(e.response())
            is IllegalStateException -> apiErrorParser(e)
            else -> e
        }
    }
}
