/*
 * Decodes incoming calls for the info-window-close listener and passes the decoded marker to
 * onInfoWindowClose.
 */
package map.internal;

import android.os.Parcel;

public abstract class InfoWindowCloseListenerStub extends com.google.android.gms.internal.maps.x implements InfoWindowCloseListener {
    public InfoWindowCloseListenerStub() {
        super("com.google.android.gms.maps.internal.IOnInfoWindowCloseListener");
    }
    @Override
    protected final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i != 1) {
            return false;
        }
        // The marker binder goes through h_2.y, giving the i_2 type that MapDelegate.addMarker
        // also returns.
        com.google.android.gms.internal.maps.i_2 marker = com.google.android.gms.internal.maps.h_2.y(parcel.readStrongBinder());
        com.google.android.gms.internal.maps.Z_2.d(parcel);
        onInfoWindowClose(marker);
        parcel2.writeNoException();
        return true;
    }
}
