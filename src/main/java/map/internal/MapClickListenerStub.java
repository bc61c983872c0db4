/*
 * Decodes incoming calls for the map-click listener, reading one LatLng from the request and
 * passing it to onMapClick.
 */
package map.internal;

import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;

public abstract class MapClickListenerStub extends com.google.android.gms.internal.maps.x implements MapClickListener {
    public MapClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMapClickListener");
    }
    @Override
    protected final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i != 1) {
            return false;
        }
        // Z_2.a reads the position using LatLng.CREATOR, and its result is cast to LatLng.
        LatLng latLng = (LatLng) com.google.android.gms.internal.maps.Z_2.a(parcel, LatLng.CREATOR);
        com.google.android.gms.internal.maps.Z_2.d(parcel);
        onMapClick(latLng);
        parcel2.writeNoException();
        return true;
    }
}
