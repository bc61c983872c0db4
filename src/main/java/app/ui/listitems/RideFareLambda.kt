/*
 * Renders a RideFareItem with the positional string "4" and a RideFare ranging from minFare "28"
 * to maxFare "35". Both fares are passed as strings.
 */
package app.ui.listitems

import androidx.compose.runtime.Composable
import ro.weldanix.base.domain.model.RideFare

internal object RideFareLambda {
    @Composable
    fun render() {
        RideFareItem(
            "4",
            rideFare = RideFare(
                minFare = "28",
                maxFare = "35",
            ),
        )
    }
}
