/*
 * Room maps each public field to the column named in its @ColumnInfo and builds rows through the
 * single constructor, pairing its parameters with fields by name. Boxed Integer and Double types
 * let every column except order_id hold NULL. Amounts, dates and polylines are kept as text, so
 * any parsing happens in the code that reads them.
 */
package ro.weldanix.android.client.repository.localdb.room_models;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Row of the `orders` table: the pickup address, the destination and the payment of one order.
 * Written for the first commit, which held OrdersDao_Impl but not this entity: the columns,
 * their types and the constructor's order are those OrdersDao_Impl binds and reads.
 */
@Entity(tableName = "orders")
public final class RoomOrder
{
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "order_id")
    public Integer id;

    @ColumnInfo(name = "streetname")
    public String streetName;

    /**
     * Boxed Double, so a missing coordinate reads back as null rather than 0.0.
     */
    @ColumnInfo(name = "latitude")
    public Double latitude;

    @ColumnInfo(name = "longitude")
    public Double longitude;

    @ColumnInfo(name = "streetno")
    public String streetNo;

    @ColumnInfo(name = "town")
    public String town;

    @ColumnInfo(name = "blockno")
    public String blockNo;

    @ColumnInfo(name = "blockstair")
    public String blockStair;

    @ColumnInfo(name = "cityid")
    public Integer cityId;

    @ColumnInfo(name = "country")
    public String country;

    @ColumnInfo(name = "neighbourhood")
    public String neighbourhood;

    /**
     * Kept as an Integer column rather than a boolean.
     */
    @ColumnInfo(name = "is_by_dispecer")
    public Integer isByDispecer;

    @ColumnInfo(name = "paymentMethod")
    public Integer paymentMethod;

    @ColumnInfo(name = "details")
    public String details;

    /**
     * A text column, so comparing or sorting order_date in SQL is by string, not by time.
     */
    @ColumnInfo(name = "order_date")
    public String orderDate;

    @ColumnInfo(name = "destinationLatitude")
    public Double destinationLatitude;

    @ColumnInfo(name = "destinationLongitude")
    public Double destinationLongitude;

    @ColumnInfo(name = "destinationStreetName")
    public String destinationStreetName;

    @ColumnInfo(name = "destinationStreetNumber")
    public String destinationStreetNumber;

    @ColumnInfo(name = "destinationTown")
    public String destinationTown;

    /**
     * Stored as text; arithmetic on it needs parsing first.
     */
    @ColumnInfo(name = "cardPaidAmount")
    public String cardPaidAmount;

    @ColumnInfo(name = "cardPolyline")
    public String cardPolyline;

    /**
     * Parameter order differs from field order: details and orderDate come before paymentMethod
     * here, so positional callers must follow this list. Room pairs parameters with fields by
     * name, so renaming a parameter away from its field breaks that pairing.
     */
    public RoomOrder(@NonNull Integer id, String streetName, Double latitude, Double longitude,
                     String streetNo, String town, String blockNo, String blockStair,
                     Integer cityId, String country, String neighbourhood, Integer isByDispecer,
                     String details, String orderDate, Integer paymentMethod,
                     Double destinationLatitude, Double destinationLongitude,
                     String destinationStreetName, String destinationStreetNumber,
                     String destinationTown, String cardPaidAmount, String cardPolyline)
    {
        this.id = id;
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
        this.details = details;
        this.orderDate = orderDate;
        this.paymentMethod = paymentMethod;
        this.destinationLatitude = destinationLatitude;
        this.destinationLongitude = destinationLongitude;
        this.destinationStreetName = destinationStreetName;
        this.destinationStreetNumber = destinationStreetNumber;
        this.destinationTown = destinationTown;
        this.cardPaidAmount = cardPaidAmount;
        this.cardPolyline = cardPolyline;
    }
}
