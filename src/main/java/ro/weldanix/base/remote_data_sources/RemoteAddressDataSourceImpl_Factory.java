package ro.weldanix.base.remote_data_sources;

import U4.d_2;

import android.location.Geocoder;

import ro.weldanix.base.domain.mapper.AddressMapper;
import ro.weldanix.base.domain.mapper.SearchPlaceMapper;
import ro.weldanix.networking.api.AddressService;
import ro.weldanix.networking.api.PlacesServices;

/**
 * Factory for RemoteAddressDataSourceImpl, combining two network services, an Android Geocoder and
 * two mappers, all resolved on every get().
 */
public final class RemoteAddressDataSourceImpl_Factory implements d_2<RemoteAddressDataSourceImpl> {
  private final d_2<AddressService> addressServiceProvider;

  private final d_2<PlacesServices> placesServicesProvider;

  /**
   * The Geocoder comes from a provider, so whatever binding supplies it controls its locale and
   * context.
   */
  private final d_2<Geocoder> geocoderProvider;

  private final d_2<AddressMapper> addressMapperProvider;

  private final d_2<SearchPlaceMapper> searchPlaceMapperProvider;

  private RemoteAddressDataSourceImpl_Factory(d_2<AddressService> addressServiceProvider,
      d_2<PlacesServices> placesServicesProvider, d_2<Geocoder> geocoderProvider,
      d_2<AddressMapper> addressMapperProvider,
      d_2<SearchPlaceMapper> searchPlaceMapperProvider) {
    this.addressServiceProvider = addressServiceProvider;
    this.placesServicesProvider = placesServicesProvider;
    this.geocoderProvider = geocoderProvider;
    this.addressMapperProvider = addressMapperProvider;
    this.searchPlaceMapperProvider = searchPlaceMapperProvider;
  }

  @Override
  public RemoteAddressDataSourceImpl get() {
    // Argument order must match newInstance: address service, places services, geocoder, address
    // mapper, search place mapper.
    return newInstance(addressServiceProvider.get(), placesServicesProvider.get(), geocoderProvider.get(), addressMapperProvider.get(), searchPlaceMapperProvider.get());
  }

  /**
   * The only way to obtain this factory; the constructor is private.
   */
  public static RemoteAddressDataSourceImpl_Factory create(
      d_2<AddressService> addressServiceProvider,
      d_2<PlacesServices> placesServicesProvider, d_2<Geocoder> geocoderProvider,
      d_2<AddressMapper> addressMapperProvider,
      d_2<SearchPlaceMapper> searchPlaceMapperProvider) {
    return new RemoteAddressDataSourceImpl_Factory(addressServiceProvider, placesServicesProvider, geocoderProvider, addressMapperProvider, searchPlaceMapperProvider);
  }

  /**
   * Builds the data source from resolved dependencies without wrapping them in providers.
   */
  public static RemoteAddressDataSourceImpl newInstance(AddressService addressService,
      PlacesServices placesServices, Geocoder geocoder, AddressMapper addressMapper,
      SearchPlaceMapper searchPlaceMapper) {
    return new RemoteAddressDataSourceImpl(addressService, placesServices, geocoder, addressMapper, searchPlaceMapper);
  }
}
