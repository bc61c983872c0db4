/*
 * Empty sealed base type; its subclasses must share this package and module.
 */
package app.createaccount

sealed class FlowEvent
