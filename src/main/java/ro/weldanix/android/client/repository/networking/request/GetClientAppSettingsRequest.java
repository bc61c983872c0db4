/*
 * Describes the device and the app build in the JSON body used to fetch client app settings. All
 * twelve values are set once in the constructor. The key set matches SetDeviceInfoRequest's, minus
 * user_type and 3dsecure.
 */
package ro.weldanix.android.client.repository.networking.request;

import com.google.gson.annotations.SerializedName;

public final class GetClientAppSettingsRequest {
    @SerializedName("device_reg_id")
    public final String deviceRegId;
    @SerializedName("version_name")
    public final String versionName;
    @SerializedName("device_diag")
    public final Float deviceDiag;
    @SerializedName("device_type")
    public final String deviceType;
    @SerializedName("device_manufacturer")
    public final String deviceManufacturer;
    @SerializedName("device_name")
    public final String deviceName;
    @SerializedName("device_uuid")
    public final String deviceUuid;
    @SerializedName("device_screen_info")
    public final String deviceScreenInfo;
    @SerializedName("os_type")
    public final Integer osType;
    @SerializedName("version_code")
    public final Integer versionCode;
    @SerializedName("os_version")
    public final String osVersion;
    /**
     * The key is the upper-case VERSION, which is distinct from version_name and version_code.
     */
    @SerializedName("VERSION")
    public final Integer version;

    /**
     * deviceRegId is the last parameter even though it is the first field; the other eleven follow
     * the field order. SetDeviceInfoRequest takes deviceRegId first, so a call copied between the
     * two shifts every argument.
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
