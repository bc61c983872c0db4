/*
 * Base type for one-off effects sent out on the view model's effectsFlow.
 */
package ui.edit_phone_number

sealed class Effect
