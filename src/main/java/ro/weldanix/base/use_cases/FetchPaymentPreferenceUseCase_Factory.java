package ro.weldanix.base.use_cases;

import D6.g_2;

import ro.weldanix.base.repository.payments.PaymentsRepository;

import w6.d_2;

import x6.a_2;

/**
 * Makes FetchPaymentPreferenceUseCase from the payments repository and I/O dispatcher providers.
 * The providers are stored unresolved.
 */
public final class FetchPaymentPreferenceUseCase_Factory implements d_2 {
  private final a_2 paymentsRepositoryProvider;

  private final a_2 ioDispatcherProvider;

  public FetchPaymentPreferenceUseCase_Factory(
      a_2 paymentsRepositoryProvider,
      a_2 ioDispatcherProvider) {
    this.paymentsRepositoryProvider = paymentsRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public FetchPaymentPreferenceUseCase get() {
    // Both providers are resolved on every call. A wrongly typed value throws ClassCastException
    // here.
    return newInstance((PaymentsRepository) paymentsRepositoryProvider.get(), (g_2) ioDispatcherProvider.get());
  }

  public static FetchPaymentPreferenceUseCase_Factory create(
      a_2 paymentsRepositoryProvider,
      a_2 ioDispatcherProvider) {
    return new FetchPaymentPreferenceUseCase_Factory(paymentsRepositoryProvider, ioDispatcherProvider);
  }

  public static FetchPaymentPreferenceUseCase newInstance(PaymentsRepository paymentsRepository,
      g_2 ioDispatcher) {
    return new FetchPaymentPreferenceUseCase(paymentsRepository, ioDispatcher);
  }
}
