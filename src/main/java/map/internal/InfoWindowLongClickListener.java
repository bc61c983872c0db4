/*
 * Callback interface reporting a long click on an info window with its marker.
 */
package map.internal;

import android.os.IInterface;

public interface InfoWindowLongClickListener extends IInterface {
    void onInfoWindowLongClick(com.google.android.gms.internal.maps.i_2 marker);
}
