package ro.weldanix.base.local_data_sources;

import U4.d_2;

import ro.weldanix.base.domain.mapper.OrderMessageMapper;
import ro.weldanix.persistance.db.dao.OrderMessagesDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LocalOrderMessagesDataSourceImpl_Factory implements d_2 {
  private final d_2 orderMessageDaoProvider;

  private final d_2 orderMessageMapperProvider;

  private LocalOrderMessagesDataSourceImpl_Factory(d_2 orderMessageDaoProvider,
      d_2 orderMessageMapperProvider) {
    this.orderMessageDaoProvider = orderMessageDaoProvider;
    this.orderMessageMapperProvider = orderMessageMapperProvider;
  }

  @Override
  public LocalOrderMessagesDataSourceImpl get() {
    // The field named orderMessageDaoProvider must yield an OrderMessagesDao.
    return newInstance((OrderMessagesDao) orderMessageDaoProvider.get(), (OrderMessageMapper) orderMessageMapperProvider.get());
  }

  public static LocalOrderMessagesDataSourceImpl_Factory create(
      d_2 orderMessageDaoProvider,
      d_2 orderMessageMapperProvider) {
    return new LocalOrderMessagesDataSourceImpl_Factory(orderMessageDaoProvider, orderMessageMapperProvider);
  }

  // Direct construction from prebuilt DAO and mapper, skipping providers.
  public static LocalOrderMessagesDataSourceImpl newInstance(
      OrderMessagesDao orderMessagesDao, OrderMessageMapper orderMessageMapper) {
    return new LocalOrderMessagesDataSourceImpl(orderMessagesDao, orderMessageMapper);
  }
}
