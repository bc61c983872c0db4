/*
 * Callback interface reporting a map long click at a LatLng position.
 */
package map.internal;

import android.os.IInterface;

import com.google.android.gms.maps.model.LatLng;

public interface MapLongClickListener extends IInterface {
    void onMapLongClick(LatLng latLng);
}
