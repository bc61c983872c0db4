/*
 * Base type for the UI actions that the view model's consumeIntent handles.
 */
package ui.edit_phone_number

sealed class Intent
