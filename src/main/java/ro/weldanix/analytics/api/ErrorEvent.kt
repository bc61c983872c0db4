/*
 * Base for analytics events that carry the Throwable behind them; subclasses override error.
 */
package ro.weldanix.analytics.api

abstract class ErrorEvent(open val error: Throwable): Event
