/*
 * Flattens an Address into the JSON body for saving a favourite address, copying each value once
 * in the constructor. Fields without SerializedName use their Java names as keys: town, country,
 * county, latitude, longitude and details.
 */
package ro.weldanix.android.client.repository.networking.request;

import ro.weldanix.android.client.repository.models.Address;

import com.google.gson.annotations.SerializedName;

public final class AddFavoriteAddressRequest {
    @SerializedName("street_name")
    public final String streetName;
    @SerializedName("street_no")
    public final String streetNo;
    public final String town;
    public final String country;
    public final String county;
    @SerializedName("block_no")
    public final String blockNo;
    @SerializedName("block_stair")
    public final String blockStair;
    /**
     * Primitive doubles, so both keys are always present in the JSON and never omitted as null.
     */
    public final double latitude;
    public final double longitude;
    @SerializedName("address_id")
    public final Long addressId;
    @SerializedName("nickname")
    public final String nickname;
    public final String details;

    public AddFavoriteAddressRequest(Address address) {
        this.addressId = address.getAddressId();
        // The address's favourite label is sent under nickname.
        this.nickname = address.getFavoriteLabel();
        this.streetName = address.getStreetName();
        this.streetNo = address.getStreetNumber();
        this.town = address.getTown();
        this.country = address.getCountry();
        this.county = address.getCounty();
        // The apartment-building values map to block_no and block_stair.
        this.blockNo = address.getApartmentBuilding();
        this.blockStair = address.getApartmentBuildingNumber();
        this.longitude = address.getLongitude();
        this.latitude = address.getLatitude();
        this.details = address.getDetails();
    }
}
