/*
 * Supplies UserRepositoryImpl instances assembled from six injected providers: the Android
 * Context, remote and local user data sources, the app error handler, a UserMapper and a
 * StarDataSessionStore. create only stores the providers; each get() call asks every provider for
 * a value and passes all six, in constructor order, to newInstance. Nothing is cached, so each
 * get() yields a new repository and queries each provider once.
 */
package ro.weldanix.base.repository.user;

import javax.inject.Provider;

import ro.weldanix.base.error_handler.AppErrorHandler;
import app.session.StarDataSessionStore;

import android.content.Context;

import ro.weldanix.base.domain.mapper.UserMapper;
import ro.weldanix.base.local_data_sources.LocalUserDataSource;
import ro.weldanix.base.remote_data_sources.RemoteUserDataSource;

public final class UserRepositoryImpl_Factory implements Provider<UserRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<RemoteUserDataSource> remoteUserDataSourceProvider;

  private final Provider<LocalUserDataSource> localUserDataSourceProvider;

  private final Provider<AppErrorHandler> appErrorHandlerProvider;

  private final Provider<UserMapper> userMapperProvider;

  /**
   * Held as the last dependency; its value becomes the sixth argument of newInstance.
   */
  private final Provider<StarDataSessionStore> starDataStoreProvider;

  /**
   * Private, so instances come only through create.
   */
  private UserRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<RemoteUserDataSource> remoteUserDataSourceProvider,
      Provider<LocalUserDataSource> localUserDataSourceProvider,
      Provider<AppErrorHandler> appErrorHandlerProvider, Provider<UserMapper> userMapperProvider,
      Provider<StarDataSessionStore> starDataStoreProvider) {
    this.contextProvider = contextProvider;
    this.remoteUserDataSourceProvider = remoteUserDataSourceProvider;
    this.localUserDataSourceProvider = localUserDataSourceProvider;
    this.appErrorHandlerProvider = appErrorHandlerProvider;
    this.userMapperProvider = userMapperProvider;
    this.starDataStoreProvider = starDataStoreProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // Providers are queried in the order of the constructor's parameters; if that constructor
    // changes, this call, create and newInstance must all be changed to match.
    return newInstance(contextProvider.get(), remoteUserDataSourceProvider.get(), localUserDataSourceProvider.get(), appErrorHandlerProvider.get(), userMapperProvider.get(), starDataStoreProvider.get());
  }

  public static UserRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<RemoteUserDataSource> remoteUserDataSourceProvider,
      Provider<LocalUserDataSource> localUserDataSourceProvider,
      Provider<AppErrorHandler> appErrorHandlerProvider, Provider<UserMapper> userMapperProvider,
      Provider<StarDataSessionStore> starDataStoreProvider) {
    return new UserRepositoryImpl_Factory(contextProvider, remoteUserDataSourceProvider, localUserDataSourceProvider, appErrorHandlerProvider, userMapperProvider, starDataStoreProvider);
  }

  /**
   * Builds the repository directly from dependencies already obtained, bypassing the providers.
   */
  public static UserRepositoryImpl newInstance(Context context,
      RemoteUserDataSource remoteUserDataSource, LocalUserDataSource localUserDataSource,
      AppErrorHandler appErrorHandler, UserMapper userMapper,
      StarDataSessionStore starDataStore) {
    return new UserRepositoryImpl(context, remoteUserDataSource, localUserDataSource, appErrorHandler, userMapper, starDataStore);
  }
}
