/*
 * Base type for user and lifecycle actions passed to ChatViewModel.handleIntent.
 */
package ui.chat

sealed class ChatIntent
