package ro.weldanix.networking.api.model

import h4.c_2

/**
 * Fields are non-null Ints and Boolean, so each JSON key must be present.
 */
data class Tip(
    @c_2("id")
    val id: Int,
    @c_2("value")
    val value: Int,
    @c_2("is_default")
    val isDefault: Boolean
)
