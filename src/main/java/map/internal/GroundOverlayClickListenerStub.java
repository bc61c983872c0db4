/*
 * Decodes incoming calls for the ground-overlay-click listener: code 1 reads one binder, converts
 * it with r0_2.y and calls onGroundOverlayClick.
 */
package map.internal;

import android.os.Parcel;

import com.google.android.gms.internal.maps.r0_2;
import com.google.android.gms.internal.maps.s0_2;

public abstract class GroundOverlayClickListenerStub extends com.google.android.gms.internal.maps.x implements GroundOverlayClickListener {
    public GroundOverlayClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnGroundOverlayClickListener");
    }
    @Override
    protected final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Other codes return false before anything is read.
        if (i != 1) {
            return false;
        }
        // The overlay comes as a strong binder, and r0_2.y turns it into the s0_2 given to the
        // callback.
        s0_2 groundOverlay = r0_2.y(parcel.readStrongBinder());
        com.google.android.gms.internal.maps.Z_2.d(parcel);
        onGroundOverlayClick(groundOverlay);
        parcel2.writeNoException();
        return true;
    }
}
