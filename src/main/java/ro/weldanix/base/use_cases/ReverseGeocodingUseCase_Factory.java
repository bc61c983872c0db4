package ro.weldanix.base.use_cases;

import D6.g_2;

import ro.weldanix.base.repository.address.AddressRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ReverseGeocodingUseCase. It pairs AddressRepository with the IO-dispatcher
 * binding of g_2.
 */
public final class ReverseGeocodingUseCase_Factory implements Factory<ReverseGeocodingUseCase> {
  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<g_2> ioDispatcherProvider;

  public ReverseGeocodingUseCase_Factory(Provider<AddressRepository> addressRepositoryProvider,
      Provider<g_2> ioDispatcherProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ReverseGeocodingUseCase get() {
    // Both dependencies are fetched lazily at get() time, in constructor order.
    return newInstance(this.addressRepositoryProvider.get(), this.ioDispatcherProvider.get());
  }

  public static ReverseGeocodingUseCase_Factory create(
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<g_2> ioDispatcherProvider) {
    return new ReverseGeocodingUseCase_Factory(addressRepositoryProvider, ioDispatcherProvider);
  }

  public static ReverseGeocodingUseCase newInstance(AddressRepository addressRepository,
      g_2 ioDispatcher) {
    return new ReverseGeocodingUseCase(addressRepository, ioDispatcher);
  }
}
