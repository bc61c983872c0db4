/*
 * Both overloads return the Exception rather than throwing it, so the caller decides whether to
 * throw.
 */
package ro.weldanix.base.error_handler


import retrofit2.Response

/**
 * Suspend-style entry points that turn a throwable or a Retrofit response into an ApiError (or,
 * for JsonApiErrorParser, the AppError the screens show).
 */
interface ApiErrorParser {

    suspend operator fun invoke(throwable: Throwable): Exception

    /**
     * Accepts a null response as well.
     */
    suspend operator fun invoke(response: Response<*>?): Exception
}
