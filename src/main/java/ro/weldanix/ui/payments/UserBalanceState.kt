/*
 * Pairs a balance category with the text shown for it, defaulting to Zero and "0".
 */
package ro.weldanix.ui.payments

import androidx.compose.runtime.Stable
import app.model.BalanceState

@Stable
data class UserBalanceState(
    val balanceState: BalanceState = BalanceState.Zero,
    val balanceValue: String = "0",
)
