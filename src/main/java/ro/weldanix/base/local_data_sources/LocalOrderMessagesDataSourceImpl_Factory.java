/*
 * Builds LocalOrderMessagesDataSourceImpl objects for Dagger from an OrderMessagesDao provider and
 * an OrderMessageMapper provider. create() keeps both, and each get() takes a value from each,
 * casts it and hands the pair to newInstance(), producing a new data source per call.
 */
package ro.weldanix.base.local_data_sources;

import dagger.internal.Factory;

import ro.weldanix.base.domain.mapper.OrderMessageMapper;
import ro.weldanix.persistance.db.dao.OrderMessagesDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LocalOrderMessagesDataSourceImpl_Factory implements Factory {
  private final Factory orderMessageDaoProvider;

  private final Factory orderMessageMapperProvider;

  private LocalOrderMessagesDataSourceImpl_Factory(Factory orderMessageDaoProvider,
      Factory orderMessageMapperProvider) {
    this.orderMessageDaoProvider = orderMessageDaoProvider;
    this.orderMessageMapperProvider = orderMessageMapperProvider;
  }

  @Override
  public LocalOrderMessagesDataSourceImpl get() {
    // The DAO provider goes first to match the constructor; a provider bound to another type fails
    // at its cast.
    return newInstance((OrderMessagesDao) orderMessageDaoProvider.get(), (OrderMessageMapper) orderMessageMapperProvider.get());
  }

  public static LocalOrderMessagesDataSourceImpl_Factory create(
      Factory orderMessageDaoProvider,
      Factory orderMessageMapperProvider) {
    return new LocalOrderMessagesDataSourceImpl_Factory(orderMessageDaoProvider, orderMessageMapperProvider);
  }

  public static LocalOrderMessagesDataSourceImpl newInstance(
      OrderMessagesDao orderMessagesDao, OrderMessageMapper orderMessageMapper) {
    return new LocalOrderMessagesDataSourceImpl(orderMessagesDao, orderMessageMapper);
  }
}
