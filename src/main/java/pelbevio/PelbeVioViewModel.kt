/*
 * Holds the pickup details form and writes its result into the shared order builder. On creation
 * it fills state from details already on the builder, or else maps them from the builder's pickup
 * address. Saving writes a new PelbeVio to the builder at once. Only a new favourite label also
 * triggers a repository call in a coroutine, and on failure that call's favourite fields are
 * rolled back on the builder. Every intent except lifecycle ends with exactly one
 * BalanceTransformer effect.
 */
package pelbevio

import androidx.lifecycle.Lifecycle
import app.core.launchCoroutine
import app.viewmodel2.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import ro.weldanix.analytics.api.AnalyticsGateway
import ro.weldanix.analytics.api.events.favorite_location_events.AddAddressToFavoritesError
import ro.weldanix.base.domain.mapper.PelbeVioMapper
import ro.weldanix.base.domain.model.PelbeVio
import ro.weldanix.base.repository.address.AddressRepository
import ro.weldanix.base.repository.order.PlaceOrderDataModelBuilder
import ro.weldanix.ui.pickup_address_details.PelbeVioState

/**
 * Pickup details: street number, block, entrance, notes for the driver and order options of the
 * order being built. Continuing stores them in PlaceOrderDataModelBuilder; a label given for a
 * pickup that is not a favourite yet also saves it as a favourite.
 */
class PelbeVioViewModel(
    private val placeOrderDataModelBuilder: PlaceOrderDataModelBuilder,
    private val pelbeVioMapper: PelbeVioMapper,
    private val addressRepository: AddressRepository,
    private val analyticsGateway: AnalyticsGateway,
) : BaseViewModel<PelbeVioState>(PelbeVioState()) {

    /**
     * The screen's form state. setState in init and the base class update it.
     */
    val state: StateFlow<PelbeVioState> = createStateFlow()

    /**
     * extraBufferCapacity 1 lets tryEmit hand off an effect while the collector is busy. With no
     * subscriber and no replay, the effect is dropped.
     */
    private val mutableEvents = MutableSharedFlow<PelbeVioEffect>(extraBufferCapacity = 1)
    val events: SharedFlow<PelbeVioEffect> = mutableEvents.asSharedFlow()

    init {
        // The details set earlier win over the ones mapped from the pickup address.
        val pelbeVio = placeOrderDataModelBuilder.pelbeVio
            ?: placeOrderDataModelBuilder.pickupAddress?.let(pelbeVioMapper::mapFromAddress)
        // If the builder has neither details nor a pickup address, the default PelbeVioState from
        // the constructor stays.
        if (pelbeVio != null) {
            setState(
                PelbeVioState(
                    streetName = pelbeVio.streetName,
                    streetNumber = pelbeVio.streetNumber,
                    blockNumber = pelbeVio.blockNumber,
                    entranceNumber = pelbeVio.entranceNumber,
                    isFavorite = pelbeVio.isFavorite,
                    favoriteLabel = pelbeVio.favoriteLabel,
                    preSetFavoriteAddressType = pelbeVio.preSetFavoriteAddressType,
                    notesForDriver = pelbeVio.notesForDriver,
                    orderOptions = pelbeVio.orderOptions,
                )
            )
        }
    }

    /**
     * The single entry point for the screen's intents: forward lifecycle, close, or save.
     */
    fun consumeIntent(intent: PelbeVioIntent) {
        when (intent) {
            is LifecycleEventIntent -> onLifecycleEvent(intent.event)
            // Closes without writing anything to the builder.
            CampaignIntent -> mutableEvents.tryEmit(BalanceTransformer)
            is OrderSelectedAction -> saveDetails(intent)
        }
    }

    override fun onLifecycleEvent(event: Lifecycle.Event) {
        handleLifecycleEvent(event)
    }

    /**
     * Builds the new details from the intent plus the fields only state holds, stores them, then
     * closes either at once or after saving the favourite.
     */
    private fun saveDetails(details: OrderSelectedAction) {
        val current = currentState()
        // A label only counts if it is non-empty and the pickup is not a favourite yet. For
        // example, "Home" on a non-favourite gives newLabel "Home", while "Home" on a favourite,
        // "" or null all give null.
        val newLabel = details.favoriteLabel?.takeIf { it.isNotEmpty() && !current.isFavorite }
        // Street name and preset favourite type always come from state, because the intent does
        // not carry them. isFavorite becomes true if the pickup already was one or a new label was
        // accepted.
        val pelbeVio = PelbeVio(
            streetName = current.streetName,
            streetNumber = details.streetNumber,
            blockNumber = details.blockNumber,
            entranceNumber = details.entranceNumber,
            favoriteLabel = newLabel ?: current.favoriteLabel,
            isFavorite = current.isFavorite || newLabel != null,
            preSetFavoriteAddressType = current.preSetFavoriteAddressType,
            notesForDriver = details.notesForDriver,
            orderOptions = details.orderOptions,
        )
        // Written before any repository call, so the builder keeps the edited details even if
        // saving the favourite fails.
        placeOrderDataModelBuilder.setPelbeVio(pelbeVio)
        val pickupAddress = placeOrderDataModelBuilder.pickupAddress
        // With no new label, or no pickup address to attach it to, the screen closes at once and
        // the repository is never called.
        if (newLabel == null || pickupAddress == null) {
            mutableEvents.tryEmit(BalanceTransformer)
            return
        }
        // The effect is only emitted after addAddressToFavorites returns or throws, so the screen
        // stays open while the favourite is being saved.
        launchCoroutine {
            try {
                // Saves the builder's pickup address with the edited number, block, entrance and
                // notes, marked as a favourite under the new label.
                addressRepository.addAddressToFavorites(
                    pickupAddress.copy(
                        streetNumber = details.streetNumber,
                        apartmentBuilding = details.blockNumber,
                        apartmentBuildingNumber = details.entranceNumber,
                        isFavorite = true,
                        favoriteLabel = newLabel,
                        notesForDriver = details.notesForDriver,
                    )
                )
            } catch (throwable: Throwable) {
                // On any throwable, the error goes to analytics with this screen's source tag.
                // Then the builder's favourite label and flag go back to the values in state,
                // while the other edits are kept.
                analyticsGateway.post(AddAddressToFavoritesError(throwable, "PICKUP_ADDRESS_DETAILS"))
                placeOrderDataModelBuilder.setPelbeVio(
                    pelbeVio.copy(favoriteLabel = current.favoriteLabel, isFavorite = current.isFavorite)
                )
            }
            // Reached after both success and failure, so the screen closes either way. The emit
            // goes through runOnMain.
            runOnMain { mutableEvents.tryEmit(BalanceTransformer) }
        }
    }

    /**
     * If the state flow's value is not a PelbeVioState, a fresh default one is used.
     */
    private fun currentState(): PelbeVioState = stateFlow.value as? PelbeVioState ?: PelbeVioState()
}
