/*
 * Declares the edit-phone-number screen's vocabulary as subclasses of Intent, Effect and Message.
 * Plain actions are objects without data, and cases that carry a value are data classes.
 */
package ui.edit_phone_number

import app.ui.listitems.DialogArgs

// The edit-phone-number screen's intents, effects and messages, with the names and fields the view
// model and the screen use.

/** The toolbar's back button: leaves the screen. */
data object CloseClicked : Intent()

/** The send button or the keyboard's done action: validates the number and submits it. */
data object SubmitClicked : Intent()

/**
 * As a data class, two events with the same number are equal, and the number is kept as the String
 * it was built with.
 */
data class PhoneNumberChanged(val number: String) : Intent()

/**
 * True when the phone field gained focus, false when it lost it.
 */
data class FocusChanged(val focused: Boolean) : Intent()

/** The country code icon of the phone field: opens the country picker. */
data object BackClicked : Intent()

/** The field's clear button: the field starts over empty. */
data object ReformatPhoneNumber : Intent()

data object GoBack : Effect()

data object OpenCountryAreaCodes : Effect()

/** The new number is valid and differs from the stored one: it is verified by SMS. */
data class OpenSmsCode(
    val countryCode: String,
    val countryPhoneCodePrefix: String,
    val phoneNumber: String,
) : Effect()

/**
 * Wraps one DialogArgs, and the dialog shows whatever that value holds.
 */
data class ShowErrorMessage(val dialog: DialogArgs) : Message()
