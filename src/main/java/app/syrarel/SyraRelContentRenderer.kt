/*
 * Draws the body of the SyraRel sheet: the driver list when showDrivers is true, otherwise the
 * order info card. Every user action becomes a SyraRelEvent sent to intentConsumer.
 */
package app.syrarel

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ro.weldanix.ui.driver_lookup.SyraRelState

/**
 * The class implements a composable function type taking (AnimatedContentScope, Boolean), so an
 * instance can be passed anywhere a composable lambda of that shape is expected.
 */
private class SyraRelContentRenderer(
    private val state: SyraRelState,
    private val intentConsumer: (SyraRelEvent) -> Unit,
) : @Composable (AnimatedContentScope, Boolean) -> Unit {
    @Composable
    override operator fun invoke(
        scope: AnimatedContentScope,
        showDrivers: Boolean,
    ) = scope.renderContent(showDrivers)

    @Composable
    private inline fun AnimatedContentScope.renderContent(
        showDrivers: Boolean,
    ) {
        if (showDrivers) {
            // This lambda is remembered with intentConsumer as its key, so it keeps the same
            // identity across recompositions until the consumer changes. For example, a tap on
            // position 2 sends AcceptDriverIntent(2).
            AcceptDriversContent(
                drivers = state.drivers,
                onSelectDriver = remember(intentConsumer) { { pos: Int -> selectDriver(intentConsumer, pos) } },
                isButtonEnabled = state.isAcceptDriverCTAEnabled,
                loading = state.isAcceptDriverInProgress,
            )
        } else {
            // The primary action sends ResendOrderIntent and the secondary action sends
            // ShowConfirmDialogIntent. Both lambdas are remembered with intentConsumer as their
            // key.
            OrderInfoCardContent(
                state = state.orderInfoCardContentState,
                onFirstAction = remember(intentConsumer) { { onPrimaryActionClick(intentConsumer) } },
                onSecondAction = remember(intentConsumer) { { onSecondaryActionClick(intentConsumer) } },
            )
        }
    }

    /**
     * These helpers take the consumer as an argument instead of reading a field, so the remembered
     * lambdas capture only intentConsumer.
     */
    companion object {
        private fun selectDriver(intentConsumer: (SyraRelEvent) -> Unit, pos: Int) {
            intentConsumer.invoke(AcceptDriverIntent(pos))
        }

        private fun onPrimaryActionClick(intentConsumer: (SyraRelEvent) -> Unit) {
            intentConsumer.invoke(ResendOrderIntent)
        }

        private fun onSecondaryActionClick(intentConsumer: (SyraRelEvent) -> Unit) {
            intentConsumer.invoke(ShowConfirmDialogIntent)
        }
    }
}
