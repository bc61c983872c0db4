/*
 * Credential login body: an identifier, a string sent as identifier_type that qualifies it, and a
 * password, under the keys identifier, identifier_type and password.
 */
package ro.weldanix.android.client.repository.networking.request;

import com.google.gson.annotations.SerializedName;

public final class LoginRequest {

    @SerializedName("identifier")
    public final String identifier;
    @SerializedName("identifier_type")
    public final String identifierType;
    @SerializedName("password")
    public final String password;

    public LoginRequest(String identifier, String identifierType, String password) {
        this.identifier = identifier;
        this.identifierType = identifierType;
        this.password = password;

    }
}
