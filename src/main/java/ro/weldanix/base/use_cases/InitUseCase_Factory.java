/*
 * create keeps four providers. get() resolves them in declaration order and passes the values to
 * newInstance, which calls the InitUseCase constructor. Nothing is cached, so each get() yields a
 * separate use case and asks every provider again.
 */
package ro.weldanix.base.use_cases;

import dagger.internal.Factory;

import kotlin.coroutines.CoroutineContext;

import ro.weldanix.base.repository.init.InitRepository;
import ro.weldanix.base.transformers.AcceptDriverRemainingTimeTransformer;
import ro.weldanix.base.transformers.OrderRemainingTimeTransformer;

/**
 * Provides InitUseCase with the init repository, two remaining-time transformers and a dispatcher
 * of type CoroutineContext named for IO work.
 */
public final class InitUseCase_Factory implements Factory<InitUseCase> {
  /**
   * Each of the four provider fields is read only in get(). All of them are final, so none is
   * replaced after construction.
   */
  private final Factory<InitRepository> initRepositoryProvider;

  private final Factory<OrderRemainingTimeTransformer> orderRemainingTimeTransformerProvider;

  private final Factory<AcceptDriverRemainingTimeTransformer> acceptDriverRemainingTimeTransformerProvider;

  /**
   * Held as CoroutineContext rather than a named type; the field name is the only indication of which
   * dispatcher is expected here.
   */
  private final Factory<CoroutineContext> ioDispatcherProvider;

  @Override
  public InitUseCase get() {
    // The dispatcher is passed as a plain CoroutineContext, so a binding that supplies some other
    // context still compiles and is handed to InitUseCase unchanged.
    return newInstance(initRepositoryProvider.get(), orderRemainingTimeTransformerProvider.get(), acceptDriverRemainingTimeTransformerProvider.get(), ioDispatcherProvider.get());
  }

  private InitUseCase_Factory(Factory<InitRepository> initRepositoryProvider,
      Factory<OrderRemainingTimeTransformer> orderRemainingTimeTransformerProvider,
      Factory<AcceptDriverRemainingTimeTransformer> acceptDriverRemainingTimeTransformerProvider,
      Factory<CoroutineContext> ioDispatcherProvider) {
    this.initRepositoryProvider = initRepositoryProvider;
    this.orderRemainingTimeTransformerProvider = orderRemainingTimeTransformerProvider;
    this.acceptDriverRemainingTimeTransformerProvider = acceptDriverRemainingTimeTransformerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  public static InitUseCase_Factory create(Factory<InitRepository> initRepositoryProvider,
      Factory<OrderRemainingTimeTransformer> orderRemainingTimeTransformerProvider,
      Factory<AcceptDriverRemainingTimeTransformer> acceptDriverRemainingTimeTransformerProvider,
      Factory<CoroutineContext> ioDispatcherProvider) {
    return new InitUseCase_Factory(initRepositoryProvider, orderRemainingTimeTransformerProvider, acceptDriverRemainingTimeTransformerProvider, ioDispatcherProvider);
  }

  /**
   * Takes dependencies that are already built, so callers can construct InitUseCase directly and
   * choose the CoroutineContext themselves without going through providers.
   */
  public static InitUseCase newInstance(InitRepository initRepository,
      OrderRemainingTimeTransformer orderRemainingTimeTransformer,
      AcceptDriverRemainingTimeTransformer acceptDriverRemainingTimeTransformer,
      CoroutineContext ioDispatcher) {
    return new InitUseCase(initRepository, orderRemainingTimeTransformer, acceptDriverRemainingTimeTransformer, ioDispatcher);
  }
}
