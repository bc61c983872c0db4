/*
 * BackIntent and NavigateBackEffect are singletons, and only MessageIntent carries data.
 */
package ui.chat

/**
 * Send the typed message to the driver.
 */
data class MessageIntent(val message: String) : ChatIntent()

/**
 * The toolbar's close (arrow down).
 */
object BackIntent : ChatIntent()

object NavigateBackEffect : ChatEffect()
