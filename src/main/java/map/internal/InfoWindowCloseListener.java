/*
 * Callback interface reporting a closed info window with its marker as i_2.
 */
package map.internal;

import android.os.IInterface;

public interface InfoWindowCloseListener extends IInterface
{
    void onInfoWindowClose(com.google.android.gms.internal.maps.i_2 marker);
}
