/*
 * Decodes incoming calls for the move-started listener, reading the int reason and passing it to
 * onCameraMoveStarted.
 */
package map.internal;

import android.os.Parcel;

public abstract class CameraMoveStartedListenerStub extends com.google.android.gms.internal.maps.x implements CameraMoveStartedListener {
    public CameraMoveStartedListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener");
    }
    @Override
    protected final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i != 1) {
            return false;
        }
        // The reason is the only argument read from the request, and it is passed on unchanged.
        int readInt = parcel.readInt();
        // Z_2.d runs on the request parcel after the argument is read and before the callback, the
        // same order every argument-reading stub in this package follows.
        com.google.android.gms.internal.maps.Z_2.d(parcel);
        onCameraMoveStarted(readInt);
        parcel2.writeNoException();
        return true;
    }
}
