/*
 * Builds LocalUserDataSourceImpl objects for Dagger from three providers yielding a UserMapper, a
 * UserDao and a SessionManager. create() stores them in that order, and each get() reads one value
 * from each, casts it and calls newInstance(), which passes them straight to the constructor.
 */
package ro.weldanix.base.local_data_sources;

import dagger.internal.Factory;

import app.session.SessionManager;

import ro.weldanix.base.domain.mapper.UserMapper;
import ro.weldanix.persistance.db.dao.UserDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LocalUserDataSourceImpl_Factory implements Factory {
  private final Factory userMapperProvider;

  private final Factory userDaoProvider;

  // Must provide a SessionManager despite the preferences-store name; get() casts its value to
  // that type.
  private final Factory starPreferencesStoreProvider;

  private LocalUserDataSourceImpl_Factory(Factory userMapperProvider,
      Factory userDaoProvider,
      Factory starPreferencesStoreProvider) {
    this.userMapperProvider = userMapperProvider;
    this.userDaoProvider = userDaoProvider;
    this.starPreferencesStoreProvider = starPreferencesStoreProvider;
  }

  @Override
  public LocalUserDataSourceImpl get() {
    // The mapper precedes the DAO in this constructor, so callers of create() must pass the
    // providers in that order too.
    return newInstance((UserMapper) userMapperProvider.get(), (UserDao) userDaoProvider.get(), (SessionManager) starPreferencesStoreProvider.get());
  }

  public static LocalUserDataSourceImpl_Factory create(Factory userMapperProvider,
      Factory userDaoProvider, Factory starPreferencesStoreProvider) {
    return new LocalUserDataSourceImpl_Factory(userMapperProvider, userDaoProvider, starPreferencesStoreProvider);
  }

  public static LocalUserDataSourceImpl newInstance(UserMapper userMapper, UserDao userDao,
      SessionManager starPreferencesStore) {
    return new LocalUserDataSourceImpl(userMapper, userDao, starPreferencesStore);
  }
}
