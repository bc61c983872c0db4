/*
 * Dagger factory for AppErrorHandlerImpl. get() pulls an ApiErrorParser from the held provider on
 * every call and passes it to newInstance, so each call builds a new handler; create only wraps
 * the provider.
 */
package ro.weldanix.base.error_handler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppErrorHandlerImpl_Factory implements Factory<AppErrorHandlerImpl> {
  private final Provider<ApiErrorParser> apiErrorParserProvider;

  public AppErrorHandlerImpl_Factory(Provider<ApiErrorParser> apiErrorParserProvider) {
    this.apiErrorParserProvider = apiErrorParserProvider;
  }

  @Override
  public AppErrorHandlerImpl get() {
    return newInstance(apiErrorParserProvider.get());
  }

  public static AppErrorHandlerImpl_Factory create(
      Provider<ApiErrorParser> apiErrorParserProvider) {
    return new AppErrorHandlerImpl_Factory(apiErrorParserProvider);
  }

  public static AppErrorHandlerImpl newInstance(ApiErrorParser apiErrorParser) {
    return new AppErrorHandlerImpl(apiErrorParser);
  }
}
