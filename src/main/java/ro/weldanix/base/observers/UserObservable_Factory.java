/*
 * Builds UserObservable objects for Dagger, each constructed with the UserRepository the stored
 * provider supplies.
 */
package ro.weldanix.base.observers;

import ro.weldanix.base.repository.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserObservable_Factory implements Factory {
  private final Provider userRepositoryProvider;

  public UserObservable_Factory(Provider userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserObservable get() {
    // Resolves the provider on every call and returns a new UserObservable, so this factory caches
    // no instance.
    return newInstance((UserRepository) userRepositoryProvider.get());
  }

  public static UserObservable_Factory create(Provider userRepositoryProvider) {
    return new UserObservable_Factory(userRepositoryProvider);
  }

  public static UserObservable newInstance(UserRepository userRepository) {
    return new UserObservable(userRepository);
  }
}
