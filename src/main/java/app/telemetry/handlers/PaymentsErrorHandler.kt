/*
 * Reports payment error events from the event bus as "handledErrors" telemetry events tagged with
 * source "PAYMENTS". register() subscribes a callback for each of the six event classes on the
 * injected EventBus. Each handle method supplies a sub-source constant from the companion object
 * and either the event's error or, for the processor case, its payment and reason codes.
 * logHandledError then builds the parameter map and logs it through the TelemetryContext that the
 * bus hands to the callback. The class keeps no state besides the bus reference.
 */
package app.telemetry.handlers

import app.eventbus.EventBus
import telemetry.ErrorHandler
import ro.weldanix.analytics.api.context.TelemetryContext
import ro.weldanix.analytics.api.events.payments.DeletePaymentError
import ro.weldanix.analytics.api.events.payments.LoadUPaymentPreferenceError
import ro.weldanix.analytics.api.events.payments.PaymentProcessorGenericError
import ro.weldanix.analytics.api.events.payments.RetryPaymentsError
import ro.weldanix.analytics.api.events.payments.SavePaymentPreferenceError
import ro.weldanix.analytics.api.events.payments.SaveTipPreferenceError

class PaymentsErrorHandler(
    private val telemetryContextEventObserver: EventBus,
) : ErrorHandler {

    private fun registerDeletePaymentError(eventBus: EventBus) = eventBus.register(DeletePaymentError::class.java) { event, context ->
        handleDeletePaymentError(event, context)
    }

    private fun handleDeletePaymentError(
        event: DeletePaymentError,
        context: TelemetryContext
    ) = logHandledError(context, DELETE_PAYMENT_ERROR_EVENT_SUB_SOURCE_VALUE, event.error)

    /**
     * The event class is spelled LoadUPaymentPreferenceError, while its logged sub-source is
     * LOAD_PAYMENT_PREFERENCE_ERROR.
     */
    private fun registerLoadPaymentPreferenceError(eventBus: EventBus) = eventBus.register(LoadUPaymentPreferenceError::class.java) { event, context ->
        handleLoadPaymentPreferenceError(event, context)
    }

    private fun handleLoadPaymentPreferenceError(
        event: LoadUPaymentPreferenceError,
        context: TelemetryContext
    ) = logHandledError(context, LOAD_PAYMENT_PREFERENCE_ERROR_EVENT_SUB_SOURCE_VALUE, event.error)

    private fun registerPaymentProcessorGenericError(eventBus: EventBus) = eventBus.register(PaymentProcessorGenericError::class.java) { event, context ->
        handlePaymentProcessorGenericError(event, context)
    }

    /**
     * Passes no Throwable, so this event's error parameter is the string "null". paymentCode and
     * reasonCode are passed by name because they follow the defaulted error parameter.
     */
    private fun handlePaymentProcessorGenericError(
        event: PaymentProcessorGenericError,
        context: TelemetryContext
    ) = logHandledError(context, PAYMENT_PAYMENT_PROCESSOR_GENERIC_ERROR_EVENT_SUB_SOURCE_VALUE, paymentCode = event.paymentCode, reasonCode = event.reasonCode)

    private fun registerRetryPaymentsError(eventBus: EventBus) = eventBus.register(RetryPaymentsError::class.java) { event, context ->
        handleRetryPaymentsError(event, context)
    }

    private fun handleRetryPaymentsError(
        event: RetryPaymentsError,
        context: TelemetryContext
    ) = logHandledError(context, RETRY_PAYMENTS_ERROR_EVENT_SUB_SOURCE_VALUE, event.error)

    private fun registerSavePaymentPreferenceError(eventBus: EventBus) = eventBus.register(SavePaymentPreferenceError::class.java) { event, context ->
        handleSavePaymentPreferenceError(event, context)
    }

    private fun handleSavePaymentPreferenceError(
        event: SavePaymentPreferenceError,
        context: TelemetryContext
    ) = logHandledError(context, SAVE_PAYMENT_PREFERENCE_ERROR_EVENT_SUB_SOURCE_VALUE, event.error)

    private fun registerSaveTipPreferenceError(eventBus: EventBus) = eventBus.register(SaveTipPreferenceError::class.java) { event, context ->
        handleSaveTipPreferenceError(event, context)
    }

    private fun handleSaveTipPreferenceError(
        event: SaveTipPreferenceError,
        context: TelemetryContext
    ) = logHandledError(context, SAVE_TIP_PREFERENCE_ERROR_EVENT_SUB_SOURCE_VALUE, event.error)

    /**
     * Nullable extras are added only when present. For example, paymentCode 7 with a null
     * reasonCode yields {source=PAYMENTS, subSource=PAYMENT_PROCESSOR_GENERIC_ERROR, error=null,
     * payment_code=7} with no reason_code key.
     */
    private fun logHandledError(
        context: TelemetryContext,
        subSource: String,
        error: Throwable? = null,
        paymentCode: Int? = null,
        reasonCode: String? = null,
    ) = context.logEvent(
        HANDLED_ERROR_EVENT,
        buildMap<String, Any> {
            // The map is typed <String, Any> because payment_code holds an Int while the other
            // values are Strings.
            put(SOURCE_PARAM, PAYMENTS_EVENT_SOURCE_VALUE)
            put(SUB_SOURCE_PARAM, subSource)
            // Kotlin's toString() on a null Throwable returns "null", so this key is present even
            // when no error was passed.
            put(ERROR_PARAM, error.toString())
            paymentCode?.let { put(PAYMENT_CODE_PARAM, paymentCode) }
            reasonCode?.let { put(REASON_CODE_PARAM, reasonCode) }
        }
    )

    /**
     * Makes six subscriptions, one per imported event class, and each call to register() repeats
     * all six eventBus.register calls.
     */
    override fun register() {
        registerPaymentProcessorGenericError(telemetryContextEventObserver)
        registerLoadPaymentPreferenceError(telemetryContextEventObserver)
        registerRetryPaymentsError(telemetryContextEventObserver)
        registerDeletePaymentError(telemetryContextEventObserver)
        registerSavePaymentPreferenceError(telemetryContextEventObserver)
        registerSaveTipPreferenceError(telemetryContextEventObserver)
    }

    /**
     * The key names and the "handledErrors" event name match those in the other handlers in this
     * package, so all their events share one parameter layout. The sub-source constants tell which
     * payment operation failed.
     */
    private companion object {
        const val HANDLED_ERROR_EVENT = "handledErrors"
        const val SOURCE_PARAM = "source"
        const val SUB_SOURCE_PARAM = "subSource"
        const val ERROR_PARAM = "error"
        const val PAYMENT_CODE_PARAM = "payment_code"
        const val REASON_CODE_PARAM = "reason_code"
        const val PAYMENTS_EVENT_SOURCE_VALUE = "PAYMENTS"
        const val DELETE_PAYMENT_ERROR_EVENT_SUB_SOURCE_VALUE = "DELETE_PAYMENT_ERROR"
        const val LOAD_PAYMENT_PREFERENCE_ERROR_EVENT_SUB_SOURCE_VALUE = "LOAD_PAYMENT_PREFERENCE_ERROR"
        const val PAYMENT_PAYMENT_PROCESSOR_GENERIC_ERROR_EVENT_SUB_SOURCE_VALUE = "PAYMENT_PROCESSOR_GENERIC_ERROR"
        const val RETRY_PAYMENTS_ERROR_EVENT_SUB_SOURCE_VALUE = "RETRY_PAYMENTS_ERROR"
        const val SAVE_PAYMENT_PREFERENCE_ERROR_EVENT_SUB_SOURCE_VALUE = "SAVE_PAYMENT_PREFERENCE_ERROR"
        const val SAVE_TIP_PREFERENCE_ERROR_EVENT_SUB_SOURCE_VALUE = "SAVE_TIP_PREFERENCE_ERROR"
    }
}
