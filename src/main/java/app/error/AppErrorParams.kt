/*
 * Pairs an error string with an optional human-readable message, which defaults to empty.
 */
package app.error

data class AppErrorParams(val error: String, val humanMessage: String = "")
