package ro.weldanix.base.di;

import c5.j_2;

import kotlinx.coroutines.Dispatchers;

/**
 * Provides the Coroutine Dispatchers
 * @see IOCoroutineContext
 * @see DefaultCoroutineContext
 * */
public final class CoroutineModule {

  /**
   * Single shared instance, so the factories below call it directly instead of receiving the
   * module.
   */
  public static final CoroutineModule INSTANCE = new CoroutineModule();

  private CoroutineModule() {}

  @IOCoroutineContext
  public final j_2 provideIODispatcher$base_prodRelease() {
    // Returns the shared IO dispatcher, not a new one per call.
    return Dispatchers.getIO();
  }

  @DefaultCoroutineContext
  public final j_2 provideDefaultDispatcher$base_prodRelease() {
    return Dispatchers.getDefault();
  }
}
