/*
 * Generic envelope that every reply type here extends: Gson fills the five shared keys, the type
 * argument D decides how the data key is decoded, and subclasses only add payload classes or extra
 * keys.
 */
package ro.weldanix.android.client.repository.networking.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BaseResponse<D> {


    @SerializedName("status")
    public final Boolean status;

    @SerializedName("data")
    public final D data;

    @SerializedName("message")
    public final List<String> message;

    @SerializedName("human_message")
    public final List<String> humanMessage;

    /**
     * Kept as the raw string from the JSON; nothing here parses it as a number.
     */
    @SerializedName("total_time")
    public final String totalTime;


    public BaseResponse(Boolean status, D data, List<String> message, List<String> humanMessage, String totalTime) {
        this.status = status;
        this.data = data;
        this.message = message;
        this.humanMessage = humanMessage;
        this.totalTime = totalTime;
    }

}
