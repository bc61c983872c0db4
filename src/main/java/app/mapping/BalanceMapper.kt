/*
 * Maps a raw balance string to a UserBalanceState, parsing the text once for a sign category and
 * once for the value to show.
 */
package app.mapping

import app.model.BalanceState
import ro.weldanix.ui.payments.UserBalanceState

class BalanceMapper {
    fun toUserBalanceState(balance: String): UserBalanceState {
        return UserBalanceState(
            balanceState = parseBalanceState(balance),
            balanceValue = normalizeBalance(balance),
        )
    }

    private fun parseBalanceState(balance: String): BalanceState {
        // Text that does not parse, such as "abc", counts as Zero, which matches normalizeBalance
        // showing it as "0".
        val numericBalance = balance.toDoubleOrNull() ?: return BalanceState.Zero

        return when {
            numericBalance > 0 -> BalanceState.Positive
            numericBalance < 0 -> BalanceState.Negative
            else -> BalanceState.Zero
        }
    }

    private fun normalizeBalance(balance: String): String {
        val numericBalance = balance.toDoubleOrNull() ?: return "0"

        // A parsed value equal to zero is shown as "0", so "0.00" becomes "0". Any other parsed
        // value keeps its original text, so "12.50" stays "12.50".
        return if (numericBalance.compareTo(0.0) == 0) {
            "0"
        } else {
            balance
        }
    }
}
