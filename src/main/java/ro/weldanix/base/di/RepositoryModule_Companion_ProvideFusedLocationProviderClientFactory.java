/*
 * Produces a FusedLocationProviderClient from a Context by calling the companion provider on
 * RepositoryModule. Unlike the stateless factories, it keeps a Context provider, so create()
 * builds a new factory on each call.
 */
package ro.weldanix.base.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

public final class RepositoryModule_Companion_ProvideFusedLocationProviderClientFactory implements Factory<FusedLocationProviderClient> {
  private final Factory<Context> contextProvider;

  @Override
  public FusedLocationProviderClient get() {
    // The Context is fetched at each get(), so every call asks the provider again before building
    // a client.
    return provideFusedLocationProviderClient(contextProvider.get());
  }

  private RepositoryModule_Companion_ProvideFusedLocationProviderClientFactory(
      Factory<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static RepositoryModule_Companion_ProvideFusedLocationProviderClientFactory create(
      Factory<Context> contextProvider) {
    return new RepositoryModule_Companion_ProvideFusedLocationProviderClientFactory(contextProvider);
  }

  public static FusedLocationProviderClient provideFusedLocationProviderClient(
      Context context) {
    // A null client from the companion method throws NullPointerException here rather than
    // reaching callers.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.Companion.provideFusedLocationProviderClient(context));
  }
}
