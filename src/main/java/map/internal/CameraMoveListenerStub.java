/*
 * Decodes incoming calls for the camera-move listener and forwards code 1 to the subclass's
 * onCameraMove.
 */
package map.internal;

import android.os.Parcel;

public abstract class CameraMoveListenerStub extends com.google.android.gms.internal.maps.x implements CameraMoveListener {
    public CameraMoveListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveListener");
    }
    @Override
    protected final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i != 1) {
            return false;
        }
        // No arguments are read, and the reply gets only the no-exception header, written after
        // the callback returns.
        onCameraMove();
        parcel2.writeNoException();
        return true;
    }
}
