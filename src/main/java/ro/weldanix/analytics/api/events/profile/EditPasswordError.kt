/*
 * Single-field ErrorEvent whose Throwable takes part in the data class equals and hashCode.
 */
package ro.weldanix.analytics.api.events.profile

import ro.weldanix.analytics.api.ErrorEvent

data class EditPasswordError(override val error: Throwable) : ErrorEvent(error)
