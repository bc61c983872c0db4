package ro.weldanix.android.client.repository.networking.request;

import w6.c_2;

/**
 * The identifier is read according to identifierType, so both must describe the same value.
 */
public final class LoginRequest {

    @c_2("identifier")
    public final String identifier;
    @c_2("identifier_type")
    public final String identifierType;
    @c_2("password")
    public final String password;

    public LoginRequest(String identifier, String identifierType, String password) {
        this.identifier = identifier;
        this.identifierType = identifierType;
        this.password = password;

    }
}
