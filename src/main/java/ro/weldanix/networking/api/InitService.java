package ro.weldanix.networking.api;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import ro.weldanix.networking.api.request.init.InitRequest;
import ro.weldanix.networking.api.response.init.InitResponse;

/**
 * Single account bootstrap call under the clients path.
 */
public interface InitService {
    @Deprecated
    String CLIENTS = "clients";
    Companion COMPANION = Companion.$$INSTANCE;

    @POST("clients/account/init")
    Object init(@Body InitRequest initRequest, Continuation<? super Response<InitResponse>> continuation);

    public static final class Companion {
        public static final String CLIENTS = "clients";
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
