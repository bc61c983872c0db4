/*
 * Returns the mapped Throwable instead of throwing, leaving any throw to the caller.
 */
package ro.weldanix.base.error_handler


/**
 * Maps a throwable to the throwable callers should surface, resumed through the continuation.
 */
interface AppErrorHandler {

    suspend operator fun invoke(throwable: Throwable): Throwable
}
