package app.location.ui

import app.map2.PinState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.take
import map.GeocodeResult
import map.MapIdle
import ro.weldanix.base.domain.model.LocationPreference
import ro.weldanix.base.repository.location.LocationPermissionState

class WhereToViewModel {

    internal class FirstStateCollector(private val viewModel: WhereToViewModel) {

        // Re-emits only the first MapIdleFirst result of the map interactor
        suspend operator fun invoke(collector: FlowCollector<GeocodeResult>, it: MapIdle.MapIdleSecond) {
            collector.emitAll(
                SuccessFilterFlow(viewModel.mapInteractor.mapStateFlow)
                    .take(1)
            )
        }
    }

    internal class ReverseGeocodeAction(private val viewModel: WhereToViewModel) {

        suspend fun runWith(data: GeocodeResult) {
            // Any failure, including a failed lookup, is reported through onError instead of
            // ending the calling flow.
            try {
                val address = viewModel.addressRepository.applyReverseGeocoding(
                    data.latLng.latitude,
                    data.latLng.longitude
                )
                // Passes the zoom from the same result, so the resolved pickup keeps the camera
                // level at which it was picked.
                viewModel.onPickupResolved(
                    address,
                    data.latLng,
                    data.zoom
                )
            } catch (error: Throwable) {
                viewModel.onError(error, true)
            }
        }
    }

    internal class LoadingStateAction(private val viewModel: WhereToViewModel) {

        suspend fun runWith(data: MapIdle.MapIdleSecond) {
            // Only sets the pin to Loading; the later geocode result replaces this state.
            viewModel.pinStateFlow.value = PinState.Loading
        }
    }

    internal class StateCombiner {

        suspend fun combine(
            fg: Boolean,
            cg: Boolean,
            ss: Int,
            hp: ro.weldanix.base.domain.model.Address?,
            pinState: PinState,
            locationRefreshing: Boolean
        ): CombinedState {
            // Location counts as granted only when both flags are true; for example, fg true and
            // cg false gives false.
            return CombinedState(
                isLocationGranted = fg && cg,
                selectedSection = ss,
                homePlace = hp,
                pinState = pinState,
                locationRefreshing = locationRefreshing
            )
        }
    }

    /**
     * Maps each preference to its permission state one to one, keeping order and duplicates.
     */
    class LocationPermissionFlow(
        private val flow: Flow<LocationPreference>
    ) : Flow<LocationPermissionState> {

        override suspend fun collect(collector: FlowCollector<LocationPermissionState>) {
            flow.collect(LocationPermissionCollector(collector))
        }

        class LocationPermissionCollector(
            private val collector: FlowCollector<LocationPermissionState>
        ) : FlowCollector<LocationPreference> {

            override suspend fun emit(value: LocationPreference) {
                collector.emit(value.locationPermissionState)
            }
        }
    }

    /**
     * Unwraps each result to its MapIdle event, dropping the coordinates and zoom.
     */
    class ResultValueFlow(
        private val flow: Flow<GeocodeResult>
    ) : Flow<MapIdle> {

        override suspend fun collect(collector: FlowCollector<MapIdle>) {
            flow.collect(ResultValueCollector(collector))
        }

        class ResultValueCollector(
            private val collector: FlowCollector<MapIdle>
        ) : FlowCollector<GeocodeResult> {

            override suspend fun emit(value: GeocodeResult) {
                collector.emit(value.event)
            }
        }
    }

    class LocationGrantFlow(
        private val flow: Flow<LocationPreference>
    ) : Flow<Boolean> {

        override suspend fun collect(collector: FlowCollector<Boolean>) {
            flow.collect(LocationGrantCollector(collector))
        }

        class LocationGrantCollector(
            private val collector: FlowCollector<Boolean>
        ) : FlowCollector<LocationPreference> {

            override suspend fun emit(value: LocationPreference) {
                // Only Precise and OptInManual count as granted; every other permission state
                // emits false.
                val isGranted = value.locationPermissionState in listOf(
                    ro.weldanix.base.repository.location.LocationPermissionState.Precise,
                    ro.weldanix.base.repository.location.LocationPermissionState.OptInManual
                )
                collector.emit(isGranted)
            }
        }
    }

    class SuccessFilterFlow(
        private val flow: Flow<GeocodeResult>
    ) : Flow<GeocodeResult> {

        override suspend fun collect(collector: FlowCollector<GeocodeResult>) {
            flow.collect(SuccessFilterCollector(collector))
        }

        class SuccessFilterCollector(
            private val collector: FlowCollector<GeocodeResult>
        ) : FlowCollector<GeocodeResult> {

            override suspend fun emit(value: GeocodeResult) {
                // Results whose event is not MapIdleFirst are dropped, not delayed.
                if (value.event is MapIdle.MapIdleFirst) {
                    collector.emit(value)
                }
            }
        }
    }

    class NullDestinationFlow(
        private val flow: Flow<Unit>,
        private val viewModel: WhereToViewModel
    ) : Flow<Unit> {

        override suspend fun collect(collector: FlowCollector<Unit>) {
            flow.collect(NullDestinationCollector(collector, viewModel))
        }

        class NullDestinationCollector(
            private val collector: FlowCollector<Unit>,
            private val viewModel: WhereToViewModel
        ) : FlowCollector<Unit> {

            override suspend fun emit(value: Unit) {
                // Reads the builder at the moment of each emission, so a destination set later
                // stops further events while clearing it lets them pass again.
                if (viewModel.placeOrderDataModelBuilder.destinationAddress == null) {
                    collector.emit(value)
                }
            }
        }
    }
}
