/*
 * Location provider with activate, which is given a LocationChangeListener, and a no-argument
 * deactivate.
 */
package map.internal;

import android.os.IInterface;

public interface LocationSource extends IInterface {
    void activate(LocationChangeListener listener);
    void deactivate();
}
