/*
 * Builds GetClientPickedUpEventParamsUseCase from three dependencies: a UserRepository, an
 * OrderRepository and a CoroutineContext taken from the default-dispatcher provider. The
 * constructor only stores the three Providers; get() resolves them in field order, casts each, and
 * hands them to newInstance, so every call constructs a new use case.
 */
package ro.weldanix.base.use_cases;

import kotlin.coroutines.CoroutineContext;

import ro.weldanix.base.repository.order.OrderRepository;
import ro.weldanix.base.repository.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetClientPickedUpEventParamsUseCase_Factory implements Factory {
  private final Provider userRepositoryProvider;

  private final Provider orderRepositoryProvider;

  /**
   * Cast to CoroutineContext in get(); this factory takes the default dispatcher binding, not an
   * IO one.
   */
  private final Provider defaultDispatcherProvider;

  public GetClientPickedUpEventParamsUseCase_Factory(
      Provider userRepositoryProvider,
      Provider orderRepositoryProvider,
      Provider defaultDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public GetClientPickedUpEventParamsUseCase get() {
    return newInstance((UserRepository) userRepositoryProvider.get(), (OrderRepository) orderRepositoryProvider.get(), (CoroutineContext) defaultDispatcherProvider.get());
  }

  public static GetClientPickedUpEventParamsUseCase_Factory create(
      Provider userRepositoryProvider,
      Provider orderRepositoryProvider,
      Provider defaultDispatcherProvider) {
    return new GetClientPickedUpEventParamsUseCase_Factory(userRepositoryProvider, orderRepositoryProvider, defaultDispatcherProvider);
  }

  /**
   * Parameter order user, order, dispatcher matches get() and the constructor call; both
   * repositories arrive already typed here.
   */
  public static GetClientPickedUpEventParamsUseCase newInstance(UserRepository userRepository,
      OrderRepository orderRepository, CoroutineContext defaultDispatcher) {
    return new GetClientPickedUpEventParamsUseCase(userRepository, orderRepository, defaultDispatcher);
  }
}
