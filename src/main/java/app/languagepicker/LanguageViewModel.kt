/*
 * init fills the state at once with the supported languages and the preference helper's current
 * value, so the screen never passes through a loading phase. Every intent then goes through
 * consumeIntent, which forwards a lifecycle event, emits a navigation effect or handles a
 * selection. Effects leave through a SharedFlow with no replay, so an effect emitted while nothing
 * collects is lost.
 */
package app.languagepicker

import androidx.lifecycle.Lifecycle
import app.session.SessionManager
import app.ui.listitems.LoadState
import app.viewmodel2.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import ro.weldanix.base.domain.model.Languages
import ro.weldanix.base.helpers.LanguagePreferenceHelper
import ro.weldanix.ui.language_picker.LanguageState

/**
 * Lists the supported languages with the stored one selected. Choosing another language stores its
 * code in SessionManager (read by the locale wrap and by the API's language header) and asks the
 * host to restart; choosing the current one just goes back.
 */
class LanguageViewModel(
    private val sessionManager: SessionManager,
    private val getLanguagePreference: LanguagePreferenceHelper,
) : BaseViewModel<LanguageState>(LanguageState()) {

    val state: StateFlow<LanguageState> = createStateFlow()

    /**
     * An extraBufferCapacity of 1 lets tryEmit succeed without suspending while a collector is
     * busy. A second effect that arrives before the first is taken is dropped.
     */
    private val mutableEffects = MutableSharedFlow<LanguageEffect>(extraBufferCapacity = 1)
    val effects: SharedFlow<LanguageEffect> = mutableEffects.asSharedFlow()

    init {
        setState(
            LanguageState(
                contentState = LoadState.Content,
                languages = Languages.INSTANCE.supported,
                selectedLanguage = getLanguagePreference(),
            ),
        )
    }

    fun consumeIntent(intent: LanguageIntent) {
        when (intent) {
            is LanguageLifecycleIntent -> onLifecycleEvent(intent.event)
            LanguageBackIntent -> mutableEffects.tryEmit(LanguageNavigateBack)
            is LanguageSelected -> selectLanguage(intent)
        }
    }

    override fun onLifecycleEvent(event: Lifecycle.Event) {
        handleLifecycleEvent(event)
    }

    private fun selectLanguage(intent: LanguageSelected) {
        val current = stateFlow.value
        // A tap on the already-stored language stores nothing and only goes back. When nothing is
        // selected yet, the codes differ and the tap counts as a change.
        if (intent.language.languageCode == current.selectedLanguage?.languageCode) {
            mutableEffects.tryEmit(LanguageNavigateBack)
            return
        }
        // The code is stored before LanguageChanged goes out, so the host's restart reads the new
        // language.
        sessionManager.setLanguageCode(intent.language.languageCode)
        setState(current.copy(selectedLanguage = intent.language))
        mutableEffects.tryEmit(LanguageChanged)
    }
}
