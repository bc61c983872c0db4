/*
 * Renders a PickupChipItem for a Pickup stop whose click action is the lambda returned by
 * ListItemsComposables.lambdas.contentPickupChip().
 */
package app.ui.listitems

import androidx.compose.runtime.Composable

internal object PickupChipLambda {
    @Composable
    fun render() {
        PickupChipItem(
            stopType = StopType.Pickup,
            onClick = ListItemsComposables.lambdas.`contentPickupChip`(),
        )
    }
}
