package ro.weldanix.base.use_cases;

import U4.d_2;

import ro.weldanix.base.repository.OrderMessagesRepository;
import ro.weldanix.base.repository.user.UserRepository;

/**
 * Provides SaveUserMessageUseCase from the order messages repository and the user repository,
 * resolved per get().
 */
public final class SaveUserMessageUseCase_Factory implements d_2<SaveUserMessageUseCase> {
  private final d_2<OrderMessagesRepository> orderMessagesRepositoryProvider;

  private final d_2<UserRepository> userRepositoryProvider;

  @Override
  public SaveUserMessageUseCase get() {
    return newInstance(orderMessagesRepositoryProvider.get(), userRepositoryProvider.get());
  }

  private SaveUserMessageUseCase_Factory(
      d_2<OrderMessagesRepository> orderMessagesRepositoryProvider,
      d_2<UserRepository> userRepositoryProvider) {
    this.orderMessagesRepositoryProvider = orderMessagesRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static SaveUserMessageUseCase_Factory create(
      d_2<OrderMessagesRepository> orderMessagesRepositoryProvider,
      d_2<UserRepository> userRepositoryProvider) {
    return new SaveUserMessageUseCase_Factory(orderMessagesRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Direct construction; the messages repository precedes the user repository.
   */
  public static SaveUserMessageUseCase newInstance(
      OrderMessagesRepository orderMessagesRepository, UserRepository userRepository) {
    return new SaveUserMessageUseCase(orderMessagesRepository, userRepository);
  }
}
