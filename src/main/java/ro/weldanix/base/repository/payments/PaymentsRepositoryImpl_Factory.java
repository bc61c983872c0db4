/*
 * Creates PaymentsRepositoryImpl instances for Dagger from three providers: the remote payments
 * source, the remote retry payments source and the error handler. create only stores the
 * providers. Each get call asks every provider for a value, casts it to its parameter type and
 * passes all three to newInstance, which calls the repository constructor.
 */
package ro.weldanix.base.repository.payments;

import dagger.internal.Factory;

import ro.weldanix.base.error_handler.AppErrorHandler;

import ro.weldanix.base.remote_data_sources.RemotePaymentsDataSource;
import ro.weldanix.base.remote_data_sources.RemoteRetryPaymentsDataSource;

public final class PaymentsRepositoryImpl_Factory implements Factory<PaymentsRepositoryImpl> {
  /**
   * These are held as raw Factory values, so nothing ties a provider to its expected type until
   * the casts in get run.
   */
  private final Factory remotePaymentsDataSourceProvider;

  private final Factory remoteRetryPaymentsDataSourceProvider;

  private final Factory appErrorHandlerProvider;

  private PaymentsRepositoryImpl_Factory(Factory remotePaymentsDataSourceProvider,
      Factory remoteRetryPaymentsDataSourceProvider,
      Factory appErrorHandlerProvider) {
    this.remotePaymentsDataSourceProvider = remotePaymentsDataSourceProvider;
    this.remoteRetryPaymentsDataSourceProvider = remoteRetryPaymentsDataSourceProvider;
    this.appErrorHandlerProvider = appErrorHandlerProvider;
  }

  @Override
  public PaymentsRepositoryImpl get() {
    return newInstance((RemotePaymentsDataSource) remotePaymentsDataSourceProvider.get(), (RemoteRetryPaymentsDataSource) remoteRetryPaymentsDataSourceProvider.get(), (AppErrorHandler) appErrorHandlerProvider.get());
  }

  public static PaymentsRepositoryImpl_Factory create(Factory remotePaymentsDataSourceProvider,
      Factory remoteRetryPaymentsDataSourceProvider,
      Factory appErrorHandlerProvider) {
    // The two remote source providers sit side by side but yield different types. Passing them
    // swapped compiles, then throws a ClassCastException on the first get.
    return new PaymentsRepositoryImpl_Factory(remotePaymentsDataSourceProvider, remoteRetryPaymentsDataSourceProvider, appErrorHandlerProvider);
  }

  public static PaymentsRepositoryImpl newInstance(
      RemotePaymentsDataSource remotePaymentsDataSource,
      RemoteRetryPaymentsDataSource remoteRetryPaymentsDataSource,
      AppErrorHandler appErrorHandler) {
    return new PaymentsRepositoryImpl(remotePaymentsDataSource, remoteRetryPaymentsDataSource, appErrorHandler);
  }
}
