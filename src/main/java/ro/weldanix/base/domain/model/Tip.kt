/*
 * Holds one tip option; every field defaults to zero or false.
 */
package ro.weldanix.base.domain.model

data class Tip (
    val tipId: Int = 0,
    val value: Int = 0,
    val isDefault: Boolean = false
)
