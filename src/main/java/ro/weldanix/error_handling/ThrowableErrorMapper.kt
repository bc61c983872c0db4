/*
 * Maps a throwable to the error callers see by testing types in a fixed order. Cancellations, and
 * throwables matching no case, are returned unchanged. IO failures become NetworkError, HTTP
 * failures go to the API parser, and IllegalStateException messages go to the client parser.
 */
package ro.weldanix.error_handling

import ro.weldanix.base.error_handler.ApiErrorParser
import ro.weldanix.base.error_handler.AppErrorHandler
import app.error.ClientErrorParser
import app.error.NetworkErrorParser
import java.io.IOException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLHandshakeException
import retrofit2.HttpException

class ThrowableErrorMapper(
    private val apiErrorParser: ApiErrorParser,
    private val networkErrorParser: NetworkErrorParser,
    private val clientErrorParser: ClientErrorParser
) : AppErrorHandler {

    override suspend operator fun invoke(throwable: Throwable): Throwable {

        if (throwable is CancellationException) {
            return throwable
        }

        // This check must stay before the IOException check: SSLHandshakeException is an
        // IOException and would otherwise become a plain NetworkError.
        if (throwable is SSLHandshakeException) {
            return networkErrorParser.toAppError(throwable)
        }

        if (throwable is IOException) {
            return AppError.NetworkError
        }

        if (throwable is HttpException) {
            return apiErrorParser(throwable.response())
        }

        if (throwable is IllegalStateException) {
            return clientErrorParser.transform(throwable.message)
        }

        return throwable
    }
}
