/*
 * Callback interface that receives the MapDelegate used to control the map.
 */
package map.internal;

import android.os.IInterface;

public interface MapReadyCallback extends IInterface {
    void onMapReady(MapDelegate mapDelegate);
}
