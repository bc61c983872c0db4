/*
 * Base type for messages on eventsFlow, such as the error dialog.
 */
package ui.edit_phone_number

sealed class Message
