/*
 * Drives the report-abuse screen: state changes go through setState and are read from state, while
 * one-shot navigation goes out through effects. The network status is observed from construction
 * on, and is merged into the state. On each onStart the network monitor is registered and, until
 * screen arguments have been stored, they are loaded from the pending result store. A submit
 * intent sends the report with the driver and order ids from those stored arguments, then hides
 * loading and navigates back.
 */
package app.reportabuse

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.viewmodel2.BaseViewModel
import app.core.launchCoroutine
import app.navigation.PendingResultStore
import app.network.NetworkStateInteractor
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ro.weldanix.base.domain.model.ReportAbuseScreenArgs
import ro.weldanix.base.repository.order.OrderRepository
import ro.weldanix.ui.report_abuse.ReportAbuseState

class ReportAbuseViewModel(
    private val orderRepository: OrderRepository,
    private val networkStateInteractor: NetworkStateInteractor,
    private val navigationDataHandler: PendingResultStore
) : BaseViewModel<ReportAbuseState>(initialState = ReportAbuseState()) {

    /**
     * Assigned only when the store yields ReportAbuseScreenArgs; onStart checks isInitialized, so
     * loading repeats on later starts until that happens.
     */
    private lateinit var reportAbuseScreenArgs: ReportAbuseScreenArgs
    val state: StateFlow<ReportAbuseState> = this.createState()
    /**
     * No replay and one extra buffer slot: tryEmit drops effects sent while nobody collects, and
     * lets one effect wait for a slow collector.
     */
    private val mutableEffects = MutableSharedFlow<ReportAbuseEffect>(0, 1)
    val effects: SharedFlow<ReportAbuseEffect> = mutableEffects.asSharedFlow()

    init {
        observeNetworkState()
    }

    /**
     * The cast guards the base class's generic state value; any other value yields a fresh default
     * state.
     */
    private fun currentState(): ReportAbuseState {
        return state.value as? ReportAbuseState ?: ReportAbuseState()
    }

    /**
     * Null network states are skipped, and this collection lasts for the ViewModel's whole scope.
     */
    private fun observeNetworkState() {
        networkStateInteractor.networkState()
            .filterNotNull()
            .onEach { newState ->
                setState(currentState().copy(networkState = newState))
            }.launchIn(viewModelScope)
    }

    /**
     * If the store holds no ReportAbuseScreenArgs under the key, nothing is assigned and
     * showLoading stays true.
     */
    private fun loadScreenArgs() {
        setState(currentState().copy(showLoading = true))

        launchCoroutine {
            delay(timeMillis = 800)

            val navigationArgs =
                navigationDataHandler.take("REPORT_ABUSE_SCREEN_NAVIGATION_ARG_KEY") as? ReportAbuseScreenArgs

            navigationArgs?.let { args ->
                reportAbuseScreenArgs = args

                runOnMain {
                    setState(
                        currentState().copy(
                            showLoading = false,
                            driver = args.driver
                        )
                    )
                }
            }
        }
    }

    private fun submitAbuse(abuseReason: String) {
        setState(currentState().copy(showLoading = true))

        launchCoroutine {
            try {
                orderRepository.submitOrderAbuse(
                    reason = abuseReason,
                    driverId = reportAbuseScreenArgs.driver.driverId,
                    orderId = reportAbuseScreenArgs.orderId
                )
            } catch (_: Throwable) {
                // the screen is closed whether or not the report was sent
            } finally {
                // Runs after success or any Throwable, so loading is always cleared and the screen
                // always gets a NavigateBackEffect.
                runOnMain {
                    setState(currentState().copy(showLoading = false))
                    emitEffect(NavigateBackEffect)
                }
            }
        }
    }

    private fun emitEffect(effect: ReportAbuseEffect) {
        // The Boolean result of tryEmit is ignored, so an effect that finds no room is lost.
        mutableEffects.tryEmit(effect)
    }

    override fun onLifecycleEvent(event: Lifecycle.Event) {
        handleLifecycleEvent(event)
    }

    override fun onStop() {
        networkStateInteractor.unregister()
    }

    override fun onStart() {
        networkStateInteractor.register()

        // lazy loading...
        if (!::reportAbuseScreenArgs.isInitialized) loadScreenArgs()
    }

    fun handleIntent(intent: ReportAbuseEvent) {
        when (intent) {
            is OnLifecycleEvent -> onLifecycleEvent(intent.event)
            NavigateBackIntent -> emitEffect(NavigateBackEffect)
            is SubmitAbuseIntent -> submitAbuse(intent.reason)
        }
    }
}
