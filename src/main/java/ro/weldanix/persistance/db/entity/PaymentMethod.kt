/*
 * Room entity for a saved payment method, which Order also embeds so its fields become Order
 * columns.
 */
package ro.weldanix.persistance.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "PaymentMethod")
data class PaymentMethod(
    @PrimaryKey val paymentId: String,
    val paymentType: Int,
    val paymentIdentifierForDisplay: String,
    val creditCardIssuer: String?,
    val expirationDate: String?
)
