/*
 * Callback interface reporting a map click at a LatLng position.
 */
package map.internal;

import android.os.IInterface;

import com.google.android.gms.maps.model.LatLng;

public interface MapClickListener extends IInterface {
    void onMapClick(LatLng latLng);
}
