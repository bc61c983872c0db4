package ro.weldanix.android.client.repository.networking.request;

import w6.c_2;

/**
 * Same device fields as the settings request, plus the user type and a 3-D Secure flag. The
 * "3dsecure" key cannot be a Java name, hence the mapping.
 */
public final class SetDeviceInfoRequest {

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
    @c_2("VERSION")
    public final Integer version;
    @c_2("user_type")
    public final Integer userType;
    /**
     * Sent as an Integer flag rather than a Boolean.
     */
    @c_2("3dsecure")
    public final Integer payment3DSecure;

    /**
     * deviceRegId comes first here, but last in GetClientAppSettingsRequest.
     */
    public SetDeviceInfoRequest(String deviceRegId, String versionName, Float deviceDiag, String deviceType, String deviceManufacturer,
                              String deviceName, String deviceUuid, String deviceScreenInfo, Integer osType,
                              Integer versionCode, String osVersion, Integer version, Integer userType, Integer payment3DSecure) {
        this.deviceRegId = deviceRegId;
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
        this.userType = userType;
        this.payment3DSecure = payment3DSecure;
    }
}
