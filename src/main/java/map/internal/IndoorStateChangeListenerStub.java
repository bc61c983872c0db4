/*
 * Decodes incoming calls for the indoor-state listener and routes each of two codes to a different
 * callback.
 */
package map.internal;

import android.os.Parcel;

import com.google.android.gms.internal.maps.u0_2;

public abstract class IndoorStateChangeListenerStub extends com.google.android.gms.internal.maps.x implements IndoorStateChangeListener {
    public IndoorStateChangeListenerStub() {
        super("com.google.android.gms.maps.internal.IOnIndoorStateChangeListener");
    }
    @Override
    protected final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Code 1 reads nothing and calls onIndoorBuildingFocused, while code 2 reads one binder,
        // converts it with u0_2.y and calls onIndoorLevelActivated; any other code returns false.
        if (i != 1) {
            if (i != 2) {
                return false;
            }
            com.google.android.gms.internal.maps.b_2 indoorBuilding = u0_2.y(parcel.readStrongBinder());
            com.google.android.gms.internal.maps.Z_2.d(parcel);
            onIndoorLevelActivated(indoorBuilding);
        } else {
            onIndoorBuildingFocused();
        }
        // Both handled codes reach this point, so the reply holds only the no-exception header
        // either way.
        parcel2.writeNoException();
        return true;
    }
}
