/*
 * Wraps the Default dispatcher provider in a Factory: get() and the static method both call
 * through CoroutineModule.INSTANCE, and create() hands back one shared factory, as it keeps no
 * state.
 */
package ro.weldanix.base.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineModule_ProvideDefaultDispatcher$base_prodReleaseFactory implements Factory<CoroutineContext> {
  @Override
  public CoroutineContext get() {
    return provideDefaultDispatcher$base_prodRelease();
  }

  public static CoroutineModule_ProvideDefaultDispatcher$base_prodReleaseFactory create(
) {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineContext provideDefaultDispatcher$base_prodRelease(
) {
    // Throws NullPointerException if the module ever returns null, so callers never see a null
    // context.
    return Preconditions.checkNotNullFromProvides(CoroutineModule.INSTANCE.provideDefaultDispatcher$base_prodRelease());
  }

  private static final class InstanceHolder {
    static final CoroutineModule_ProvideDefaultDispatcher$base_prodReleaseFactory INSTANCE = new CoroutineModule_ProvideDefaultDispatcher$base_prodReleaseFactory();
  }
}
