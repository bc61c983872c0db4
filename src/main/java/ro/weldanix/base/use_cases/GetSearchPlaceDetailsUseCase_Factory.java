/*
 * Supplies GetSearchPlaceDetailsUseCase. It holds one AddressRepository provider and resolves it
 * on every get() before calling newInstance.
 */
package ro.weldanix.base.use_cases;

import dagger.internal.Factory;

import ro.weldanix.base.repository.address.AddressRepository;

public final class GetSearchPlaceDetailsUseCase_Factory implements Factory<GetSearchPlaceDetailsUseCase> {
  private final Factory<AddressRepository> addressRepositoryProvider;

  @Override
  public GetSearchPlaceDetailsUseCase get() {
    return newInstance(addressRepositoryProvider.get());
  }

  /**
   * Stores the provider itself rather than calling it, so the repository is not requested until
   * the first get().
   */
  private GetSearchPlaceDetailsUseCase_Factory(Factory<AddressRepository> addressRepositoryProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  public static GetSearchPlaceDetailsUseCase_Factory create(
      Factory<AddressRepository> addressRepositoryProvider) {
    return new GetSearchPlaceDetailsUseCase_Factory(addressRepositoryProvider);
  }

  /**
   * Static, so callers with a repository in hand can skip the factory entirely.
   */
  public static GetSearchPlaceDetailsUseCase newInstance(AddressRepository addressRepository) {
    return new GetSearchPlaceDetailsUseCase(addressRepository);
  }
}
