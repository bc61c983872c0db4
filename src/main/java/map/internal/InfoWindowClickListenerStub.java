/*
 * Decodes incoming calls for the info-window-click listener and passes the decoded marker to
 * onInfoWindowClick.
 */
package map.internal;

import android.os.Parcel;

public abstract class InfoWindowClickListenerStub extends com.google.android.gms.internal.maps.x implements InfoWindowClickListener {
    public InfoWindowClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
    }
    @Override
    protected final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i != 1) {
            return false;
        }
        // The marker arrives as a strong binder, and h_2.y converts it into the i_2 the callback
        // receives, the same conversion the other marker stubs use.
        com.google.android.gms.internal.maps.i_2 marker = com.google.android.gms.internal.maps.h_2.y(parcel.readStrongBinder());
        com.google.android.gms.internal.maps.Z_2.d(parcel);
        onInfoWindowClick(marker);
        parcel2.writeNoException();
        return true;
    }
}
