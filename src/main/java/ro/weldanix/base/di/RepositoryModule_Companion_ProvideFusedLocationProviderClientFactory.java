package ro.weldanix.base.di;

import U4.Preconditions;
import U4.d_2;

import android.content.Context;

import g2.FusedLocationProviderClient;

/**
 * Holds a context provider rather than a context, so the context is fetched again on every get
 * call.
 */
public final class RepositoryModule_Companion_ProvideFusedLocationProviderClientFactory implements d_2<FusedLocationProviderClient> {
  private final d_2<Context> contextProvider;

  @Override
  public FusedLocationProviderClient get() {
    // A new location client is requested per get call unless the binding is scoped elsewhere.
    return provideFusedLocationProviderClient(contextProvider.get());
  }

  private RepositoryModule_Companion_ProvideFusedLocationProviderClientFactory(
      d_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static RepositoryModule_Companion_ProvideFusedLocationProviderClientFactory create(
      d_2<Context> contextProvider) {
    return new RepositoryModule_Companion_ProvideFusedLocationProviderClientFactory(contextProvider);
  }

  public static FusedLocationProviderClient provideFusedLocationProviderClient(
      Context context) {
    // Preconditions.d guards the client returned from the companion provider.
    return Preconditions.d(RepositoryModule.Companion.provideFusedLocationProviderClient(context));
  }
}
