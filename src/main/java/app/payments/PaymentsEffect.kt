package app.payments

import app.ui.listitems.DialogArgs

/**
 * Sealed with no subclasses here; no effect value can be built from this file alone.
 */
sealed class PaymentsEffect {
    data object BackEvent : PaymentsEffect()

    /** Opens the add-card page at this URL. */
    data class ShowToastEvent(val url: String) : PaymentsEffect()

    data class OpenWebViewEvent(val url: String) : PaymentsEffect()
}

/** A dialog or sheet the payments screen shows. */
sealed class PaymentsCommand {
    data class ShowErrorDialogCommand(val dialogArgs: DialogArgs) : PaymentsCommand()
    data class ShowProceedDialogCommand(val dialogArgs: DialogArgs) : PaymentsCommand()

    /** Asks for a receipt email before a card can be added. */
    data object AddCardCommand : PaymentsCommand()
    data class ShowSetDefaultDialogCommand(val dialogArgs: DialogArgs) : PaymentsCommand()
    data class ShowConfirmDialogCommand(val dialogArgs: DialogArgs) : PaymentsCommand()
}
