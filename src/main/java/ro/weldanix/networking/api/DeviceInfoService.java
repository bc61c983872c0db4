package ro.weldanix.networking.api;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import ro.weldanix.networking.api.request.deviceinfo.SetDeviceInfoRequest;
import ro.weldanix.networking.api.response.deviceinfo.GetClientAppSettingsResponse;

/**
 * Device and settings endpoints; paths resolve relative to the base URL.
 */
public interface DeviceInfoService {
    @Deprecated
    String INIT = "init";
    Companion COMPANION = Companion.$$INSTANCE;

    @GET("init/get-client-app-settings")
    Object getClientAppSettings(Continuation<? super Response<GetClientAppSettingsResponse>> continuation);

    /**
     * A Unit body means the reply content is not read; callers should check only the Response
     * status.
     */
    @POST("init/set-device-info")
    Object setDeviceInfo(@Body SetDeviceInfoRequest setDeviceInfoRequest, Continuation<? super Response<Unit>> continuation);

    public static final class Companion {
        public static final String INIT = "init";
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
