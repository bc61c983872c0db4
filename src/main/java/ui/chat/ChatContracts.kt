package ui.chat

/**
 * Send the typed message to the driver.
 */
data class SendMessageIntent(val message: String) : ChatIntent()

object OpenPaymentsIntent : ChatIntent()

object PaymentsEffect : ChatEffect()
