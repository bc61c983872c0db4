/*
 * Five minutes in milliseconds: TimeUnit.MINUTES.toMillis(5) gives 300000.
 */
package ro.weldanix.base

import java.util.concurrent.TimeUnit

internal val defaultTimeoutMs = TimeUnit.MINUTES.toMillis(5)
