package ro.weldanix.base.local_data_sources;

import U4.d_2;

import app.session.SessionManager;

import ro.weldanix.base.domain.mapper.UserMapper;
import ro.weldanix.persistance.db.dao.UserDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LocalUserDataSourceImpl_Factory implements d_2 {
  private final d_2 userMapperProvider;

  private final d_2 userDaoProvider;

  private final d_2 starPreferencesStoreProvider;

  private LocalUserDataSourceImpl_Factory(d_2 userMapperProvider,
      d_2 userDaoProvider,
      d_2 starPreferencesStoreProvider) {
    this.userMapperProvider = userMapperProvider;
    this.userDaoProvider = userDaoProvider;
    this.starPreferencesStoreProvider = starPreferencesStoreProvider;
  }

  @Override
  public LocalUserDataSourceImpl get() {
    // The provider named for a preferences store must yield a SessionManager or the cast fails.
    return newInstance((UserMapper) userMapperProvider.get(), (UserDao) userDaoProvider.get(), (SessionManager) starPreferencesStoreProvider.get());
  }

  public static LocalUserDataSourceImpl_Factory create(d_2 userMapperProvider,
      d_2 userDaoProvider, d_2 starPreferencesStoreProvider) {
    return new LocalUserDataSourceImpl_Factory(userMapperProvider, userDaoProvider, starPreferencesStoreProvider);
  }

  public static LocalUserDataSourceImpl newInstance(UserMapper userMapper, UserDao userDao,
      SessionManager starPreferencesStore) {
    return new LocalUserDataSourceImpl(userMapper, userDao, starPreferencesStore);
  }
}
