package ro.weldanix.networking.api.model

import h4.c_2

/**
 * Maintenance state; status, reason and htmlReason are all non-null in this model.
 */
data class Maintenance(
    @c_2("status") val status: Boolean,
    @c_2("reason") val reason: String,
    @c_2("html_reason") val htmlReason: String
)
