/*
 * Base type for one-time chat events sent out through the view model's effect flow.
 */
package ui.chat

sealed class ChatEffect
