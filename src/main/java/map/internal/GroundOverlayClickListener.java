/*
 * Callback interface reporting a clicked ground overlay as an s0_2 object.
 */
package map.internal;

import android.os.IInterface;

import com.google.android.gms.internal.maps.s0_2;

public interface GroundOverlayClickListener extends IInterface
{
    void onGroundOverlayClick(s0_2 groundOverlay);
}
