/*
 * Callback interface whose single method receives an int reason when a camera move starts.
 */
package map.internal;

import android.os.IInterface;

public interface CameraMoveStartedListener extends IInterface {
    void onCameraMoveStarted(int reason);
}
