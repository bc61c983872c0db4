/*
 * Keeps the followed order in the `Order` table and updates it in place as driver, status, tip and
 * position data arrive. insert writes the whole row, while the UPDATE queries rewrite only the
 * named columns. addDriverToOrder must run before updateDriverInfo for position updates to land,
 * and observeOrder lets readers follow every one of these writes.
 */
package ro.weldanix.persistance.db.dao


import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query


import kotlinx.coroutines.flow.Flow

import ro.weldanix.persistance.db.entity.Order

/**
 * Queries here carry no WHERE on an order id, so they act on every row; callers treat the table as
 * holding one current order.
 */
@Dao
interface OrderDao {

    /**
     * REPLACE overwrites an existing row with the same key, unlike the Driver insert, which skips
     * it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(order: Order)

    /**
     * Order is a reserved SQL word, so the table name must stay quoted in backticks in every
     * query.
     */
    @Query("SELECT * FROM `Order`")
    fun observeOrder(): Flow<Order>

    /**
     * With more than one row present, only the first returned row becomes the result.
     */
    @Query("SELECT * FROM `Order`")
    suspend fun getOrder(): Order

    /**
     * Removes every order row; a later getOrder then finds nothing to return.
     */
    @Query("DELETE FROM `Order`")
    suspend fun delete()

    /**
     * Rewrites the status of every row at once, whether or not a driver has been set.
     */
    @Query("UPDATE `Order` SET orderStatus = :orderStatus")
    suspend fun setOrderStatus(orderStatus: Int)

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
    /**
     * The distance argument lands in the driverDistance column. Example: an order inserted with no
     * driver is matched by zero rows here; once addDriverToOrder has set driverId 7, the same call
     * rewrites its position, status and eta.
     */
    suspend fun updateDriverInfo(latitude: Double, longitude: Double, distance: Double, orderStatus: Int, eta: Int, etaTS: Long)

    /**
     * No WHERE clause, so the tip id and value are written to every row, with or without a driver.
     */
    @Query("\n" +
            "            UPDATE `Order` SET \n" +
            "            tipId = :tipId,\n" +
            "            value = :value\n" +
            "        ")
    suspend fun updateTip(tipId: Int, value: Int)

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
    /**
     * Arguments are bound by name into the query above, so their order here need not match the SET
     * list. orderStatus is left as it was, and after this call driverId is no longer NULL, which
     * lets updateDriverInfo take effect.
     */
    suspend fun addDriverToOrder(driverId: Int, phoneNumber: String, firstName: String, lastName: String, mobileOsType: String, callSign: String, pricePerKm: String, latitude: Double, longitude: Double, taxiFirm: String, profilePictureUrl: String, rating: Float, ratingPercent: Double, reviews: Int, carModel: String, isFavorite: Boolean, isBlocked: Boolean, carLicenseNumber: String, driverResponseTime: String, driverDistance: Double, eta: Int)


}
