package ro.weldanix.base.use_cases;

import U4.d_2;

import c5.j_2;

import ro.weldanix.base.repository.init.InitRepository;
import ro.weldanix.base.transformers.AcceptDriverRemainingTimeTransformer;
import ro.weldanix.base.transformers.OrderRemainingTimeTransformer;

/**
 * Provides InitUseCase with the init repository, two remaining-time transformers and a dispatcher
 * of type j_2 named for IO work.
 */
public final class InitUseCase_Factory implements d_2<InitUseCase> {
  private final d_2<InitRepository> initRepositoryProvider;

  private final d_2<OrderRemainingTimeTransformer> orderRemainingTimeTransformerProvider;

  private final d_2<AcceptDriverRemainingTimeTransformer> acceptDriverRemainingTimeTransformerProvider;

  /**
   * Held as j_2 rather than a named type; the field name is the only indication of which
   * dispatcher is expected here.
   */
  private final d_2<j_2> ioDispatcherProvider;

  @Override
  public InitUseCase get() {
    // All four dependencies are resolved per call, so the dispatcher binding chosen by the graph
    // is what InitUseCase runs with.
    return newInstance(initRepositoryProvider.get(), orderRemainingTimeTransformerProvider.get(), acceptDriverRemainingTimeTransformerProvider.get(), ioDispatcherProvider.get());
  }

  private InitUseCase_Factory(d_2<InitRepository> initRepositoryProvider,
      d_2<OrderRemainingTimeTransformer> orderRemainingTimeTransformerProvider,
      d_2<AcceptDriverRemainingTimeTransformer> acceptDriverRemainingTimeTransformerProvider,
      d_2<j_2> ioDispatcherProvider) {
    this.initRepositoryProvider = initRepositoryProvider;
    this.orderRemainingTimeTransformerProvider = orderRemainingTimeTransformerProvider;
    this.acceptDriverRemainingTimeTransformerProvider = acceptDriverRemainingTimeTransformerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  public static InitUseCase_Factory create(d_2<InitRepository> initRepositoryProvider,
      d_2<OrderRemainingTimeTransformer> orderRemainingTimeTransformerProvider,
      d_2<AcceptDriverRemainingTimeTransformer> acceptDriverRemainingTimeTransformerProvider,
      d_2<j_2> ioDispatcherProvider) {
    return new InitUseCase_Factory(initRepositoryProvider, orderRemainingTimeTransformerProvider, acceptDriverRemainingTimeTransformerProvider, ioDispatcherProvider);
  }

  /**
   * Direct construction; the dispatcher argument is last and must be the one meant for IO.
   */
  public static InitUseCase newInstance(InitRepository initRepository,
      OrderRemainingTimeTransformer orderRemainingTimeTransformer,
      AcceptDriverRemainingTimeTransformer acceptDriverRemainingTimeTransformer,
      j_2 ioDispatcher) {
    return new InitUseCase(initRepository, orderRemainingTimeTransformer, acceptDriverRemainingTimeTransformer, ioDispatcher);
  }
}
