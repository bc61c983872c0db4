/*
 * Builds one sample Order and renders orderItem with it. The order uses the same placeholder
 * Address for pickup and destination, a Driver filled entirely by position, a default RideInfo,
 * and a card PaymentPreference with a default Tip. Its status is Completed under
 * OrderStatus.Active.Finished. Both orderItem callbacks are empty functions.
 */
package app.ui.listitems

import androidx.compose.runtime.Composable
import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.CreditCardIssuer
import ro.weldanix.base.domain.model.Driver
import ro.weldanix.base.domain.model.Order
import ro.weldanix.base.domain.model.OrderStatus
import ro.weldanix.base.domain.model.PaymentMethod
import ro.weldanix.base.domain.model.PaymentPreference
import ro.weldanix.base.domain.model.PaymentType
import ro.weldanix.base.domain.model.RideInfo
import ro.weldanix.base.domain.model.Tip

object OrderPreview {

    /**
     * These are two separate empty functions. orderItem binds the add-stop action to the first and
     * order selection to the second.
     */
    private fun noOpA() {}
    private fun noOpB() {}

    /**
     * The unnamed null and emptyList arguments bind by position, so moving a named argument next
     * to them would change which parameter they fill, or stop the call from compiling.
     */
    @Composable
    fun render() {
        // Named arguments stay in their positions so the unnamed ones can sit between them
        val order = Order(
            orderId = 12312,
            pickup = Address(0, "Str. Exemplu", "21", "", "", "", "", "", 0.0, 0.0, false, null, null, ""),
            null,
            destination = Address(0, "Str. Exemplu", "21", "", "", "", "", "", 0.0, 0.0, false, null, null, ""),
            orderStatus = OrderStatus.Active.Finished.Completed,
            createdAt = "2023-12-10 13:40:47",
            driver = Driver(
                1213, "0700000000", "Jon", "Doe", "", "", "1.95", 0.0, 0.0, "Black Cab", "", 4.5f,
                4.5, 212, "Bugatti", true, false, "B-20-STA", "2", 2.0, 3, 2L, 0, null
            ),
            rideInfo = RideInfo(),
            paymentPreference = PaymentPreference(
                PaymentMethod("", PaymentType.CreditCard, "5401", CreditCardIssuer.Visa, "10/27"),
                Tip()
            ),
            price = "45.20",
            null,
            emptyList()
        )

        orderItem(
            order = order,
            onAddStopButtonListener = ::noOpA,
            onOrderSelectedBlock = ::noOpB
        )
    }

}
