/*
 * Filters events before passing them to the dispatcher. Non-error events always pass. Error events
 * pass only if they are login errors or their wrapped error is not a network, server, session,
 * socket or cancellation failure. Debug tags skip the filter and go straight to the hub's error
 * log.
 */
package analytics

import analytics.dispatch.EventDispatcher
import app.analytics2.AnalyticsHub
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import ro.weldanix.analytics.api.AnalyticsGateway
import ro.weldanix.analytics.api.ErrorEvent
import ro.weldanix.analytics.api.Event
import ro.weldanix.analytics.api.events.login_events.LoginError
import ro.weldanix.error_handling.AppError

class AnalyticsGatewayImpl(
    private val eventDispatcher: EventDispatcher,
    private val analyticsHubImpl: AnalyticsHub,
) : AnalyticsGateway {

    override fun logDebugTag(tag: String, message: String) {
        analyticsHubImpl.logError(tag, message)
    }

    override fun post(event: Event) {
        // takeIf yields null for a filtered event, so dispatch is never called with it.
        event.takeIf { shouldDispatch(it) }?.let {
            eventDispatcher.dispatch(it)
        }
    }

    private fun shouldDispatch(event: Event): Boolean {
        return if (event is ErrorEvent) {
            // The login check runs first and short-circuits, so a login error is dispatched even
            // when its error is a non-reportable type.
            isLoginError(event) || isReportable(event)
        } else {
            true
        }
    }

    private fun isReportable(event: ErrorEvent): Boolean {
        // isInstance also matches subclasses, so subtypes of listed classes are suppressed too.
        return nonReportableErrors.none { it.isInstance(event.error) }
    }

    private fun isLoginError(errorEvent: ErrorEvent): Boolean {
        return loginErrorTypes.any { it.isInstance(errorEvent) }
    }

    companion object {
        private val nonReportableErrors = listOf(
            AppError.NetworkError::class.java,
            AppError.ServerError::class.java,
            AppError.InvalidSession::class.java,
            UnknownHostException::class.java,
            SocketException::class.java,
            SocketTimeoutException::class.java,
            CancellationException::class.java,
        )

        private val loginErrorTypes = listOf(
            LoginError::class.java
        )
    }
}
