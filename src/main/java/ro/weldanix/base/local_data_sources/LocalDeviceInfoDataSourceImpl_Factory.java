package ro.weldanix.base.local_data_sources;

import U4.d_2;

import android.content.Context;

import session.DataSessionStore;
import app.session.OrderPreferences;

import ro.weldanix.base.repository.buildconfig.BaseBuildConfigDataProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LocalDeviceInfoDataSourceImpl_Factory implements d_2 {
  private final d_2 contextProvider;

  private final d_2 baseBuildConfigDataProvider;

  private final d_2 starDataStoreProvider;

  private final d_2 orderDataStoreProvider;

  private LocalDeviceInfoDataSourceImpl_Factory(d_2 contextProvider,
      d_2 baseBuildConfigDataProvider,
      d_2 starDataStoreProvider,
      d_2 orderDataStoreProvider) {
    this.contextProvider = contextProvider;
    this.baseBuildConfigDataProvider = baseBuildConfigDataProvider;
    this.starDataStoreProvider = starDataStoreProvider;
    this.orderDataStoreProvider = orderDataStoreProvider;
  }

  @Override
  public LocalDeviceInfoDataSourceImpl get() {
    // Names differ from types: starDataStoreProvider must yield a DataSessionStore and
    // orderDataStoreProvider an OrderPreferences.
    return newInstance((Context) contextProvider.get(), (BaseBuildConfigDataProvider) baseBuildConfigDataProvider.get(), (DataSessionStore) starDataStoreProvider.get(), (OrderPreferences) orderDataStoreProvider.get());
  }

  public static LocalDeviceInfoDataSourceImpl_Factory create(d_2 contextProvider,
      d_2 baseBuildConfigDataProvider,
      d_2 starDataStoreProvider,
      d_2 orderDataStoreProvider) {
    return new LocalDeviceInfoDataSourceImpl_Factory(contextProvider, baseBuildConfigDataProvider, starDataStoreProvider, orderDataStoreProvider);
  }

  // Direct constructor path with no providers, so the caller supplies already-built dependencies.
  public static LocalDeviceInfoDataSourceImpl newInstance(Context context,
      BaseBuildConfigDataProvider baseBuildConfigDataProvider, DataSessionStore starDataStore,
      OrderPreferences orderDataStore) {
    return new LocalDeviceInfoDataSourceImpl(context, baseBuildConfigDataProvider, starDataStore, orderDataStore);
  }
}
