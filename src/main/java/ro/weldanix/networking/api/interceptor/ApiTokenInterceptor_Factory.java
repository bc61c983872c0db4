/*
 * Builds ApiTokenInterceptor objects for dependency injection: create wraps a Provider of the
 * token provider, and each get call pulls a value from it and constructs a new interceptor.
 */
package ro.weldanix.networking.api.interceptor;

import javax.inject.Provider;

import app.provider.ApiTokenProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApiTokenInterceptor_Factory implements Provider {
  private final Provider apiTokenProvider;

  private ApiTokenInterceptor_Factory(Provider apiTokenProvider) {
    this.apiTokenProvider = apiTokenProvider;
  }

  @Override
  public ApiTokenInterceptor get() {
    // The raw Provider is cast, so a provider yielding another type fails here with
    // ClassCastException.
    return newInstance((ApiTokenProvider) apiTokenProvider.get());
  }

  public static ApiTokenInterceptor_Factory create(Provider apiTokenProvider) {
    return new ApiTokenInterceptor_Factory(apiTokenProvider);
  }

  public static ApiTokenInterceptor newInstance(ApiTokenProvider apiTokenProvider) {
    return new ApiTokenInterceptor(apiTokenProvider);
  }
}
