/*
 * Reports device and app-build details to the server as JSON. All fourteen values come from the
 * constructor, in the same order as the fields. It repeats GetClientAppSettingsRequest's twelve
 * keys and adds user_type and 3dsecure.
 */
package ro.weldanix.android.client.repository.networking.request;

import com.google.gson.annotations.SerializedName;

public final class SetDeviceInfoRequest {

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
     * Upper-case VERSION key, separate from version_name and version_code.
     */
    @SerializedName("VERSION")
    public final Integer version;
    @SerializedName("user_type")
    public final Integer userType;
    /**
     * The key starts with a digit, which JSON allows but a Java identifier does not, so the field
     * carries another name.
     */
    @SerializedName("3dsecure")
    public final Integer payment3DSecure;

    /**
     * deviceRegId comes first here but last in GetClientAppSettingsRequest's constructor, so a
     * call copied between the two needs reordering.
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
