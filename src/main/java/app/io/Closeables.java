/*
 * Closes a resource the way a try-with-resources block does, given the exception, if any, that the
 * guarded body threw.
 */
package app.io;

import java.io.Closeable;
import java.io.IOException;

public abstract class Closeables {
    /**
     * A null closeable is ignored; with th null a close failure propagates, and with th set any
     * close failure is attached to th as suppressed so the primary error stays on top.
     */
    public static final void closeSuppressing(final Closeable closeable, final Throwable th) {
        try {
            if (closeable != null) {
                if (th == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable closeError) {
                        kotlin.ExceptionsKt.addSuppressed(th, closeError);
                    }
                }
            }
        } catch (IOException e) {
            // Only the th == null branch can reach here, because the other branch catches every
            // Throwable; the IOException is rethrown without a throws clause.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it in the signature.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
