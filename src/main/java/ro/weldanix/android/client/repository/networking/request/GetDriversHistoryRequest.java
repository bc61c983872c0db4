/*
 * Request body with no fields, so Gson writes it as an empty JSON object.
 */
package ro.weldanix.android.client.repository.networking.request;

public final class GetDriversHistoryRequest {

    public GetDriversHistoryRequest() {

    }
}
