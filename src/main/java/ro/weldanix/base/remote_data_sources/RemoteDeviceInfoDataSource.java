package ro.weldanix.base.remote_data_sources;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import ro.weldanix.networking.api.model.ClientAppSettings;

/**
 * Both calls take a trailing continuation and return Object, following the suspending call shape.
 */
public interface RemoteDeviceInfoDataSource {
    Object syncAppSettings(Continuation<? super ClientAppSettings> continuation);

    /**
     * Thirteen positional values precede the continuation; several share type String or int, so
     * swapped arguments compile silently.
     */
    Object syncDeviceInfo(String deviceId, float screenDensity, String manufacturer, String model, String osVersion, String appVersion, String language, int screenWidth, int screenHeight, String carrier, int apiLevel, String timezone, int appVersionCode, Continuation<? super Unit> continuation);
}
