/*
 * Callback interface with one no-argument method for camera movement.
 */
package map.internal;

import android.os.IInterface;

public interface CameraMoveListener extends IInterface {
    void onCameraMove();
}
