/*
 * Marks resources released with dispose; because it extends Closeable, the helper's close lets a
 * close call forward to dispose.
 */
package app.maps;

import java.io.Closeable;

public interface Disposable extends Closeable {

    void dispose();

    abstract class DisposableHelper {
        // Closing a disposable disposes it
        public static void close(
                Disposable $this) {
                $this.dispose();
        }
    }
}
