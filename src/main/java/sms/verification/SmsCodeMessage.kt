/*
 * A success carries only text, while dialog and alert both carry full DialogArgs, so the subclass
 * alone sets how each is shown.
 */
package sms.verification

import app.analytics.DialogText
import app.ui.listitems.DialogArgs

/**
 * Messages the SMS code screen shows: a snackbar on success, an error dialog, or an alert.
 */
sealed class SmsCodeMessage

data class SmsCodeSuccessMessage(val message: DialogText) : SmsCodeMessage()

data class SmsCodeDialogMessage(val args: DialogArgs) : SmsCodeMessage()

data class SmsCodeAlertMessage(val args: DialogArgs) : SmsCodeMessage()
