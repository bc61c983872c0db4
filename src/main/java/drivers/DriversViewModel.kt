/*
 * Keeps the drivers screen state: favorite and blocked driver lists are fetched from the
 * repository, and each list becomes a LoadState (Empty for an empty list, Content otherwise, Error
 * when the fetch throws), which is written back with setState inside runOnMain. UI intents enter
 * through onIntent, which dispatches to a per-list load, a removal, lifecycle handling or a
 * one-shot navigation effect. A removal calls the repository and then reloads only the affected
 * list. One-shot effects travel on a shared flow kept apart from the state.
 */
package drivers

import androidx.lifecycle.Lifecycle
import app.viewmodel2.BaseViewModel
import app.core.launchCoroutine
import app.ui.listitems.LoadState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import ro.weldanix.base.repository.driver.DriverRepository
import ro.weldanix.ui.drivers.DriversState

class DriversViewModel(
    private val repository: DriverRepository,
) : BaseViewModel<DriversState>(DriversState()) {
    override var stateFlow: StateFlow<DriversState> = createStateFlow()
        private set
    /**
     * With no replay, an effect sent while nothing collects is lost. The one-slot buffer lets
     * tryEmit hand one effect to a slow collector without suspending. While that slot is full,
     * further effects make tryEmit return false and are dropped.
     */
    private val mutableEvents = MutableSharedFlow<DriversEffect>(extraBufferCapacity = 1)
    val events: SharedFlow<DriversEffect> = mutableEvents.asSharedFlow()

    /**
     * Starts the combined load when the view model is created, so the first lists arrive without
     * any intent.
     */
    init {
        loadDriverLists()
    }

    override fun onLifecycleEvent(event: Lifecycle.Event) {
        handleLifecycleEvent(event)
    }

    fun onIntent(intent: DriversEvent) {
        when (intent) {
            is OnLifecycleEvent -> onLifecycleEvent(intent.event)
            // UnitResult is matched by equality, not by type, and only turns into a NavigateBack
            // effect.
            UnitResult -> emitEvent(NavigateBack)
            is LoadBlockedDrivers -> loadBlockedDrivers(intent.reload)
            is LoadFavoriteDrivers -> loadFavoriteDrivers(intent.reload)
            is BlockedDriverClicked -> removeBlockedDriver(intent.driverId)
            is FavoriteDriverClicked -> removeFavoriteDriver(intent.driverId)
        }
    }

    /**
     * Both fetches run one after the other in a single coroutine and are published together. If
     * either throws, both lists are marked Error, even when favorites had already loaded. No
     * Loading state is set before the fetches start.
     */
    fun loadDriverLists() {
        launchCoroutine {
            try {
                // Load favorite drivers first, then blocked drivers, and publish both together.
                val favorites = repository.fetchFavoriteDrivers()
                // An empty list gives Empty and a list of three drivers gives Content.
                val favoriteState = if (favorites.isEmpty()) LoadState.Empty else LoadState.Content

                // Do the same for blocked drivers.
                val blocked = repository.fetchBlockedDrivers()
                val blockedState = if (blocked.isEmpty()) LoadState.Empty else LoadState.Content

                // The copy is taken inside this block, so every field apart from these four is
                // read at write time, not when the fetch began.
                runOnMain {
                    setState(
                        currentState().copy(
                            favoriteDriversContentState = favoriteState,
                            favoriteDrivers = favorites,
                            blockedDriversContentState = blockedState,
                            blockedDrivers = blocked,
                        ),
                    )
                }
            } catch (_: Throwable) {
                runOnMain {
                    setState(
                        currentState().copy(
                            favoriteDriversContentState = LoadState.Error,
                            blockedDriversContentState = LoadState.Error,
                        ),
                    )
                }
            }
        }
    }

    /**
     * When setLoadingState is true, Loading is set synchronously before the launch. When it is
     * false, as after a removal, the old list stays shown until the new one arrives. Only favorite
     * fields change.
     */
    private fun loadFavoriteDrivers(setLoadingState: Boolean) {
        if (setLoadingState) {
            setState(currentState().copy(favoriteDriversContentState = LoadState.Loading))
        }

        launchCoroutine {
            try {
                val favorites = repository.fetchFavoriteDrivers()
                val favoriteState = if (favorites.isEmpty()) LoadState.Empty else LoadState.Content

                runOnMain {
                    setState(
                        currentState().copy(
                            favoriteDriversContentState = favoriteState,
                            favoriteDrivers = favorites,
                        ),
                    )
                }
            } catch (_: Throwable) {
                runOnMain {
                    setState(currentState().copy(favoriteDriversContentState = LoadState.Error))
                }
            }
        }
    }

    /**
     * Mirrors loadFavoriteDrivers but touches only the blocked fields.
     */
    private fun loadBlockedDrivers(setLoadingState: Boolean) {
        if (setLoadingState) {
            setState(currentState().copy(blockedDriversContentState = LoadState.Loading))
        }

        launchCoroutine {
            try {
                val blocked = repository.fetchBlockedDrivers()
                val blockedState = if (blocked.isEmpty()) LoadState.Empty else LoadState.Content

                runOnMain {
                    setState(
                        currentState().copy(
                            blockedDriversContentState = blockedState,
                            blockedDrivers = blocked,
                        ),
                    )
                }
            } catch (_: Throwable) {
                runOnMain {
                    setState(currentState().copy(blockedDriversContentState = LoadState.Error))
                }
            }
        }
    }

    /**
     * The list is reloaded only after the repository call returns. If it throws, state is left
     * unchanged and no effect is emitted.
     */
    private fun removeFavoriteDriver(driverId: Int) {
        launchCoroutine {
            try {
                repository.removeDriverFromFavoriteDrivers(driverId)
                loadFavoriteDrivers(false)
            } catch (_: Throwable) {
                // Failures are ignored.
            }
        }
    }

    private fun removeBlockedDriver(driverId: Int) {
        launchCoroutine {
            try {
                repository.removeDriverFromBlockedDrivers(driverId)
                loadBlockedDrivers(false)
            } catch (_: Throwable) {
                // Failures are ignored.
            }
        }
    }

    private fun currentState(): DriversState = stateFlow.value as? DriversState ?: DriversState()

    private fun emitEvent(event: DriversEffect) {
        // The Boolean result is ignored, so an effect rejected by a full buffer vanishes silently.
        mutableEvents.tryEmit(event)
    }
}
