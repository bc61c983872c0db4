package ro.weldanix.base.di;

import U4.Preconditions;
import U4.d_2;

import c5.j_2;

/**
 * Stateless factory, so one instance serves every request for the default dispatcher.
 */
public final class CoroutineModule_ProvideDefaultDispatcher$base_prodReleaseFactory implements d_2<j_2> {
  @Override
  public j_2 get() {
    return provideDefaultDispatcher$base_prodRelease();
  }

  public static CoroutineModule_ProvideDefaultDispatcher$base_prodReleaseFactory create(
) {
    return InstanceHolder.INSTANCE;
  }

  public static j_2 provideDefaultDispatcher$base_prodRelease(
) {
    // Preconditions.d guards the returned dispatcher before it reaches callers.
    return Preconditions.d(CoroutineModule.INSTANCE.provideDefaultDispatcher$base_prodRelease());
  }

  private static final class InstanceHolder {
    static final CoroutineModule_ProvideDefaultDispatcher$base_prodReleaseFactory INSTANCE = new CoroutineModule_ProvideDefaultDispatcher$base_prodReleaseFactory();
  }
}
