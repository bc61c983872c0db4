package app.payments

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ro.weldanix.SignedInOnStandIn
import ro.weldanix.base.domain.model.PaymentType

@RunWith(RobolectricTestRunner::class)
class PaymentsViewModelTest {
    @get:Rule val app = SignedInOnStandIn()

    @Test
    fun `a card is made the default payment method`() {
        app.addCard()
        val vm = app.assistedViewModel<PaymentsViewModel.Factory>(PaymentsViewModel::class.java).create(false)
        vm.handleIntent(PaymentsIntent.LoadPaymentsIntent)
        app.until { vm.uiState.value.payments.size == 2 && !vm.uiState.value.showLoading }
        val card = vm.uiState.value.payments.single { it.paymentType == PaymentType.CreditCard }

        vm.handleIntent(PaymentsIntent.SetDefaultPaymentIntent(card))

        app.until { vm.uiState.value.selectedPayment == card && !vm.uiState.value.showLoading }
        assertEquals(1, app.api.requests("payments/client/set-default-method").size)
    }
}
