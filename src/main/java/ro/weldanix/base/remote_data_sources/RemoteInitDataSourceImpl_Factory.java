/*
 * Supplies RemoteInitDataSourceImpl objects to Dagger from an InitService provider and an
 * InitMapper provider. create() stores both providers. Each get() takes one value from each and
 * forwards the pair through newInstance() to the constructor, caching nothing.
 */
package ro.weldanix.base.remote_data_sources;

import dagger.internal.Factory;

import ro.weldanix.base.domain.mapper.InitMapper;
import ro.weldanix.networking.api.InitService;

public final class RemoteInitDataSourceImpl_Factory implements Factory<RemoteInitDataSourceImpl> {
  private final Factory<InitService> initServiceProvider;

  private final Factory<InitMapper> initMapperProvider;

  private RemoteInitDataSourceImpl_Factory(Factory<InitService> initServiceProvider,
      Factory<InitMapper> initMapperProvider) {
    this.initServiceProvider = initServiceProvider;
    this.initMapperProvider = initMapperProvider;
  }

  @Override
  public RemoteInitDataSourceImpl get() {
    // The service is requested before the mapper, following parameter order. If the service
    // provider throws, the mapper provider is never asked.
    return newInstance(initServiceProvider.get(), initMapperProvider.get());
  }

  public static RemoteInitDataSourceImpl_Factory create(Factory<InitService> initServiceProvider,
      Factory<InitMapper> initMapperProvider) {
    return new RemoteInitDataSourceImpl_Factory(initServiceProvider, initMapperProvider);
  }

  public static RemoteInitDataSourceImpl newInstance(InitService initService,
      InitMapper initMapper) {
    return new RemoteInitDataSourceImpl(initService, initMapper);
  }
}
