/*
 * Creates `PaymentsViewModel` through `standIn`'s assisted factory, with no card added, so cash
 * stays the default method.
 */
package app.payments

import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ro.weldanix.SignedInOnStandIn

@RunWith(RobolectricTestRunner::class)
class PaymentsViewModelTest {
    @get:Rule val app = SignedInOnStandIn()

    @Test
    fun `no tips are offered while cash is the default method`() {
        val vm = app.assistedViewModel<PaymentsViewModel.Factory>(PaymentsViewModel::class.java).create(false)
        vm.handleIntent(PaymentsIntent.LoadPaymentsIntent)
        // The tips are loaded first, so the hidden tip section comes from the default method and
        // not from missing data.
        app.until { vm.uiState.value.tips.isNotEmpty() }

        assertFalse(vm.uiState.value.showTipSection)
    }
}
