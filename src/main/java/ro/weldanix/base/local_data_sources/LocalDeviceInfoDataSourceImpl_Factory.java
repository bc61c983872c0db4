/*
 * Builds LocalDeviceInfoDataSourceImpl objects for Dagger from four providers: an Android Context,
 * a BaseBuildConfigDataProvider, a StarDataSessionStore and an OrderPreferences. create() captures
 * the providers in the order the constructor expects, and each get() reads one value from every
 * provider, casts it and passes all four to newInstance(). Nothing is cached here, so whether the
 * dependencies are shared between data sources depends on the providers given to create().
 */
package ro.weldanix.base.local_data_sources;

import dagger.internal.Factory;

import android.content.Context;

import app.session.StarDataSessionStore;
import app.session.OrderPreferences;

import ro.weldanix.base.repository.buildconfig.BaseBuildConfigDataProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LocalDeviceInfoDataSourceImpl_Factory implements Factory {
  private final Factory contextProvider;

  private final Factory baseBuildConfigDataProvider;

  private final Factory starDataStoreProvider;

  private final Factory orderDataStoreProvider;

  private LocalDeviceInfoDataSourceImpl_Factory(Factory contextProvider,
      Factory baseBuildConfigDataProvider,
      Factory starDataStoreProvider,
      Factory orderDataStoreProvider) {
    this.contextProvider = contextProvider;
    this.baseBuildConfigDataProvider = baseBuildConfigDataProvider;
    this.starDataStoreProvider = starDataStoreProvider;
    this.orderDataStoreProvider = orderDataStoreProvider;
  }

  @Override
  public LocalDeviceInfoDataSourceImpl get() {
    // Names differ from types: starDataStoreProvider must yield a StarDataSessionStore and
    // orderDataStoreProvider an OrderPreferences.
    return newInstance((Context) contextProvider.get(), (BaseBuildConfigDataProvider) baseBuildConfigDataProvider.get(), (StarDataSessionStore) starDataStoreProvider.get(), (OrderPreferences) orderDataStoreProvider.get());
  }

  // All four parameters share the raw Factory type, so the compiler cannot catch a swapped pair; a
  // mismatch can only show up at the casts when get() runs.
  public static LocalDeviceInfoDataSourceImpl_Factory create(Factory contextProvider,
      Factory baseBuildConfigDataProvider,
      Factory starDataStoreProvider,
      Factory orderDataStoreProvider) {
    return new LocalDeviceInfoDataSourceImpl_Factory(contextProvider, baseBuildConfigDataProvider, starDataStoreProvider, orderDataStoreProvider);
  }

  // Takes dependencies that are already resolved, so it performs no casts and can be called
  // without any factory instance.
  public static LocalDeviceInfoDataSourceImpl newInstance(Context context,
      BaseBuildConfigDataProvider baseBuildConfigDataProvider, StarDataSessionStore starDataStore,
      OrderPreferences orderDataStore) {
    return new LocalDeviceInfoDataSourceImpl(context, baseBuildConfigDataProvider, starDataStore, orderDataStore);
  }
}
