/*
 * Room entity storing one order as one row, with its addresses, driver, payment, tip and ride
 * details flattened into its columns.
 */
package ro.weldanix.persistance.db.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Prefixes keep the three Address embeds apart, and the embeds without a prefix must not share
 * column names.
 */
@Entity(tableName = "Order")
data class Order(
    @PrimaryKey val id: Int = 0,
    val orderId: Int,
    @Embedded(prefix = "pickup") val pickupAddress: Address,
    @Embedded(prefix = "destination") val destinationAddress: Address?,
    @Embedded(prefix = "intermediaryDestination") val intermediaryDestinationAddress: Address?,
    val orderStatus: Int,
    val orderDate: String,
    @Embedded val driver: Driver?,
    @Embedded val paymentMethod: PaymentMethod,
    @Embedded val tip: Tip,
    @Embedded val rideInfo: RideInfo,
    val orderOptions: List<Int>
)
