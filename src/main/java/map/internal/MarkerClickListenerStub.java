/*
 * Decodes incoming calls for the marker-click listener and, unlike the other stubs, returns the
 * callback's boolean result to the caller.
 */
package map.internal;

import android.os.Parcel;

public abstract class MarkerClickListenerStub extends com.google.android.gms.internal.maps.x implements MarkerClickListener {
    public MarkerClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
    }
    @Override
    protected final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i != 1) {
            return false;
        }
        com.google.android.gms.internal.maps.i_2 marker = com.google.android.gms.internal.maps.h_2.y(parcel.readStrongBinder());
        com.google.android.gms.internal.maps.Z_2.d(parcel);
        // The boolean is encoded as an int: 1 for true and 0 for false.
        int onMarkerClick = onMarkerClick(marker) ? 1 : 0;
        // The no-exception header must come before the result, so the caller reads the exception
        // status before the int.
        parcel2.writeNoException();
        parcel2.writeInt(onMarkerClick);
        return true;
    }
}
