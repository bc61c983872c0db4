/*
 * Holds an error string; humanMessage may be omitted when constructing it.
 */
package ro.weldanix.base.error_handler

data class ApiErrorData(val error: String, val humanMessage: String = "")
