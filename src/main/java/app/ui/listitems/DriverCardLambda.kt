/*
 * Renders one DriverCardItem for a fixed Driver built entirely from positional literals. Pressing
 * the call-driver button runs a private handler that takes no further action.
 */
package app.ui.listitems

import androidx.compose.runtime.Composable
import ro.weldanix.base.domain.model.Driver

internal object DriverCardLambda {
    @Composable
    fun render() {
        DriverCardItem(
            driver = Driver(
                1213, "799999999", "Jon", "Doe", "", "", "1.95", 0.0, 0.0, "Black Cab", "", 4.5f,
                4.5, 212, "Bugatti", false, false, "B20STA", "4", 2.0, 3, 2L, 0, null,
            ),
            onCallDriverButtonClick = { noOp() },
        )
    }

    private fun noOp() {
    }
}
