package ro.weldanix.base.local_data_sources;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import ro.weldanix.base.domain.model.ClientAppSettings;

/**
 * Interface for local data source that provides local device info
 */
public interface LocalDeviceInfoDataSource {

    int getDeviceAppVersionCode();

    String getDeviceAppVersionName();

    int getDeviceOSType();

    String getDeviceOSVersion();

    String getDeviceOSName();

    /**
     * Suspending call: takes a continuation and returns either the token or a suspension marker,
     * so the result type is Object.
     */
    Object getPushToken(Continuation<? super String> continuation);

    String getDeviceId();

    int getDeviceVersion();

    float getDeviceDisplaySize();

    int getDeviceScreenWidth();

    String getDeviceScreenInfo();

    String getDeviceManufacturerAndModelName();

    String getDeviceManufacturer();

    int getMobileOSType();

    String getDeviceLocale();

    String getDeviceType();

    int getDeviceUserType();

    /**
     * Suspending store of client settings; completion goes to the continuation.
     */
    Object storeClientAppSettings(ClientAppSettings clientAppSettings, Continuation<? super Unit> continuation);
}
