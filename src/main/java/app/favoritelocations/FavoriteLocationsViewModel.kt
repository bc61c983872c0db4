/*
 * Drives the favorite locations screen: it loads the home, work and other favorite addresses from
 * the address repository into the screen state, and turns each intent passed to dispatchIntent
 * into a navigation event, a dialog event or a repository call. State lives in the base view model
 * and is read back through currentState. Navigation and dialog events go out on two separate
 * shared flows that the screen collects. Loading starts from onStart and runs again after each
 * successful delete, and a load still running is cancelled first. Most user actions post the same
 * interaction analytics event before they emit.
 */
package app.favoritelocations

import ro.weldanix.R
import app.viewmodel2.BaseViewModel
import app.analytics.DialogText
import app.core.launchCoroutine
import app.ui.listitems.ActionResult
import app.ui.listitems.DialogArgs
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import ro.weldanix.analytics.api.AnalyticsGateway
import ro.weldanix.analytics.api.events.favorite_location_events.DeleteAddressError
import ro.weldanix.analytics.api.events.slo_events.FavoriteLocationInteractionEvent
import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.FavoriteAddressesModel
import ro.weldanix.base.domain.model.PreSetFavoriteAddressType
import ro.weldanix.base.repository.address.AddressRepository
import ro.weldanix.ui.favorite_locations.FavoriteLocationsState

/**
 * Favorite locations screen view model.
 *
 * - state is rendered directly with [FavoriteLocationsState]
 * - one-off intents are emitted as [CampaignIntent]
 * - one-off dialogs are emitted as [OrderSelectedAction]
 */
class FavoriteLocationsViewModel(
     private val addressRepository: AddressRepository,
     private val analyticsGateway: AnalyticsGateway,
) : BaseViewModel<FavoriteLocationsState>(FavoriteLocationsState()) {

     /**
      * Handle of the latest load, kept so that a new load can cancel one still in flight and only
      * the most recent result reaches the state.
      */
     private var loadJob: Job? = null

     var uiState: StateFlow<FavoriteLocationsState> = observeState()
          private set

     /**
      * No replay is configured, so events emitted while nothing collects are not kept; with a
      * collector present, one pending event can wait in the buffer, and tryEmit returns false once
      * that slot is full.
      */
     private val navigationEvents = MutableSharedFlow<CampaignIntent>(
          extraBufferCapacity = 1,
     )

     /**
      * Same buffering rules as navigationEvents, but for bottom sheets and error dialogs.
      */
     private val dialogEvents = MutableSharedFlow<OrderSelectedAction>(
          extraBufferCapacity = 1,
     )


     /**
      * Each start triggers a fresh load and replaces any load still running.
      */
     override fun onStart() {
          loadFavoriteAddresses()
     }

     override fun onLifecycleEvent(event: Lifecycle.Event) {
          handleLifecycleEvent(event)
     }

     /**
      * Single entry point for screen intents; a home address tap and SearchMessage both open the
      * options sheet without label editing, while an other-address tap opens it with label
      * editing.
      */
     fun dispatchIntent(intent: FavoriteLocationsIntent) {
          when (intent) {
               is OnLifecycleEvent -> onLifecycleEvent(intent.event)
               FavoriteLocationsIntent.Back -> emitNavigation(NavigateBackEffect)
               FavoriteLocationsIntent.EditHomeClicked -> onSetHomeAddress()
               is FavoriteLocationsIntent.HomeAddressClicked -> onEditAddress(intent.address)
               FavoriteLocationsIntent.EditWorkClicked -> onSetWorkAddress()
               is FavoriteLocationsIntent.SearchMessage -> onShowAddressOptions(intent.address)
               FavoriteLocationsIntent.AddClicked -> onAddOtherAddress()
               is FavoriteLocationsIntent.OtherAddressClicked -> onEditAddressWithLabel(intent.address)
               is FavoriteLocationsIntent.AddressEdited -> {
                    emitNavigation(
                         OpenAddLabelEffect(address = intent.address)
                    )
               }

               is FavoriteLocationsIntent.AddressPicked -> {
                    // The preset type comes from the picked address itself, so a picked address
                    // goes back to search with its own type kept.
                    emitNavigation(
                         NavigateToSearchFavoriteLocation(
                              address = intent.address,
                              preSetFavoriteAddressType = intent.address.preSetFavoriteAddressType,
                         )
                    )
               }

               is FavoriteLocationsIntent.AddressDeleted -> removeFavoriteAddress(intent.address)
          }
     }

     val navigationFlow: SharedFlow<CampaignIntent> = navigationEvents.asSharedFlow()

     val dialogFlow: SharedFlow<OrderSelectedAction> = dialogEvents.asSharedFlow()

     // Falls back to an empty state when the current value is not a FavoriteLocationsState.
     private fun currentState(): FavoriteLocationsState =
          stateFlow.value as? FavoriteLocationsState ?: FavoriteLocationsState()

     private fun loadFavoriteAddresses() {
          // Cancelling first means that a start followed by a delete-triggered reload leaves only
          // the last fetch writing state.
          loadJob?.cancel()
          loadJob = launchCoroutine {
               // Any repository failure is replaced by an empty model, so the screen shows no
               // addresses instead of an error; the result is then stored through runOnMain.
               val model = runCatching {
                    addressRepository.fetchFavoriteAddressesWithPreSets()
               }.getOrElse {
                    FavoriteAddressesModel(
                         homeAddress = null,
                         workAddress = null,
                         otherAddresses = emptyList(),
                    )
               }
               runOnMain {
                    storeFavoriteAddresses(model)
               }
          }
     }



     private fun storeFavoriteAddresses(model: FavoriteAddressesModel) {
          val previousState = currentState()
          // copy keeps every other field of the previous state and replaces only the three address
          // fields.
          val updatedState = previousState.copy(
               homeAddress = model.homeAddress,
               workAddress = model.workAddress,
               otherAddresses = model.otherAddresses,
          )
          setState(updatedState)

     }

     /**
      * Asks the search screen for a new address, with no address given and the HOME preset type.
      */
     private fun onSetHomeAddress() {
          analyticsGateway.post(FavoriteLocationInteractionEvent(screenSource = "FAVORITE_LOCATIONS"))
          emitNavigation(
               NavigateToSearchFavoriteLocation(
                    address = null,
                    preSetFavoriteAddressType = PreSetFavoriteAddressType.HOME,
               )
          )
     }

     private fun onAddOtherAddress() {
          analyticsGateway.post(FavoriteLocationInteractionEvent(screenSource = "FAVORITE_LOCATIONS"))
          val currentState = currentState()
          // The limit check is an exact match on 10: with 10 other addresses an error dialog is
          // shown and no navigation happens, and with 9 the search screen opens.
          if (currentState.otherAddresses.size == 10) {
               emitDialog(
                    SheetContentDetails(
                         details = DialogArgs(
                              type = ActionResult.Error,
                              title = DialogText.ResourceText(
                                   resId = R.string.native_favorite_addresses_empty_text,
                              ),
                              message = DialogText.ResourceText(
                                   resId = R.string.native_favorite_addresses_limit_reached,
                              ),
                         ),
                    )
               )
               return
          }

          // Both arguments stay at their null defaults, so the search starts with no address and
          // no preset type.
          emitNavigation(
               NavigateToSearchFavoriteLocation(
               )
          )
     }

     /**
      * Same as onSetHomeAddress, but with the WORK preset type.
      */
     private fun onSetWorkAddress() {
          analyticsGateway.post(FavoriteLocationInteractionEvent(screenSource = "FAVORITE_LOCATIONS"))
          emitNavigation(
               NavigateToSearchFavoriteLocation(
                    address = null,
                    preSetFavoriteAddressType = PreSetFavoriteAddressType.WORK,
               )
          )

     }

     private fun onEditAddress(address: Address) {
          analyticsGateway.post(FavoriteLocationInteractionEvent(screenSource = "FAVORITE_LOCATIONS"))
          emitDialog(
               ShowEditFavoriteLocationBottomSheet(
                    shouldShowEditLabel = false,
                    address = address,
               )
          )
     }

     private fun onEditAddressWithLabel(address: Address) {
          analyticsGateway.post(FavoriteLocationInteractionEvent(screenSource = "FAVORITE_LOCATIONS"))
          emitDialog(
               ShowEditFavoriteLocationBottomSheet(
                    shouldShowEditLabel = true,
                    address = address,
               )
          )
     }

     private fun onShowAddressOptions(address: Address) {
          analyticsGateway.post(FavoriteLocationInteractionEvent(screenSource = "FAVORITE_LOCATIONS"))
          emitDialog(
               ShowEditFavoriteLocationBottomSheet(
                    shouldShowEditLabel = false,
                    address = address,
               )
          )
     }

     private fun removeFavoriteAddress(address: Address) {
          launchCoroutine {
               // The reload runs only when the removal call returns without throwing; a failed
               // removal is posted as DeleteAddressError with this class's sub-source, and no
               // reload happens, so the list on screen stays as it was.
               runCatching {
                    addressRepository.removeAddressFromFavorites(address.addressId)
                    loadFavoriteAddresses()
               }.onFailure { throwable ->
                    analyticsGateway.post(
                         DeleteAddressError(
                              error = throwable,
                              subSource = FavoriteLocationsViewModel.DELETE_ADDRESS_ERROR_SUBSOURCE,
                         )
                    )
               }
          }
     }

     /**
      * Uses tryEmit so callers never suspend; the returned Boolean is not checked.
      */
     private fun emitNavigation(intent: CampaignIntent) {
          navigationEvents.tryEmit(intent)
     }

     private fun emitDialog(action: OrderSelectedAction) {
          dialogEvents.tryEmit(action)
     }

     /**
      * Tags delete-failure analytics with this view model as the sub-source.
      */
     companion object {
          private const val DELETE_ADDRESS_ERROR_SUBSOURCE = "SUB_SOURCE_FAVORITE_LOCATIONS_VIEW_MODEL"
     }
}
