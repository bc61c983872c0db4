package ro.weldanix.base.error_handler;

import kotlin.coroutines.Continuation;

/**
 * Maps a throwable to the throwable callers should surface, resumed through the continuation.
 */
public interface AppErrorHandler {

    Object invoke(Throwable throwable, Continuation<? super Throwable> continuation);
}
