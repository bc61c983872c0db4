/*
 * Marker click callback whose boolean result is written back into the reply.
 */
package map.internal;

import android.os.IInterface;

public interface MarkerClickListener extends IInterface {
    boolean onMarkerClick(com.google.android.gms.internal.maps.i_2 marker);
}
