/*
 * Events carry no data, and invalidate suspends, so callers need a coroutine.
 */
package session

import kotlinx.coroutines.flow.SharedFlow

interface InvalidSessionListener {

    val events: SharedFlow<Unit>

    suspend fun invalidate()
}
