/*
 * Callback interface with a single no-argument method for a cancelled camera move.
 */
package map.internal;

import android.os.IInterface;

public interface CameraMoveCanceledListener extends IInterface {
    void onCameraMoveCanceled();
}
