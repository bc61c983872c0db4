package ro.weldanix.android.client.repository.networking.request;

import w6.c_2;

/**
 * Device and app description sent when fetching settings. Unlike the other fields, the VERSION key
 * is upper case.
 */
public final class GetClientAppSettingsRequest {
    @c_2("device_reg_id")
    public final String deviceRegId;
    @c_2("version_name")
    public final String versionName;
    @c_2("device_diag")
    public final Float deviceDiag;
    @c_2("device_type")
    public final String deviceType;
    @c_2("device_manufacturer")
    public final String deviceManufacturer;
    @c_2("device_name")
    public final String deviceName;
    @c_2("device_uuid")
    public final String deviceUuid;
    @c_2("device_screen_info")
    public final String deviceScreenInfo;
    @c_2("os_type")
    public final Integer osType;
    @c_2("version_code")
    public final Integer versionCode;
    @c_2("os_version")
    public final String osVersion;
    /**
     * The upper-case key must match the server exactly.
     */
    @c_2("VERSION")
    public final Integer version;

    /**
     * deviceRegId is the last parameter but is sent as the first key, so keep the argument order
     * in mind at call sites.
     */
    public GetClientAppSettingsRequest(String versionName, Float deviceDiag, String deviceType, String deviceManufacturer,
                                       String deviceName, String deviceUuid, String deviceScreenInfo, Integer osType,
                                       Integer versionCode, String osVersion, Integer version, String deviceRegId) {
        this.versionName = versionName;
        this.deviceDiag = deviceDiag;
        this.deviceType = deviceType;
        this.deviceManufacturer = deviceManufacturer;
        this.deviceName = deviceName;
        this.deviceUuid = deviceUuid;
        this.deviceScreenInfo = deviceScreenInfo;
        this.osType = osType;
        this.versionCode = versionCode;
        this.osVersion = osVersion;
        this.version = version;
        this.deviceRegId = deviceRegId;
    }
}
