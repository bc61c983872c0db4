/*
 * Callback interface with one no-argument method signalling that the map has loaded.
 */
package map.internal;

import android.os.IInterface;

public interface MapLoadedCallback extends IInterface {
    void onMapLoaded();
}
