package ro.weldanix.base.error_handler


import retrofit2.Response

/**
 * Suspend-style entry points that turn a throwable or a Retrofit response into an ApiError.
 */
interface ApiErrorParser {

    suspend operator fun invoke(throwable: Throwable): ApiError

    suspend operator fun invoke(response: Response<*>?): ApiError
}
