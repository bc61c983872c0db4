/*
 * Builds RemoteAddressDataSourceImpl objects for Dagger from providers of an AddressService, a
 * PlacesServices, an android Geocoder, an AddressMapper and a SearchPlaceMapper. create() keeps
 * the five providers. Each get() requests one value from each and passes them through
 * newInstance() to the data source constructor. The factory holds no instance between calls.
 */
package ro.weldanix.base.remote_data_sources;

import dagger.internal.Factory;

import android.location.Geocoder;

import ro.weldanix.base.domain.mapper.AddressMapper;
import ro.weldanix.base.domain.mapper.SearchPlaceMapper;
import ro.weldanix.networking.api.AddressService;
import ro.weldanix.networking.api.PlacesServices;

public final class RemoteAddressDataSourceImpl_Factory implements Factory<RemoteAddressDataSourceImpl> {
  private final Factory<AddressService> addressServiceProvider;

  private final Factory<PlacesServices> placesServicesProvider;

  /**
   * The Geocoder is obtained from a provider like the other dependencies. The factory therefore
   * never needs an android Context of its own to create one.
   */
  private final Factory<Geocoder> geocoderProvider;

  private final Factory<AddressMapper> addressMapperProvider;

  private final Factory<SearchPlaceMapper> searchPlaceMapperProvider;

  private RemoteAddressDataSourceImpl_Factory(Factory<AddressService> addressServiceProvider,
      Factory<PlacesServices> placesServicesProvider, Factory<Geocoder> geocoderProvider,
      Factory<AddressMapper> addressMapperProvider,
      Factory<SearchPlaceMapper> searchPlaceMapperProvider) {
    this.addressServiceProvider = addressServiceProvider;
    this.placesServicesProvider = placesServicesProvider;
    this.geocoderProvider = geocoderProvider;
    this.addressMapperProvider = addressMapperProvider;
    this.searchPlaceMapperProvider = searchPlaceMapperProvider;
  }

  @Override
  public RemoteAddressDataSourceImpl get() {
    // Providers are queried in constructor-parameter order, left to right. If the Geocoder
    // provider throws, the two mapper providers are never reached.
    return newInstance(addressServiceProvider.get(), placesServicesProvider.get(), geocoderProvider.get(), addressMapperProvider.get(), searchPlaceMapperProvider.get());
  }

  public static RemoteAddressDataSourceImpl_Factory create(
      Factory<AddressService> addressServiceProvider,
      Factory<PlacesServices> placesServicesProvider, Factory<Geocoder> geocoderProvider,
      Factory<AddressMapper> addressMapperProvider,
      Factory<SearchPlaceMapper> searchPlaceMapperProvider) {
    return new RemoteAddressDataSourceImpl_Factory(addressServiceProvider, placesServicesProvider, geocoderProvider, addressMapperProvider, searchPlaceMapperProvider);
  }

  /**
   * Direct construction path that takes ready-made values instead of providers. The argument order
   * must follow the RemoteAddressDataSourceImpl constructor.
   */
  public static RemoteAddressDataSourceImpl newInstance(AddressService addressService,
      PlacesServices placesServices, Geocoder geocoder, AddressMapper addressMapper,
      SearchPlaceMapper searchPlaceMapper) {
    return new RemoteAddressDataSourceImpl(addressService, placesServices, geocoder, addressMapper, searchPlaceMapper);
  }
}
