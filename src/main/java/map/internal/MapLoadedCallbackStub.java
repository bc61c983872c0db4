/*
 * Decodes incoming calls for the map-loaded callback and forwards code 1 to onMapLoaded.
 */
package map.internal;

import android.os.Parcel;

public abstract class MapLoadedCallbackStub extends com.google.android.gms.internal.maps.x implements MapLoadedCallback {
    public MapLoadedCallbackStub() {
        super("com.google.android.gms.maps.internal.IOnMapLoadedCallback");
    }
    @Override
    protected final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Other codes return false, and code 1 reads no arguments.
        if (i != 1) {
            return false;
        }
        onMapLoaded();
        parcel2.writeNoException();
        return true;
    }
}
