/*
 * Final LocationChangeListener built around a binder and the IOnLocationChangeListener name; only
 * code in map.internal can create one, because its constructor is package-private.
 */
package map.internal;

import android.os.IBinder;

public final class LocationChangeListenerProxy extends com.google.android.gms.internal.maps.a_2 implements LocationChangeListener {
    LocationChangeListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IOnLocationChangeListener");
    }
}
