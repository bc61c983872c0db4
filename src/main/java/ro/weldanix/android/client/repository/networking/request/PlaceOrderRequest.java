package ro.weldanix.android.client.repository.networking.request;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Builds the JSON body for placing an order from one flat constructor. Its arguments are split
 * into a nested pickup object and a nested destination object, plus top-level details, options and
 * payment_method. Both nested objects reuse the keys street_name, street_no, latitude, longitude,
 * town and external_id at different depths.
 */
public final class PlaceOrderRequest {

    /**
     * Private with no getters; Gson reads these fields by reflection, so they surface only in the
     * JSON.
     */
    @SerializedName("destination")
    private final Destination destination;
    @SerializedName("pickup")
    private final Pickup pickup;
    @SerializedName("details")
    private final String details;
    /**
     * Stored by reference as passed, so later changes to the caller's list appear when the body is
     * serialized.
     */
    @SerializedName("options")
    private final List<Integer> options;
    @SerializedName("payment_method")
    final Integer paymentMethod;

    /**
     * Pickup address fields come first, then isByDispecer, options, details, paymentMethod and
     * pickupExternalId, then the destination fields with coordinates before the street name.
     * Neighbouring parameters share types, so a swap still compiles.
     */
    public PlaceOrderRequest(String streetName, Double latitude, Double longitude, String streetNo,
                             String town, String blockNo, String blockStair, Integer cityId, String country,
                             String neighbourhood, Integer isByDispecer,
                             List<Integer> options, String details, Integer paymentMethod,
                             String pickupExternalId,
                             Double destinationLatitude, Double destinationLongitude, String destinationStreetName,
                             String destinationStreetNumber, String destinationTown, String destinationExternalId) {
        pickup = new Pickup(streetName, latitude, longitude, streetNo, town, blockNo, blockStair, cityId, country, neighbourhood, isByDispecer, paymentMethod, pickupExternalId);
        // Destination takes latitude and longitude before the street name, unlike Pickup.
        destination = new Destination(destinationLatitude, destinationLongitude, destinationStreetName, destinationStreetNumber, destinationTown, destinationExternalId);
        this.options = options;
        this.details = details;
        this.paymentMethod = paymentMethod;
    }

    /**
     * Serialized under pickup; it adds block_no, block_stair, city_id, country, neighbourhood and
     * is_by_dispecer, which Destination lacks.
     */
    static class Pickup {
        @SerializedName("street_name")
        final String streetName;
        @SerializedName("latitude")
        final Double latitude;
        @SerializedName("longitude")
        final Double longitude;
        @SerializedName("street_no")
        final String streetNo;
        @SerializedName("town")
        final String town;
        @SerializedName("block_no")
        final String blockNo;
        @SerializedName("block_stair")
        final String blockStair;
        @SerializedName("city_id")
        final Integer cityId;
        @SerializedName("country")
        final String country;
        @SerializedName("neighbourhood")
        final String neighbourhood;
        @SerializedName("is_by_dispecer")
        final Integer isByDispecer;
        @SerializedName("external_id")
        final String externalId;

        Pickup(String streetName, Double latitude, Double longitude, String streetNo,
               String town, String blockNo, String blockStair, Integer cityId, String country, String neighbourhood,
               Integer isByDispecer, Integer paymentMethod, String externalId) {
            this.streetName = streetName;
            this.latitude = latitude;
            this.longitude = longitude;
            this.streetNo = streetNo;
            this.town = town;
            this.blockNo = blockNo;
            this.blockStair = blockStair;
            this.cityId = cityId;
            this.country = country;
            this.neighbourhood = neighbourhood;
            this.isByDispecer = isByDispecer;
            this.externalId = externalId;
        }
    }

    /**
     * Serialized under destination, with only coordinates, street, town and external_id.
     */
    static class Destination {
        @SerializedName("street_name")
        final String streetName;
        @SerializedName("street_no")
        final String streetNo;
        @SerializedName("latitude")
        final Double latitude;
        @SerializedName("longitude")
        final Double longitude;
        @SerializedName("town")
        final String town;
        @SerializedName("external_id")
        final String externalId;

        Destination(Double latitude, Double longitude, String streetName, String streetNo,
                    String town, String externalId) {
            this.streetName = streetName;
            this.streetNo = streetNo;
            this.latitude = latitude;
            this.longitude = longitude;
            this.town = town;
            this.externalId = externalId;
        }
    }
}
