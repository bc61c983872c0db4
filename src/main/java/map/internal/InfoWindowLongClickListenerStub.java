/*
 * Decodes incoming calls for the info-window long-click listener and passes the decoded marker to
 * onInfoWindowLongClick.
 */
package map.internal;

import android.os.Parcel;

public abstract class InfoWindowLongClickListenerStub extends com.google.android.gms.internal.maps.x implements InfoWindowLongClickListener {
    public InfoWindowLongClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnInfoWindowLongClickListener");
    }
    @Override
    protected final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Any other code returns false without reading the request.
        if (i != 1) {
            return false;
        }
        // This uses the same decoding as the click and close stubs: one strong binder is read and
        // converted by h_2.y to i_2.
        com.google.android.gms.internal.maps.i_2 marker = com.google.android.gms.internal.maps.h_2.y(parcel.readStrongBinder());
        com.google.android.gms.internal.maps.Z_2.d(parcel);
        onInfoWindowLongClick(marker);
        parcel2.writeNoException();
        return true;
    }
}
