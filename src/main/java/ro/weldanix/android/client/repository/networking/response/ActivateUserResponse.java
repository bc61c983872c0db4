/*
 * Envelope for the activate-user reply, where the data key is decoded as a plain list of strings
 * rather than an object.
 */
package ro.weldanix.android.client.repository.networking.response;

import java.util.List;

public final class ActivateUserResponse extends BaseResponse<List<String>> {

    public ActivateUserResponse(Boolean status, List<String> data, List<String> message, List<String> humanMessage, String totalTime) {
        super(status, data, message, humanMessage, totalTime);
    }

}
