package ro.weldanix.base.remote_data_sources;

import W4.I_2;

import c5.f_2;

import ro.weldanix.networking.api.model.ClientAppSettings;

/**
 * Both calls take a trailing continuation and return Object, following the suspending call shape.
 */
public interface RemoteDeviceInfoDataSource {
    Object syncAppSettings(f_2<? super ClientAppSettings> continuation);

    /**
     * Thirteen positional values precede the continuation; several share type String or int, so
     * swapped arguments compile silently.
     */
    Object syncDeviceInfo(String deviceId, float screenDensity, String manufacturer, String model, String osVersion, String appVersion, String language, int screenWidth, int screenHeight, String carrier, int apiLevel, String timezone, int appVersionCode, f_2<? super I_2> continuation);
}
