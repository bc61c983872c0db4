/*
 * Decodes incoming calls for the map-ready callback and turns the received binder into a
 * MapDelegate before calling onMapReady. The delegate may be a local object from this process or a
 * MapDelegateProxy around a remote binder, and callers reach both through the same interface.
 */
package map.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class MapReadyCallbackStub extends com.google.android.gms.internal.maps.x implements MapReadyCallback {
    public MapReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
    }
    @Override
    protected final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i != 1) {
            return false;
        }
        IBinder readStrongBinder = parcel.readStrongBinder();
        MapDelegate mapDelegate = null;
        // A null binder skips the lookup, so onMapReady then receives null.
        if (readStrongBinder != null) {
            // queryLocalInterface returns the local implementation only when the binder lives in
            // this process under the IGoogleMapDelegate name; otherwise it gives null, and the
            // instanceof check below fails.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
            mapDelegate = queryLocalInterface instanceof MapDelegate ? (MapDelegate) queryLocalInterface : new MapDelegateProxy(readStrongBinder);
        }
        com.google.android.gms.internal.maps.Z_2.d(parcel);
        onMapReady(mapDelegate);
        parcel2.writeNoException();
        return true;
    }
}
