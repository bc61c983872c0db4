/*
 * Callback interface reporting an info window click with its marker as i_2.
 */
package map.internal;

import android.os.IInterface;

public interface InfoWindowClickListener extends IInterface {
    void onInfoWindowClick(com.google.android.gms.internal.maps.i_2 marker);
}
