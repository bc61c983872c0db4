/*
 * Builds ReverseGeocodingUseCase instances from an AddressRepository and a CoroutineContext; get()
 * resolves both providers, repository first, and passes them to newInstance, returning a new
 * object every time.
 */
package ro.weldanix.base.use_cases;

import kotlin.coroutines.CoroutineContext;

import ro.weldanix.base.repository.address.AddressRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ReverseGeocodingUseCase. It pairs AddressRepository with the IO-dispatcher
 * binding of CoroutineContext.
 */
public final class ReverseGeocodingUseCase_Factory implements Factory<ReverseGeocodingUseCase> {
  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<CoroutineContext> ioDispatcherProvider;

  /**
   * Only stores the two providers; nothing is resolved until get(), and null providers surface
   * there as a NullPointerException.
   */
  public ReverseGeocodingUseCase_Factory(Provider<AddressRepository> addressRepositoryProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ReverseGeocodingUseCase get() {
    return newInstance(this.addressRepositoryProvider.get(), this.ioDispatcherProvider.get());
  }

  public static ReverseGeocodingUseCase_Factory create(
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    return new ReverseGeocodingUseCase_Factory(addressRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * The sole call of the use case constructor in this class, shared by get() and by callers that
   * already hold the repository and context.
   */
  public static ReverseGeocodingUseCase newInstance(AddressRepository addressRepository,
      CoroutineContext ioDispatcher) {
    return new ReverseGeocodingUseCase(addressRepository, ioDispatcher);
  }
}
