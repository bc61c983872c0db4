package ro.weldanix.base.error_handler;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

/**
 * Suspend-style entry points that turn a throwable or a Retrofit response into an ApiError.
 */
public interface ApiErrorParser {

    Object invoke(Throwable throwable, Continuation<? super ApiError> continuation);

    Object invoke(Response<?> response, Continuation<? super ApiError> continuation);
}
