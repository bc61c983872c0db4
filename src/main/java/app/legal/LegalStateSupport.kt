/*
 * Declares a sealed base with no members, so its subclasses must share this module and package.
 */
package app.legal

sealed class LegalStateSupport
