/*
 * Supplies the IO and Default coroutine dispatchers as CoroutineContext values, each tagged with
 * its own qualifier so the two are told apart, via a single instance held in INSTANCE.
 */
package ro.weldanix.base.di;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Dispatchers;

/**
 * Provides the Coroutine Dispatchers
 * @see IOCoroutineContext
 * @see DefaultCoroutineContext
 * */
public final class CoroutineModule {

  public static final CoroutineModule INSTANCE = new CoroutineModule();

  private CoroutineModule() {}

  @IOCoroutineContext
  public final CoroutineContext provideIODispatcher$base_prodRelease() {
    return Dispatchers.getIO();
  }

  @DefaultCoroutineContext
  public final CoroutineContext provideDefaultDispatcher$base_prodRelease() {
    return Dispatchers.getDefault();
  }
}
