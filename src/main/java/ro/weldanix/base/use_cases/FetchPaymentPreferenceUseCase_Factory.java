/*
 * Builds FetchPaymentPreferenceUseCase from a PaymentsRepository and an IO CoroutineContext, each
 * read from a stored Provider when get() runs; newInstance then calls the constructor with them in
 * that order.
 */
package ro.weldanix.base.use_cases;

import kotlin.coroutines.CoroutineContext;

import ro.weldanix.base.repository.payments.PaymentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchPaymentPreferenceUseCase_Factory implements Factory {
  /**
   * Raw Provider; its value must be a PaymentsRepository or the cast in get() throws
   * ClassCastException.
   */
  private final Provider paymentsRepositoryProvider;

  private final Provider ioDispatcherProvider;

  public FetchPaymentPreferenceUseCase_Factory(
      Provider paymentsRepositoryProvider,
      Provider ioDispatcherProvider) {
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public FetchPaymentPreferenceUseCase get() {
    return newInstance((PaymentsRepository) paymentsRepositoryProvider.get(), (CoroutineContext) ioDispatcherProvider.get());
  }

  public static FetchPaymentPreferenceUseCase_Factory create(
      Provider paymentsRepositoryProvider,
      Provider ioDispatcherProvider) {
    return new FetchPaymentPreferenceUseCase_Factory(paymentsRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Needs no Provider: given a repository and a context it constructs the use case at once, and
   * get() delegates here after resolving its providers.
   */
  public static FetchPaymentPreferenceUseCase newInstance(PaymentsRepository paymentsRepository,
      CoroutineContext ioDispatcher) {
    return new FetchPaymentPreferenceUseCase(paymentsRepository, ioDispatcher);
  }
}
