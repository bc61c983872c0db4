package ro.weldanix.android.client.repository.networking;

import retrofit2.Response;

import ro.weldanix.android.client.repository.networking.response.BaseResponse;

public final class ResponseUtils {

    /**
     * Checks if the body of the passed {@link Response} has the success status.
     *
     * @param rsp The {@link Response} to be checked.
     * @return True, if the response has the success status, false otherwise.
     */
    public static boolean isStatusSuccess(final Response<? extends BaseResponse<?>> rsp) {
        // A null response, a null body and a false status all count as failure, so callers need no
        // separate null checks.
        return rsp != null
                && rsp.body() != null
                && rsp.body().status;
    }
}
