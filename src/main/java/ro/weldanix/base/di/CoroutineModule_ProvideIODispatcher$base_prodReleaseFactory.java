/*
 * Same shape as the Default factory, but for the IO dispatcher: one stateless factory comes from
 * create(), and its get() defers to the static provider method.
 */
package ro.weldanix.base.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineModule_ProvideIODispatcher$base_prodReleaseFactory implements Factory<CoroutineContext> {
  @Override
  public CoroutineContext get() {
    return provideIODispatcher$base_prodRelease();
  }

  public static CoroutineModule_ProvideIODispatcher$base_prodReleaseFactory create(
) {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineContext provideIODispatcher$base_prodRelease(
) {
    return Preconditions.checkNotNullFromProvides(CoroutineModule.INSTANCE.provideIODispatcher$base_prodRelease());
  }

  private static final class InstanceHolder {
    /**
     * Built on first access to the holder class, which the JVM initializes once, so every create()
     * call returns this same object.
     */
    static final CoroutineModule_ProvideIODispatcher$base_prodReleaseFactory INSTANCE = new CoroutineModule_ProvideIODispatcher$base_prodReleaseFactory();
  }
}
