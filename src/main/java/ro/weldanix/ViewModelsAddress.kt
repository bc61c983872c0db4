/*
 * Supplies the address, search and favourite-location view models through two Class-keyed maps.
 * Plain builders ignore their SavedStateHandle. Assisted factories take the address, preset type,
 * step index or marker type chosen by the caller and combine them with repositories read from the
 * container. Collaborators come from static newInstance calls, which the code nests to assemble
 * use cases from transformers and helpers. For example, the aggregate search use case is built
 * from the recommended and recent result fetchers plus a transformer wrapping an
 * addresses-proximity helper. A new SearchQueryChannel is constructed for each SearchViewModel2
 * and AddressSearchViewModel, so no two of them share one.
 */
package ro.weldanix

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.address.search.AddressSearchViewModel
import app.addresspicker.AddressPickerViewModel
import jallatra.JallaTraInPlaceViewModel
import app.core.DensityProvider
import app.favoritelocations.FavoriteLocationsViewModel
import app.search.SearchQueryChannel
import app.search.SearchViewModel
import app.search.SearchViewModel2
import favoritelabel.FavoriteLabelViewModel
import jallatra.FavoriteAddressViewModel
import pelbevio.PelbeVioViewModel
import ro.weldanix.base.domain.mapper.AddressMapper_Factory
import ro.weldanix.base.domain.mapper.PelbeVioMapper_Factory
import ro.weldanix.base.domain.mapper.PreSetFavoriteAddressTypeMapper_Factory
import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.PreSetFavoriteAddressType
import ro.weldanix.base.helpers.AddressesProximityHelper_Factory
import ro.weldanix.base.helpers.FavoriteAddressInfoUpdatedHelper_Factory
import ro.weldanix.base.transformers.AggregateSearchResultsTransformer_Factory
import ro.weldanix.base.transformers.SearchTypeTransformer_Factory
import ro.weldanix.base.transformers.UiAddressTransformer_Factory
import ro.weldanix.base.use_cases.FetchAggregateSearchResultsUseCase_Factory
import ro.weldanix.base.use_cases.FetchRecentSearchResultsUseCase_Factory
import ro.weldanix.base.use_cases.FetchRecommendedSearchResultsUseCase_Factory
import ro.weldanix.base.use_cases.GetSearchPlaceDetailsUseCase_Factory
import ro.weldanix.base.use_cases.GetSearchPlacesResultsUseCase_Factory
import ro.weldanix.ui.map.presentation.MapMarkerType

// The address, search and favourite-location screens' view models, as AppContainer hands them to the view-model factory.
internal fun AppContainer.addressViewModels(): Map<Class<*>, (SavedStateHandle) -> ViewModel> = mapOf(
    SearchViewModel::class.java to { _ -> SearchViewModel(networkStateInteractor) },
    SearchViewModel2::class.java to { _ ->
        SearchViewModel2(
            addressRepository,
            placeOrderDataModelBuilder,
            FetchAggregateSearchResultsUseCase_Factory.newInstance(
                FetchRecommendedSearchResultsUseCase_Factory.newInstance(addressRepository, SearchTypeTransformer_Factory.newInstance()),
                FetchRecentSearchResultsUseCase_Factory.newInstance(addressRepository, UiAddressTransformer_Factory.newInstance()),
                AggregateSearchResultsTransformer_Factory.newInstance(AddressesProximityHelper_Factory.newInstance()),
            ),
            GetSearchPlacesResultsUseCase_Factory.newInstance(
                addressRepository, UiAddressTransformer_Factory.newInstance(), SearchTypeTransformer_Factory.newInstance()
            ),
            GetSearchPlaceDetailsUseCase_Factory.newInstance(addressRepository),
            UiAddressTransformer_Factory.newInstance(),
            pendingResultStore,
            SearchQueryChannel(),
            analyticsGateway,
        )
    },
    FavoriteLocationsViewModel::class.java to { _ -> FavoriteLocationsViewModel(addressRepository, analyticsGateway) },
    PelbeVioViewModel::class.java to { _ ->
        PelbeVioViewModel(placeOrderDataModelBuilder, PelbeVioMapper_Factory.newInstance(), addressRepository, analyticsGateway)
    },
)

/**
 * Maps each view model's Class to an object implementing that view model's own factory interface,
 * so entries are typed Any and must be cast before use. AddressPickerViewModel is keyed to
 * AddressPickerViewModel.AddressPickerFactory, not to a type named Factory.
 * FavoriteAddressViewModel.Factory is given as a lambda, which Kotlin allows only because that
 * interface is a fun interface with a single abstract method.
 */
internal fun AppContainer.addressAssistedFactories(): Map<Class<*>, Any> = mapOf(
    AddressSearchViewModel::class.java to object : AddressSearchViewModel.Factory {
        // Both address and presetType are nullable and are forwarded as given, with no null check
        // here. The AddressMapper is assembled around its own PreSetFavoriteAddressTypeMapper
        // before being passed in, next to a fresh FavoriteAddressInfoUpdatedHelper.
        override fun create(address: Address?, presetType: PreSetFavoriteAddressType?) = AddressSearchViewModel(
            address,
            presetType,
            SearchQueryChannel(),
            addressRepository,
            UiAddressTransformer_Factory.newInstance(),
            SearchTypeTransformer_Factory.newInstance(),
            FavoriteAddressInfoUpdatedHelper_Factory.newInstance(),
            AddressMapper_Factory.newInstance(PreSetFavoriteAddressTypeMapper_Factory.newInstance()),
            analyticsGateway,
        )
    },
    FavoriteAddressViewModel::class.java to FavoriteAddressViewModel.Factory { address, presetType ->
        FavoriteAddressViewModel(
            address,
            presetType,
            addressRepository,
            locationRepository,
            PreSetFavoriteAddressTypeMapper_Factory.newInstance(),
            FavoriteAddressInfoUpdatedHelper_Factory.newInstance(),
            analyticsGateway,
        )
    },
    FavoriteLabelViewModel::class.java to object : FavoriteLabelViewModel.Factory {
        // Unlike the other address factories, this one takes a non-null address, so a caller
        // cannot create this view model without one.
        override fun create(address: Address) = FavoriteLabelViewModel(address, addressRepository, analyticsGateway)
    },
    AddressPickerViewModel::class.java to object : AddressPickerViewModel.AddressPickerFactory {
        // itineraryStepIndex is an Int forwarded without any range check. A call such as
        // create(null, 2) yields a picker with no address for step 2, and a negative index would
        // reach the view model unchanged.
        override fun create(address: Address?, itineraryStepIndex: Int) =
            AddressPickerViewModel(address, itineraryStepIndex, addressRepository, locationRepository, analyticsGateway)
    },
    JallaTraInPlaceViewModel::class.java to object : JallaTraInPlaceViewModel.Factory {
        // The only factory here that takes mapInteractor and a DensityProvider built on the
        // application. It receives these alongside a non-null address and the marker type to show
        // for it.
        override fun create(address: Address, markerType: MapMarkerType) = JallaTraInPlaceViewModel(
            address, markerType, mapInteractor, addressRepository, locationRepository, placeOrderDataModelBuilder,
            UiAddressTransformer_Factory.newInstance(), DensityProvider(application),
        )
    },
)
