/*
 * Decodes incoming calls for the map long-click listener: code 1 reads one LatLng through Z_2.a
 * and passes it to onMapLongClick.
 */
package map.internal;

import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;

public abstract class MapLongClickListenerStub extends com.google.android.gms.internal.maps.x implements MapLongClickListener {
    public MapLongClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMapLongClickListener");
    }
    @Override
    protected final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i != 1) {
            return false;
        }
        // This uses the same LatLng decoding as the click stub, through Z_2.a with LatLng.CREATOR,
        // followed by a cast.
        LatLng latLng = (LatLng) com.google.android.gms.internal.maps.Z_2.a(parcel, LatLng.CREATOR);
        com.google.android.gms.internal.maps.Z_2.d(parcel);
        onMapLongClick(latLng);
        parcel2.writeNoException();
        return true;
    }
}
