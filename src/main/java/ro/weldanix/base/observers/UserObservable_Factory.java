package ro.weldanix.base.observers;

import ro.weldanix.base.repository.user.UserRepository;

import w6.d_2;

import x6.a_2;

/**
 * Builds a UserObservable from the user repository provider.
 */
public final class UserObservable_Factory implements d_2 {
  private final a_2 userRepositoryProvider;

  public UserObservable_Factory(a_2 userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserObservable get() {
    // A new observable is made on every get(); sharing depends on the provider's scoping.
    return newInstance((UserRepository) userRepositoryProvider.get());
  }

  public static UserObservable_Factory create(a_2 userRepositoryProvider) {
    return new UserObservable_Factory(userRepositoryProvider);
  }

  public static UserObservable newInstance(UserRepository userRepository) {
    return new UserObservable(userRepository);
  }
}
