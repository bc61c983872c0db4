/*
 * Holds the country area code picker's state and routes its intents. Choosing a country stores it
 * under a fixed key in the pending-result store and emits a back-navigation effect. A query change
 * filters the country registry by display name and writes the matches into state. Each new search
 * cancels the one still running.
 */
package ui.countrycodepicker

import androidx.lifecycle.Lifecycle
import app.core.CountryRegistry
import app.core.StringFormatter2
import app.core.launchCoroutine
import app.viewmodel2.BaseViewModel
import app.navigation.PendingResultStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.toList
import ro.weldanix.base.domain.model.Country
import ro.weldanix.ui.country_code_picker.CountryAreaCodesState

/**
 * View model of the country area code picker.
 */
class CountryCodePickerViewModel(
    internal val stringProvider: StringFormatter2,
    private val navigationDataHandler: PendingResultStore,
) : BaseViewModel<CountryAreaCodesState>(CountryAreaCodesState()) {

    private var searchJob: Job? = null

    val countryAreaCodes = createState()

    /**
     * With one extra buffer slot, tryEmit never suspends, but an effect is dropped while a slow
     * collector leaves the slot full.
     */
    private val mutableEffects = MutableSharedFlow<Effect>(extraBufferCapacity = 1)

    val effects = mutableEffects.asSharedFlow()

    override fun onLifecycleEvent(event: Lifecycle.Event) {
        handleLifecycleEvent(event)
    }

    fun handleIntent(intent: Intent) {
        when (intent) {
            is SelectCountry -> onCountrySelected(intent.country)
            is OnLifecycleEvent -> onLifecycleEvent(intent.event)
            ClearSearchIntent -> emitEffect(NavigateBackEffect)
            is QueryChanged -> search(intent.query)
        }
    }

    private fun onCountrySelected(country: Country) {
        navigationDataHandler.store(
            "EDIT_PHONE_NUMBER_SCREEN_NAVIGATION_RESULT_KEY",
            country
        )
        emitEffect(NavigateBackEffect)
    }

    private fun emitEffect(effect: Effect) {
        mutableEffects.tryEmit(effect)
    }

    // Falls back to an empty state when the stored value is not a CountryAreaCodesState.
    private fun currentState(): CountryAreaCodesState =
        stateFlow.value as? CountryAreaCodesState ?: CountryAreaCodesState()

    fun search(query: String) {
        // Cancelling first stops an older, slower search from overwriting the results of a newer
        // query.
        searchJob?.cancel()
        searchJob = launchCoroutine {
            // Matching ignores case, and an empty query keeps every country because any string
            // contains the empty string.
            val listFilterFlow = NameFilterFlow(
                CountryRegistry.countries.asFlow(),
                this@CountryCodePickerViewModel,
                query
            )
            // The whole filtered list is collected before the state changes once.
            val countries = listFilterFlow.toList()

            runOnMain {
                setState(
                    currentState().copy(countries = countries)
                )
            }
        }
    }
}
