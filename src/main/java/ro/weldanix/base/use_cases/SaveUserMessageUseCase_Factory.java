/*
 * Supplies SaveUserMessageUseCase, built from an OrderMessagesRepository and a UserRepository. The
 * factory stores both providers when create runs, resolves them each time get() runs, and then
 * passes them to newInstance.
 */
package ro.weldanix.base.use_cases;

import dagger.internal.Factory;

import ro.weldanix.base.repository.OrderMessagesRepository;
import ro.weldanix.base.repository.user.UserRepository;

public final class SaveUserMessageUseCase_Factory implements Factory<SaveUserMessageUseCase> {
  private final Factory<OrderMessagesRepository> orderMessagesRepositoryProvider;

  private final Factory<UserRepository> userRepositoryProvider;

  @Override
  public SaveUserMessageUseCase get() {
    // The messages repository is asked before the user repository, matching the constructor's
    // first and second parameters. Because the two types differ, swapping the arguments here would
    // not compile.
    return newInstance(orderMessagesRepositoryProvider.get(), userRepositoryProvider.get());
  }

  private SaveUserMessageUseCase_Factory(
      Factory<OrderMessagesRepository> orderMessagesRepositoryProvider,
      Factory<UserRepository> userRepositoryProvider) {
    this.orderMessagesRepositoryProvider = orderMessagesRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static SaveUserMessageUseCase_Factory create(
      Factory<OrderMessagesRepository> orderMessagesRepositoryProvider,
      Factory<UserRepository> userRepositoryProvider) {
    return new SaveUserMessageUseCase_Factory(orderMessagesRepositoryProvider, userRepositoryProvider);
  }

  public static SaveUserMessageUseCase newInstance(
      OrderMessagesRepository orderMessagesRepository, UserRepository userRepository) {
    return new SaveUserMessageUseCase(orderMessagesRepository, userRepository);
  }
}
