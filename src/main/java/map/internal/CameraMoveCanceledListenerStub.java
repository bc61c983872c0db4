/*
 * Decodes incoming calls for the cancelled-move listener and forwards them to
 * onCameraMoveCanceled, which subclasses implement.
 */
package map.internal;

import android.os.Parcel;

public abstract class CameraMoveCanceledListenerStub extends com.google.android.gms.internal.maps.x implements CameraMoveCanceledListener {
    public CameraMoveCanceledListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveCanceledListener");
    }

    @Override
    protected final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Only code 1 is handled; any other code returns false and writes nothing to the reply.
        if (i != 1) {
            return false;
        }
        onCameraMoveCanceled();
        parcel2.writeNoException();
        return true;
    }
}
