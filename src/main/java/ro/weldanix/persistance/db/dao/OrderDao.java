package ro.weldanix.persistance.db.dao;

import kotlin.Unit;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import ro.weldanix.persistance.db.entity.Order;

/**
 * Queries here carry no WHERE on an order id, so they act on every row; callers treat the table as
 * holding one current order.
 */
@Dao
public interface OrderDao {

    /**
     * REPLACE overwrites an existing row with the same key, unlike the Driver insert, which skips
     * it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insert(Order order, Continuation<? super Unit> $completion);

    /**
     * Order is a reserved SQL word, so the table name must stay quoted in backticks in every
     * query.
     */
    @Query("SELECT * FROM `Order`")
    Flow<Order> observeOrder();

    /**
     * With more than one row present, only the first returned row becomes the result.
     */
    @Query("SELECT * FROM `Order`")
    Object getOrder(Continuation<? super Order> $completion);

    @Query("DELETE FROM `Order`")
    Object delete(Continuation<? super Unit> $completion);

    @Query("UPDATE `Order` SET orderStatus = :orderStatus")
    Object setOrderStatus(int orderStatus, Continuation<? super Unit> $completion);

    /**
     * Rows without a driver are left alone, so position and eta updates do nothing until
     * addDriverToOrder has set driverId.
     */
    @Query("\n" +
            "            UPDATE `Order` SET\n" +
            "            latitude = :latitude,\n" +
            "            longitude = :longitude,\n" +
            "            driverDistance = :distance,\n" +
            "            orderStatus = :orderStatus,\n" +
            "            eta = :eta,\n" +
            "            etaTS = :etaTS\n" +
            "            WHERE driverId IS NOT NULL\n" +
            "        ")
    Object updateDriverInfo(double latitude, double longitude, double distance, int orderStatus, int eta, long etaTS, Continuation<? super Unit> $completion);

    @Query("\n" +
            "            UPDATE `Order` SET \n" +
            "            tipId = :tipId,\n" +
            "            value = :value\n" +
            "        ")
    Object updateTip(int tipId, int value, Continuation<? super Unit> $completion);

    /**
     * This sets the driver fields but not etaTS, which is written only by updateDriverInfo.
     */
    @Query("\n" +
            "            UPDATE `Order` SET \n" +
            "            driverId = :driverId,\n" +
            "            phoneNumber = :phoneNumber,\n" +
            "            firstName = :firstName,\n" +
            "            lastName = :lastName,\n" +
            "            mobileOsType = :mobileOsType,\n" +
            "            callSign = :callSign,\n" +
            "            pricePerKm = :pricePerKm,\n" +
            "            latitude = :latitude,\n" +
            "            longitude = :longitude,\n" +
            "            taxiFirm = :taxiFirm,\n" +
            "            profilePictureUrl = :profilePictureUrl,\n" +
            "            rating = :rating,\n" +
            "            ratingPercent = :ratingPercent,\n" +
            "            reviews = :reviews,\n" +
            "            carModel = :carModel,\n" +
            "            isFavorite = :isFavorite,\n" +
            "            isBlocked = :isBlocked,\n" +
            "            carLicenseNumber = :carLicenseNumber,\n" +
            "            driverResponseTime = :driverResponseTime,\n" +
            "            driverDistance = :driverDistance,\n" +
            "            eta = :eta\n" +
            "        ")
    Object addDriverToOrder(int driverId,
                            String phoneNumber,
                            String firstName,
                            String lastName,
                            String mobileOsType,
                            String callSign,
                            String pricePerKm,
                            double latitude,
                            double longitude,
                            String taxiFirm,
                            String profilePictureUrl,
                            float rating,
                            double ratingPercent,
                            int reviews,
                            String carModel,
                            boolean isFavorite,
                            boolean isBlocked,
                            String carLicenseNumber,
                            String driverResponseTime,
                            double driverDistance,
                            int eta,
                            Continuation<? super Unit> $completion);


}
