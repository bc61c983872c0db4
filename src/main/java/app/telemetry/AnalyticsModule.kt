/*
 * Provides analytics and telemetry objects through companion factory functions: the Firebase
 * Analytics instance, two EventBus instances, and the set of telemetry observers. Each EventBus
 * wraps a context handler, one for Firebase and one for NewRelic. Every observer in the set is
 * built on the single EventBus passed to provideTelemetryObservers. The module holds no state, so
 * each call to a factory function creates new objects.
 */
package app.telemetry

import app.analytics3.FirebaseAnalyticsContext
import app.analytics3.NewRelicTelemetryContext
import app.eventbus.EventBus
import app.telemetry.handlers.AuthenticationOptionsErrorHandler
import app.telemetry.handlers.CreateAccountErrorHandler
import app.telemetry.handlers.SyraRelErrorHandler
import app.telemetry.handlers.FavoriteLocationErrorHandler
import app.telemetry.handlers.FirebaseMessagingErrorHandler
import app.telemetry.handlers.LoginErrorReporter
import app.telemetry.handlers.MainEventsErrorHandler
import app.telemetry.handlers.OrderLookupErrorHandler
import app.telemetry.handlers.PaymentsErrorHandler
import app.telemetry.handlers.PlaceOrderErrorHandler
import app.telemetry.handlers.ProfileErrorHandler
import app.telemetry.handlers.SearchErrorHandler
import app.telemetry.handlers.SplashErrorHandler
import app.telemetry.handlers.VerifyPhoneNumberErrorHandler
import app.telemetry.handlers.WhereToErrorHandler
import app.telemetry2.EmptySloTracker
import app.telemetry2.PlaceOrderSloObserver
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import telemetry.TelemetryRegistrar

interface AnalyticsModule {
    companion object {
        /**
         * Returns the Firebase Analytics instance through the Firebase KTX accessor.
         */
        fun provideFirebaseAnalytics(): FirebaseAnalytics = Firebase.analytics

        /**
         * Each call creates a separate EventBus, so callers that need one shared bus must reuse
         * the result.
         */
        fun provideAnalyticsTelemetryObserver(analyticsContextHandler: FirebaseAnalyticsContext) =
            EventBus(analyticsContextHandler)

        fun provideContextEventObserver(telemetryContextEventHandler: NewRelicTelemetryContext) =
            EventBus(telemetryContextEventHandler)

        /**
         * The caller decides which EventBus goes in; every observer below listens on that same
         * bus. Because the result is a Set, an observer equal to one already added would be
         * dropped, and iteration follows the order of the add calls.
         */
        fun provideTelemetryObservers(telemetryObserver: EventBus) =
            buildSet {
                // The registrar goes in first, ahead of the per-screen error handlers.
                add(TelemetryRegistrar(telemetryObserver))
                add(SplashErrorHandler(telemetryObserver))
                add(MainEventsErrorHandler(telemetryObserver))
                add(AuthenticationOptionsErrorHandler(telemetryObserver))
                add(LoginErrorReporter(telemetryObserver))
                add(CreateAccountErrorHandler(telemetryObserver))
                add(VerifyPhoneNumberErrorHandler(telemetryObserver))
                add(WhereToErrorHandler(telemetryObserver))
                add(PlaceOrderErrorHandler(telemetryObserver))
                add(SyraRelErrorHandler(telemetryObserver))
                add(OrderLookupErrorHandler(telemetryObserver))
                add(ProfileErrorHandler(telemetryObserver))
                add(SearchErrorHandler(telemetryObserver))
                add(FirebaseMessagingErrorHandler(telemetryObserver))
                // The SLO observer and the tracker below come from the telemetry2 package, but
                // they are wired to the same bus as the error handlers.
                add(PlaceOrderSloObserver(telemetryObserver))
                add(FavoriteLocationErrorHandler(telemetryObserver))
                add(EmptySloTracker(telemetryObserver))
                add(PaymentsErrorHandler(telemetryObserver))
            }
    }
}
