/*
 * Turns support-screen intents into one-shot navigation events, dialog effects or lifecycle
 * handling, and fills the state's email body with device details on creation. Events and effects
 * go out through separate shared flows emitted with tryEmit, so handleIntent never suspends. State
 * lives in the base class's stateFlow, exposed as uiState, and is changed only through setState on
 * a copy of the current value.
 */
package app.support.ui

import androidx.lifecycle.Lifecycle
import app.analytics.DialogText
import app.viewmodel2.BaseViewModel
import app.core.launchCoroutine
import app.ui.listitems.ActionResult
import app.ui.listitems.DialogArgs
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import ro.weldanix.base.repository.deviceinfo.DeviceInfoRepository
import ro.weldanix.ui.contact.SupportState

class SupportViewModel(
    private val deviceInfoRepository: DeviceInfoRepository,
) : BaseViewModel<SupportState>(SupportState()) {

    var uiState: StateFlow<SupportState> = stateFlow
        private set

    /**
     * With one buffer slot, tryEmit succeeds without suspending; a second event sent before
     * collectors take the first is dropped, and with no collector the event is not kept.
     */
    private val _events = MutableSharedFlow<SupportEvent>(extraBufferCapacity = 1)
    val events: SharedFlow<SupportEvent> = _events.asSharedFlow()

    private val _effects = MutableSharedFlow<SupportEffect>(extraBufferCapacity = 1)
    val effects: SharedFlow<SupportEffect> = _effects.asSharedFlow()

    init {
        sendDeviceInfo()
    }

    override fun onLifecycleEvent(event: Lifecycle.Event) {
        handleLifecycleEvent(event)
    }

    fun handleIntent(intent: SupportIntent) {
        when (intent) {
            is OnLifecycleEvent -> onLifecycleEvent(intent.event)
            SupportIntent.DefaultHomeIntent -> sendEvent(SupportEvent.BackClicked)
            SupportIntent.AddFeedbackClicked -> sendEvent(SupportEvent.AddReviewClicked)
            SupportIntent.PhonePermissionDenied -> showErrorDialog()
        }
    }


    private fun sendEvent(event: SupportEvent) {
        _events.tryEmit(event)
    }

    private fun sendEffect(effect: SupportEffect) {
        _effects.tryEmit(effect)
    }

    private fun showErrorDialog() {
        sendEffect(
            ShowDialog(
                DialogArgs(
                    type = ActionResult.Error,
                    title = DialogText.Resource(2131820661),
                    message = DialogText.Resource(2131820660),
                )
            )
        )
    }

    // Falls back to a default state when the stored value is not a SupportState
    private fun currentState(): SupportState =
        stateFlow.value as? SupportState ?: SupportState()

    private fun sendDeviceInfo() {
        launchCoroutine {
            // The result is six newline characters followed by three lines, e.g. "App version: x",
            // "Device: y", "Android: z", with newlines only between them and none after the last.
            val deviceInfo = StringBuilder().run {
                // six blank lines before the device info
                for (i in 1..6) appendLine()
                append("App version: ${deviceInfoRepository.deviceAppVersionName}")
                append("\nDevice: ${deviceInfoRepository.deviceManufacturerAndModelName}")
                append("\nAndroid: ${deviceInfoRepository.deviceOSVersion}")
            }.toString()
            runOnMain {
                // Copying the current state keeps every other field and replaces only emailBody.
                setState(currentState().copy(emailBody = deviceInfo))
            }
        }
    }
}
