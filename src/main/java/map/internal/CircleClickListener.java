/*
 * Callback interface reporting a clicked circle as a k0_2 object.
 */
package map.internal;

import android.os.IInterface;

public interface CircleClickListener extends IInterface {
    void onCircleClick(com.google.android.gms.internal.maps.k0_2 circle);
}
