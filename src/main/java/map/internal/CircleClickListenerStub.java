/*
 * Decodes incoming calls for the circle-click listener and hands the decoded circle to
 * onCircleClick.
 */
package map.internal;

import android.os.Parcel;

public abstract class CircleClickListenerStub extends com.google.android.gms.internal.maps.x implements CircleClickListener {
    public CircleClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCircleClickListener");
    }
    @Override
    protected final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Any code other than 1 returns false before anything is read, leaving the reply empty.
        if (i != 1) {
            return false;
        }
        // The circle arrives as a strong binder, and j0.y turns it into the k0_2 passed to the
        // callback.
        com.google.android.gms.internal.maps.k0_2 circle = com.google.android.gms.internal.maps.j0.y(parcel.readStrongBinder());
        com.google.android.gms.internal.maps.Z_2.d(parcel);
        onCircleClick(circle);
        parcel2.writeNoException();
        return true;
    }
}
